package com.example.asp_win_7.allvideodownloader.Model;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A downloaded video: name without extension, path, type (the extension without the dot), last
 * change and duration in milliseconds.
 */
public class VideoFile {
    private String name;
    private String path;
    private String type;
    private long lastModified;
    private long duration;

    public VideoFile(File file, long duration) {
        String fileName = file.getName();
        int dot = fileName.lastIndexOf('.');
        this.name = dot > 0 ? fileName.substring(0, dot) : fileName;
        this.type = dot > 0 ? fileName.substring(dot + 1) : "";
        this.path = file.getPath();
        this.lastModified = file.lastModified();
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    /**
     * The name cut to length characters, with "..." after a cut one.
     */
    public String getNameByLength(int length) {
        return name.length() <= length ? name : name.substring(0, length) + "...";
    }

    public String getLastModifiedString() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(lastModified));
    }

    public long getDuration() {
        return duration;
    }
}
