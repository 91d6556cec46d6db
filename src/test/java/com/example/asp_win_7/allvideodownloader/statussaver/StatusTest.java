/*
 * Checks the status pages against files written into Robolectric's external storage. The open
 * helper writes each named file with its own name as content, then sets up WPStatusActivity with a
 * "pos" extra. The shown helper moves the pager and counts the items in the matching fragment's
 * adapter. A media-store provider registered before each test records every insert, so a save can
 * be checked by the row it adds. FilesData.allFiles is read as shared static state to map a file
 * to its grid position. A test may reopen the activity on the same storage, and files written by
 * earlier opens stay there.
 */
package com.example.asp_win_7.allvideodownloader.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.asp_win_7.allvideodownloader.AppTest;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.statussaver.Activity.WPStatusActivity;
import com.example.asp_win_7.allvideodownloader.statussaver.Activity.WPStatusPlayActivity;
import com.example.asp_win_7.allvideodownloader.statussaver.Fragment.WPAllstatusFragment;
import com.example.asp_win_7.allvideodownloader.statussaver.Fragment.WPImagesStatusFragment;
import com.example.asp_win_7.allvideodownloader.statussaver.Fragment.WPVideoStatusFragment;
import com.example.asp_win_7.allvideodownloader.statussaver.data.FilesData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J10-J12: the status pages and tabs, saving a status, and the viewer. */
public class StatusTest extends AppTest {

    /** The media store as a device with legacy storage has it (Robolectric's refuses file paths). */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so the test and the provider instance Robolectric creates share one list. It
         * outlives each test, which is why it is cleared before each one.
         */
        static final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // Returns a uri ending in the 1-based count of inserts; the first insert gives uri/1
            // and the second uri/2.
            return Uri.withAppendedPath(uri, String.valueOf(inserted.size()));
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only inserts are recorded. Query, type, delete and update do nothing and report no
            // data or rows.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void legacyMediaStore() {
        MediaStoreProvider.inserted.clear();
        // Registered under MediaStore.AUTHORITY, so resolver calls to the media store reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Each file holds its own name as bytes; "a.jpg" holds the five bytes of "a.jpg", which the
     * save test reads back from the copy. mkdirs creates the nested status folder first.
     */
    private WPStatusActivity open(int pos, String folder, String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        for (String name : names) {
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        WPStatusActivity activity = Robolectric.buildActivity(WPStatusActivity.class, new Intent().putExtra("pos", pos)).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /**
     * Page 0 maps to the all-status fragment, 1 to images and 2 to videos. A fragment is matched
     * by exact class, and its root view is cast to RecyclerView. If no attached fragment matches
     * the page, an AssertionError is thrown.
     */
    private static int shown(WPStatusActivity activity, int page) throws Exception {
        ((ViewPager) activity.findViewById(R.id.VP_WPStatus)).setCurrentItem(page);
        waitFor(() -> true);
        Class<?>[] pages = {WPAllstatusFragment.class, WPImagesStatusFragment.class, WPVideoStatusFragment.class};
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == pages[page]) {
                return ((RecyclerView) fragment.getView()).getAdapter().getItemCount();
            }
        }
        throw new AssertionError("page " + page + " not shown");
    }

    /**
     * Draws the tab's background into an 8 by 8 bitmap and reads the centre pixel, so any
     * background drawable reduces to one ARGB int comparable with a resource colour.
     */
    private static int tint(View tab) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Drawable background = tab.getBackground();
        background.setBounds(0, 0, 8, 8);
        background.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    private static RecyclerView grid(WPStatusActivity activity) throws Exception {
        shown(activity, 0);
        // Takes the pager's first child as the all-status grid, after moving to page 0, then waits
        // until at least one row is bound.
        final RecyclerView grid = (RecyclerView) ((ViewPager) activity.findViewById(R.id.VP_WPStatus)).getChildAt(0);
        waitFor(() -> grid.getChildCount() > 0);
        return grid;
    }

    private static View row(RecyclerView grid, File status) {
        // indexOf uses File.equals, which compares paths, so the File passed in must be built on
        // the same path as the listed one. Its index in allFiles is used as the adapter position.
        return grid.findViewHolderForAdapterPosition(FilesData.allFiles.indexOf(status)).itemView;
    }

    @Test
    public void pagesListTheirFilesAndTabTintFollowsThePage() throws Exception {
        WPStatusActivity activity = open(4, "WhatsApp/Media/.Statuses", "a.jpg", "b.mp4", "c.mp4", ".nomedia");
        // .nomedia is not counted: all shows 3, images 1 (a.jpg) and videos 2 (the two .mp4
        // files). The last shown call leaves the pager on page 2.
        assertEquals(3, shown(activity, 0));
        assertEquals(1, shown(activity, 1));
        assertEquals(2, shown(activity, 2));
        int green = activity.getResources().getColor(R.color.tabColor);
        int white = activity.getResources().getColor(R.color.white);
        assertEquals(green, tint(activity.findViewById(R.id.BTN_VideoStatus)));     // swiped to page 2
        assertEquals(white, tint(activity.findViewById(R.id.BTN_AllStatus)));

        // A tab click moves the pager and the green tint together.
        activity.findViewById(R.id.BTN_ImagesStatus).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.VP_WPStatus)).getCurrentItem());
        assertEquals(green, tint(activity.findViewById(R.id.BTN_ImagesStatus)));
        assertEquals(white, tint(activity.findViewById(R.id.BTN_VideoStatus)));
    }

    @Test
    public void noStatusFolderGivesEmptyPages() throws Exception {
        // With pos 5 and no status folder under storage, every page's adapter is empty.
        WPStatusActivity activity = open(5, "Other");
        assertEquals(0, shown(activity, 0));
        assertEquals(0, shown(activity, 2));
    }

    @Test
    public void savingHidesSaveButtonAndViewerShowsImageOrVideo() throws Exception {
        WPStatusActivity activity = open(5, "GBWhatsApp/Media/.Statuses", "a.jpg");
        // A saved copy keeps its name and goes to StatusSaver under external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "StatusSaver/a.jpg");
        grid(activity).getChildAt(0).findViewById(R.id.iv_download).performClick();
        waitFor(() -> true);
        assertEquals("a.jpg", new String(Files.readAllBytes(saved.toPath())));
        // The save registers the copy in the media store by its absolute path.
        assertEquals(saved.getAbsolutePath(), MediaStoreProvider.inserted.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(View.GONE, grid(activity).getChildAt(0).findViewById(R.id.iv_download).getVisibility());
        // Reopening adds b.mp4 while a.jpg stays, so the hidden save button on the a.jpg row has
        // to come from its copy already in StatusSaver.
        activity = open(5, "GBWhatsApp/Media/.Statuses", "b.mp4");
        RecyclerView grid = grid(activity);
        File statuses = new File(Environment.getExternalStorageDirectory(), "GBWhatsApp/Media/.Statuses");
        View imageRow = row(grid, new File(statuses, "a.jpg"));
        assertEquals(View.GONE, imageRow.findViewById(R.id.iv_download).getVisibility());

        // the saved image opens its saved copy, without a save button
        imageRow.findViewById(R.id.iv_thumb).performClick();
        Intent intent = nextStarted();
        // The viewer receives the path of the saved copy, not of the status file.
        assertEquals(saved.getPath(), intent.getStringExtra("path"));
        WPStatusPlayActivity viewer = Robolectric.buildActivity(WPStatusPlayActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.iv_download).getVisibility());

        // a video plays, and the viewer's save button saves it
        row(grid, new File(statuses, "b.mp4")).findViewById(R.id.iv_thumb).performClick();
        viewer = Robolectric.buildActivity(WPStatusPlayActivity.class, nextStarted()).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.imageView).getVisibility());
        viewer.findViewById(R.id.iv_download).performClick();
        assertTrue(new File(saved.getParentFile(), "b.mp4").exists());
        // The video's insert is the second row, with the MIME type video/mp4.
        assertEquals("video/mp4", MediaStoreProvider.inserted.get(1).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals(View.GONE, viewer.findViewById(R.id.iv_download).getVisibility());
    }
}
