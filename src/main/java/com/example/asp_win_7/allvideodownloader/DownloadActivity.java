/*
 * Shows the videos in the app's download folder as a list, filled once when the screen is created.
 */
package com.example.asp_win_7.allvideodownloader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.example.asp_win_7.allvideodownloader.controller.adapter.ListViewDownloadAdapter;
import com.example.asp_win_7.allvideodownloader.controller.util.FileUtils;

/**
 * Lists the downloaded videos of FileUtils' folder.
 */
public class DownloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ListView listView = findViewById(R.id.listView);
        // The files are read only here, so ones added or deleted while the screen is open show up
        // only when it is created again; a missing folder gives an empty list.
        listView.setAdapter(new ListViewDownloadAdapter(this, FileUtils.getInstance(this).getVideoFiles()));
    }
}
