package com.example.asp_win_7.allvideodownloader.controller.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.example.asp_win_7.allvideodownloader.Model.VideoFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The app's download folder: new video files in it, deleting, and listing the downloaded videos.
 */
public class FileUtils {
    private final Context context;

    private FileUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The folder is read from the context on each call, so no stale folder is kept.
     */
    public static FileUtils getInstance(Context context) {
        return new FileUtils(context);
    }

    private File getDownloadFolder() {
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }

    /**
     * Creates an empty file named from title (characters a file name cannot hold become "_") with
     * extension, such as ".mp4"; an existing name gets " (1)", " (2)", ... so no file is replaced.
     */
    public File createVideoFileWithName(String title, String extension) throws IOException {
        File folder = getDownloadFolder();
        if (folder == null || (!folder.isDirectory() && !folder.mkdirs())) {
            throw new IOException("No download folder");
        }
        String name = title.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
        if (name.isEmpty()) {
            name = "video";
        }
        File file = new File(folder, name + extension);
        for (int i = 1; !file.createNewFile(); i++) {
            file = new File(folder, name + " (" + i + ")" + extension);
        }
        return file;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    public ArrayList<VideoFile> getVideoFiles() {
        ArrayList<VideoFile> videoFiles = new ArrayList<>();
        File folder = getDownloadFolder();
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    videoFiles.add(new VideoFile(file, VideoControl.getDuration(context, Uri.fromFile(file))));
                }
            }
        }
        return videoFiles;
    }
}
