package com.example.asp_win_7.allvideodownloader.Model;

import com.example.asp_win_7.allvideodownloader.controller.service.DownloadAsync;

/**
 * A running download and its notification id, as MainActivity.listAsync keeps it.
 */
public class AsyncDownload {
    private int id;
    private DownloadAsync async;

    public AsyncDownload(int id, DownloadAsync async) {
        this.id = id;
        this.async = async;
    }

    public int getId() {
        return id;
    }

    public DownloadAsync getAsync() {
        return async;
    }
}
