/*
 * Fills RecyclerView rows from a list of status files; each row has a Glide thumbnail and a
 * download button. On every bind it rescans FilesData's saved list and checks whether a same-named
 * copy already sits in the saved folder. That check hides or shows the download button and decides
 * whether a thumbnail tap opens WPStatusPlayActivity on the saved copy or on the original. The
 * download button copies and registers the file the same way WPStatusPlayActivity does, then
 * rebinds every row so the saved row loses its button.
 */
package com.example.asp_win_7.allvideodownloader.statussaver.Adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.statussaver.Activity.WPStatusPlayActivity;
import com.example.asp_win_7.allvideodownloader.statussaver.data.FilesData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class WhatsappStatusAdapter extends RecyclerView.Adapter<WhatsappStatusAdapter.vh> {

    Activity activity;
    /**
     * Held by reference, so getItemCount follows the list's current size.
     */
    ArrayList<File> wpStatus;
    private static final String TAG = "WhatsappStatusAdapter";

    public WhatsappStatusAdapter(Activity activity, ArrayList<File> wpStatus) {
        this.activity = activity;
        this.wpStatus = wpStatus;
    }

    @NonNull
    @Override
    public vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.whatsapp_status_row,parent,false);
        return new vh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull vh holder, int position) {

        // Runs once per bound row, so the check below sees copies made since the previous bind.
        FilesData.scrapSavedFiles();

        // File.equals compares path strings, so this path has to be built exactly as
        // saveAndRefreshFiles builds its target for contains() to match.
        File finalFile = new File(Environment.getExternalStorageDirectory().toString() + FilesData.getSavedFilesLocation(), wpStatus.get(position).getName());

        // When AllsavedFiles is null, the button keeps whatever visibility the recycled row view
        // had.
        if (FilesData.AllsavedFiles != null) {
            if (FilesData.AllsavedFiles.contains(finalFile)) {
                holder.iv_download.setVisibility(View.GONE);
            } else {
                holder.iv_download.setVisibility(View.VISIBLE);
            }
        }

        Glide
                .with(activity)
                .asBitmap()
                .load(wpStatus.get(position).getPath())
                .into(holder.iv_thumb);

        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, WPStatusPlayActivity.class);

                // When AllsavedFiles is null, the intent is started with neither a "path" nor an
                // "isDow" extra.
                if (FilesData.AllsavedFiles != null) {
                    if (FilesData.AllsavedFiles.contains(finalFile)) {
                        // A saved copy opens with isDow true, so the player hides its own download
                        // button.
                        intent.putExtra("path",finalFile.getPath());
                        intent.putExtra("isDow",true);
                    } else {
                        intent.putExtra("isDow",false);
                        intent.putExtra("path",wpStatus.get(position).getPath());
                    }
                }

                activity.startActivity(intent);
            }
        });

        holder.iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    saveAndRefreshFiles(wpStatus.get(position));
                    // Rebinds every row; the rescan in onBindViewHolder then finds the new copy
                    // and hides its button.
                    notifyDataSetChanged();
                    Toast.makeText(activity, "Story Saved Successfully", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Story not saved", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Same copy, cleanup and rethrow steps as in WPStatusPlayActivity. The target keeps the
     * source's name, so an earlier copy with that name is overwritten.
     */
    public void saveAndRefreshFiles(File file) throws IOException {
        File finalFile = new File(Environment.getExternalStorageDirectory().toString() + FilesData.getSavedFilesLocation(), file.getName());
        if (!finalFile.getParentFile().exists()) {
            finalFile.getParentFile().mkdirs();
        }
        if (!finalFile.exists()) {
            finalFile.createNewFile();
        }

        FileChannel src = null;
        FileChannel dst = null;
        try {
            src = new FileInputStream(file).getChannel();
            dst = new FileOutputStream(finalFile).getChannel();
            dst.transferFrom(src, 0, src.size());
        } catch (IOException e) {
            // A failed copy leaves no empty or partial file behind; an earlier copy that the
            // target was not yet opened over stays.
            if (dst != null || finalFile.length() == 0) {
                finalFile.delete();
            }
            throw e;
        } finally {
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }

        addImageGallery(finalFile);
        FilesData.scrapSavedFiles();
    }

   private void addImageGallery(File file) {

        // ".jpg" anywhere in the path registers an image row; every other file goes through
        // addVideo as MP4.
        if(file.getPath().contains(".jpg")) {

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            addVideo(file);
        }
    }
    public void addVideo(File file){
        // The capacity of 3 matches the three columns put below; TITLE is the bare file name, for
        // example "abc.mp4".
        ContentValues content = new ContentValues(3);
        content.put(MediaStore.Video.VideoColumns.TITLE, file.getName());
        content.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        content.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);
    }

    @Override
    public int getItemCount() {
        return wpStatus.size();
    }

    /**
     * Looks up the thumbnail and download views once per row view, so later binds reuse them.
     */
    public class vh extends RecyclerView.ViewHolder {

        ImageView iv_thumb,iv_download;

        public vh(@NonNull View itemView) {
            super(itemView);
            iv_thumb=itemView.findViewById(R.id.iv_thumb);
            iv_download=itemView.findViewById(R.id.iv_download);
        }
    }
}
