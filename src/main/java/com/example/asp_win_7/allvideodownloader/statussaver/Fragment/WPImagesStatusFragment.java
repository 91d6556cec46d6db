/*
 * Shows the same grid as WPAllstatusFragment, but fed with the image list.
 */
package com.example.asp_win_7.allvideodownloader.statussaver.Fragment;

import com.example.asp_win_7.allvideodownloader.statussaver.data.FilesData;

import java.io.File;
import java.util.ArrayList;

/**
 * A grid of the image status files.
 */
public class WPImagesStatusFragment extends WPAllstatusFragment {

    @Override
    ArrayList<File> getFiles() {
        // imageFiles holds the ".jpg" files of the last scan.
        return FilesData.imageFiles;
    }
}
