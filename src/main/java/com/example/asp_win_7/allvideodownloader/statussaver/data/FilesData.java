package com.example.asp_win_7.allvideodownloader.statussaver.data;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The status files that the three pages show, read from the messenger's status folder, and the
 * copies in the saved folder.
 */
public class FilesData {
    public static ArrayList<File> allFiles = new ArrayList<>();
    public static ArrayList<File> imageFiles = new ArrayList<>();
    public static ArrayList<File> videoFiles = new ArrayList<>();
    public static ArrayList<File> AllsavedFiles = new ArrayList<>();

    public static void scrapWhatsAppFiles() {
        scrapStatusFiles("/WhatsApp/Media/.Statuses");
    }

    public static void scrapgbWhatsAppFiles() {
        scrapStatusFiles("/GBWhatsApp/Media/.Statuses");
    }

    /**
     * Images are the ".jpg" files, videos the ".mp4" files, and all holds both; other files, such
     * as ".nomedia", are left out. A missing folder gives empty lists.
     */
    private static void scrapStatusFiles(String folder) {
        allFiles = new ArrayList<>();
        imageFiles = new ArrayList<>();
        videoFiles = new ArrayList<>();
        for (File file : listFiles(folder)) {
            if (file.getName().endsWith(".jpg")) {
                imageFiles.add(file);
                allFiles.add(file);
            } else if (file.getName().endsWith(".mp4")) {
                videoFiles.add(file);
                allFiles.add(file);
            }
        }
    }

    public static void scrapSavedFiles() {
        AllsavedFiles = new ArrayList<>(listFiles(getSavedFilesLocation()));
    }

    /**
     * The saved folder, relative to external storage.
     */
    public static String getSavedFilesLocation() {
        return "/StatusSaver";
    }

    private static List<File> listFiles(String folder) {
        File[] files = new File(Environment.getExternalStorageDirectory() + folder).listFiles();
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }
}
