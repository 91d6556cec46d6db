/*
 * Shows the same grid as WPAllstatusFragment, but fed with the video list.
 */
package com.example.asp_win_7.allvideodownloader.statussaver.Fragment;

import com.example.asp_win_7.allvideodownloader.statussaver.data.FilesData;

import java.io.File;
import java.util.ArrayList;

/**
 * A grid of the video status files.
 */
public class WPVideoStatusFragment extends WPAllstatusFragment {

    @Override
    ArrayList<File> getFiles() {
        // videoFiles holds the ".mp4" files of the last scan.
        return FilesData.videoFiles;
    }
}
