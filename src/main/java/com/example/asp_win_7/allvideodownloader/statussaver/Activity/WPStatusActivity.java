/*
 * Hosts a three-page status browser: a ViewPager holding WPAllstatusFragment,
 * WPImagesStatusFragment and WPVideoStatusFragment, with three text buttons above it acting as
 * tabs. Before any view is wired, the "pos" extra decides which FilesData scan runs: 4 calls
 * scrapWhatsAppFiles, 5 calls scrapgbWhatsAppFiles, and any other value runs no scan here. Both
 * scans happen before the fragments are created and handed to the adapter. A tab tap moves the
 * pager and tints the tabs directly. A swipe reaches the same tint methods through the page
 * listener and updateTab, so in both cases the highlighted tab follows the visible page.
 */
package com.example.asp_win_7.allvideodownloader.statussaver.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.activity.BaseActivity;
import com.example.asp_win_7.allvideodownloader.moreappviews.Ads_Management_Java;
import com.example.asp_win_7.allvideodownloader.moreappviews.AppUtils;
import com.example.asp_win_7.allvideodownloader.statussaver.Fragment.WPAllstatusFragment;
import com.example.asp_win_7.allvideodownloader.statussaver.Fragment.WPImagesStatusFragment;
import com.example.asp_win_7.allvideodownloader.statussaver.Fragment.WPVideoStatusFragment;
import com.example.asp_win_7.allvideodownloader.statussaver.data.FilesData;

import java.util.ArrayList;
import java.util.List;

public class WPStatusActivity extends BaseActivity {

    ImageView BTN_Back;
    TextView  BTN_ImagesStatus,BTN_AllStatus,BTN_VideoStatus;
    ViewPager VP_WPStatus;

    /**
     * Holds the "pos" extra, which is 0 when the extra is absent; only the values 4 and 5 start a
     * scan.
     */
    int pos;

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wpstatus);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The rating dialog opens only when the first entry of AppUtils.appManageArrayList has a
        // show_rate flag with value 1 and the AppUtils.isRated preference read through
        // viraniPrefUtils is still 0, which is also its default when unset. A null or empty list,
        // or missing flags, skip the dialog.
        if (AppUtils.appManageArrayList != null) {
            if (AppUtils.appManageArrayList != null && AppUtils.appManageArrayList.size() > 0) {
                if (AppUtils.appManageArrayList.get(0).getFlags() != null && AppUtils.appManageArrayList.get(0).getFlags().getShow_rate() != null) {
                    if (AppUtils.appManageArrayList.get(0).getFlags().getShow_rate().getValue() == 1) {
                        if (viraniPrefUtils.getInt(AppUtils.isRated, 0) == 0) {
                            rateDialog();
                        }
                    }
                }
            }
        }
        Ads_Management_Java.loadFacebookNativeBanner(this, findViewById(R.id.native_banner_ad_container));

        pos=getIntent().getIntExtra("pos",0);
        if(pos == 4) {
           FilesData.scrapWhatsAppFiles();
        } else if (pos == 5) {
            FilesData.scrapgbWhatsAppFiles();
        }
        BTN_Back = findViewById(R.id.BTN_Back);
        BTN_AllStatus = findViewById(R.id.BTN_AllStatus);
        BTN_ImagesStatus = findViewById(R.id.BTN_ImagesStatus);
        BTN_VideoStatus = findViewById(R.id.BTN_VideoStatus);

        // These listeners read VP_WPStatus only when tapped, and onCreate assigns it further down,
        // so the field is set by the time any tap arrives.
        BTN_AllStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page indexes 0, 1 and 2 follow the order in which the fragments are added to the
                // adapter below.
                VP_WPStatus.setCurrentItem(0);
                selectAllTab();
            }
        });

        BTN_ImagesStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VP_WPStatus.setCurrentItem(1);
                selectImagesTab();
            }
        });

        BTN_VideoStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VP_WPStatus.setCurrentItem(2);
                selectVideoTab();
            }
        });

        BTN_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        VP_WPStatus = findViewById(R.id.VP_WPStatus);
        VP_WPStatus.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab tint in step when the page changes by swipe, not only by a tab
                // tap.
                updateTab();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs before the adapter is set, while getCurrentItem() is still 0, so the All tab starts
        // out highlighted.
        updateTab();

        vpAdapter adapter = new vpAdapter(getSupportFragmentManager());
        // The order in which fragments are added (All, Images, Video) is the order the tab buttons
        // and updateTab rely on.
        adapter.addFrag(new WPAllstatusFragment());
        adapter.addFrag(new WPImagesStatusFragment());
        adapter.addFrag(new WPVideoStatusFragment());
        VP_WPStatus.setAdapter(adapter);

    }

    /**
     * Tints the All button with tabColor and the other two white. Below API 21 (Lollipop) no tint
     * is applied, because Drawable.setTint needs that API level.
     */
    public void selectAllTab() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BTN_AllStatus.getBackground().setTint(BTN_AllStatus.getResources().getColor(R.color.tabColor));
            BTN_ImagesStatus.getBackground().setTint(BTN_AllStatus.getResources().getColor(R.color.white));
            BTN_VideoStatus.getBackground().setTint(BTN_AllStatus.getResources().getColor(R.color.white));
        }
    }

    /**
     * Same scheme as selectAllTab, with the Images button highlighted.
     */
    public void selectImagesTab() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BTN_AllStatus.getBackground().setTint(BTN_AllStatus.getResources().getColor(R.color.white));
            BTN_ImagesStatus.getBackground().setTint(BTN_AllStatus.getResources().getColor(R.color.tabColor));
            BTN_VideoStatus.getBackground().setTint(BTN_AllStatus.getResources().getColor(R.color.white));
        }
    }

    /**
     * Same scheme as selectAllTab, with the Video button highlighted.
     */
    public void selectVideoTab() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BTN_AllStatus.getBackground().setTint(BTN_AllStatus.getResources().getColor(R.color.white));
            BTN_ImagesStatus.getBackground().setTint(BTN_AllStatus.getResources().getColor(R.color.white));
            BTN_VideoStatus.getBackground().setTint(BTN_AllStatus.getResources().getColor(R.color.tabColor));
        }
    }

    /**
     * Maps the pager's current page to its tab; any index outside 0–2 leaves the tints unchanged.
     */
    public void updateTab() {
        switch (VP_WPStatus.getCurrentItem()){
            case 0:
                selectAllTab();
                break;
            case 1:
                selectImagesTab();
                break;
            case 2:
                selectVideoTab();
                break;
        }
    }

    /**
     * Serves fragments from a list filled by addFrag. getCount is fixed at 3, so three fragments
     * have to be added before the adapter is attached.
     */
    class vpAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public vpAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFrag(Fragment fragment){
            mFragmentList.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance for positions 0–2 and null for any other position.
            switch (position){
                case 0:
                   return mFragmentList.get(position);

                case 1:
                    return mFragmentList.get(position);

                case 2:
                    return mFragmentList.get(position);

            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

}
