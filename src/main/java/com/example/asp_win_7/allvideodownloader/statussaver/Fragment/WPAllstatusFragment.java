/*
 * Builds a three-column grid of status files. Subclasses override only getFiles to pick which
 * FilesData list is shown.
 */
package com.example.asp_win_7.allvideodownloader.statussaver.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.statussaver.Adapter.WhatsappStatusAdapter;
import com.example.asp_win_7.allvideodownloader.statussaver.data.FilesData;

import java.io.File;
import java.util.ArrayList;

/**
 * A grid of every status file; the images and videos pages show their own lists the same way.
 */
public class WPAllstatusFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView, since it is cast and returned as the
        // fragment's whole view.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_status, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The list is read when the view is made. A later scan replaces the FilesData lists with
        // new objects, which an existing grid does not see.
        recyclerView.setAdapter(new WhatsappStatusAdapter(getActivity(), getFiles()));
        return recyclerView;
    }

    /**
     * Package-private hook that the two subclasses override; here it returns every status file.
     */
    ArrayList<File> getFiles() {
        return FilesData.allFiles;
    }
}
