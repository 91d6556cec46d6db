/*
 * Shows one status file full screen and lets the user copy it into the saved folder. The "path"
 * extra decides how it is shown: a path containing ".jpg" anywhere is loaded into the ImageView
 * through Glide, and any other path plays in the VideoView with a MediaController. The "isDow"
 * extra hides the download button when the path already points at a saved copy. Saving runs three
 * steps in order: it copies the file under external storage, registers the copy with MediaStore,
 * then rescans FilesData's saved list.
 */
package com.example.asp_win_7.allvideodownloader.statussaver.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.moreappviews.Ads_Management_Java;
import com.example.asp_win_7.allvideodownloader.statussaver.data.FilesData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class WPStatusPlayActivity extends AppCompatActivity {

    private static final String TAG = "WPStatusPlayActivity";
    VideoView videoView;
    ImageView BTN_Back;
    MediaController controller;
    ImageView imageView,iv_download;
    String path;
    /**
     * True when the shown file is already the saved copy; it defaults to false when the extra is
     * missing.
     */
    boolean isDow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wpstatus_play);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Ads_Management_Java.loadFacebookNativeBanner(this, findViewById(R.id.native_banner_ad_container));

        iv_download=findViewById(R.id.iv_download);

        videoView= findViewById(R.id.videoView);
        BTN_Back = findViewById(R.id.BTN_Back);
        imageView = findViewById(R.id.imageView);

        // Rescans the saved files on open; saveAndRefreshFiles rescans again after each successful
        // copy.
        FilesData.scrapSavedFiles();
        BTN_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        isDow = intent.getBooleanExtra("isDow",false);
        Log.d(TAG,"onCreate: path--->"+path);

        if (isDow){
            iv_download.setVisibility(View.GONE);
        } else {
            iv_download.setVisibility(View.VISIBLE);
        }

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    saveAndRefreshFiles(new File(path));

                    // Reached only if the copy did not throw; on an IOException the button stays
                    // visible and the toast says the story was not saved.
                    iv_download.setVisibility(View.GONE);
                    Toast.makeText(WPStatusPlayActivity.this, "Story Saved Successfully", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(WPStatusPlayActivity.this, "Story not saved", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Log.d(TAG, "onCreate: "+path);
        // Created for every file but attached only on the video branch below.
        controller= new MediaController(this);

        // A plain substring test, so "/s/a.jpg" is shown as an image while "/s/a.mp4" is played as
        // a video.
        if (path.contains(".jpg")) {
            Glide.with(WPStatusPlayActivity.this)
                    .asBitmap()
                    .load(path)
                    .into(imageView);

            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVideoPath(new File(path).getPath());
            videoView.setMediaController(controller);
            videoView.start();

            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
    }

    public void saveAndRefreshFiles(File file) throws IOException {
        // The target is the external storage root joined as a plain string with
        // getSavedFilesLocation(), then the source's file name. The location string therefore
        // supplies its own leading separator. For example, source "/s/abc.mp4" becomes
        // "<root><location>/abc.mp4", and a same-named file already there is overwritten.
        File finalFile = new File(Environment.getExternalStorageDirectory().toString() + FilesData.getSavedFilesLocation(), file.getName());
        // Creates the saved folder and any missing parents on the first save.
        if (!finalFile.getParentFile().exists()) {
            finalFile.getParentFile().mkdirs();
        }
        // A missing target now exists as an empty file; the catch below removes it if the copy
        // fails.
        if (!finalFile.exists()) {
            finalFile.createNewFile();
        }

        FileChannel src = null;
        FileChannel dst = null;
        try {
            src = new FileInputStream(file).getChannel();
            // Opening the output stream truncates an existing target to zero bytes before the
            // transfer.
            dst = new FileOutputStream(finalFile).getChannel();
            dst.transferFrom(src, 0, src.size());
        } catch (IOException e) {
            // A failed copy leaves no empty or partial file behind; an earlier copy that the
            // target was not yet opened over stays.
            if (dst != null || finalFile.length() == 0) {
                finalFile.delete();
            }
            // Rethrown so the click handler shows "Story not saved" and keeps the button visible.
            throw e;
        } finally {
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }

        // Reached only after the transfer returns, so a failed copy is never registered in the
        // gallery or rescanned.
        addImageGallery(finalFile);
        FilesData.scrapSavedFiles();
    }

    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        // Points the new media-store row at the copy's absolute path so the gallery lists that
        // file.
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // Registered as it is shown: a ".jpg" path as a JPEG image, any other as an MP4 video.
        boolean image = file.getPath().contains(".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, image ? "image/jpeg" : "video/mp4");
        getContentResolver().insert(image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
