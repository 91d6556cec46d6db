/*
 * Feeds a ListView with downloaded video files and draws each VideoFile's thumbnail, shortened
 * name, modified date and duration into a recycled row. Tapping the thumbnail or the info area
 * opens the video through an ACTION_VIEW intent. The share icon sends the path through
 * ACTION_SEND, and the settings icon opens a popup menu for share, rename or delete. Rename and
 * delete change the file on disk first; only after that succeeds do they edit listItems, call
 * notifyDataSetChanged and ask the media scanner to rescan the affected paths. The constructor
 * keeps the caller's list by reference, so the caller sees these edits.
 */
package com.example.asp_win_7.allvideodownloader.controller.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.asp_win_7.allvideodownloader.Adapter.CustomImageView;
import com.example.asp_win_7.allvideodownloader.Model.VideoFile;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.controller.util.FileUtils;
import com.example.asp_win_7.allvideodownloader.controller.util.VideoControl;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ListViewDownloadAdapter extends BaseAdapter {
    /**
     * Shared with the caller that built the adapter; every position used here indexes into it, and
     * rename and delete change it in place.
     */
    private ArrayList<VideoFile> listItems;
    private Context context;
    private LayoutInflater layoutInflater;
    private Dialog dialog;

    @SuppressLint("WrongConstant")
    public ListViewDownloadAdapter(Context context, ArrayList<VideoFile> listArr) {
        this.listItems = listArr;
        this.context = context;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids of later rows shift down by one when delete removes
        // an earlier row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; the ViewHolder stored as the
        // tag saves the findViewById lookups each time a row is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listview_downloaded_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.iv_studio_thumb = convertView.findViewById(R.id.iv_studio_thumb);
            viewHolder.ll_studio_info = convertView.findViewById(R.id.ll_studio_info);
            viewHolder.tv_studio_name = convertView.findViewById(R.id.tv_studio_name);
            viewHolder.tv_studio_date = convertView.findViewById(R.id.tv_studio_date);
            viewHolder.tv_studio_duration = convertView.findViewById(R.id.tv_studio_duration);
            viewHolder.iv_studio_share = convertView.findViewById(R.id.iv_studio_share);
            viewHolder.iv_studio_settings = convertView.findViewById(R.id.iv_studio_settings);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are attached again on every bind and capture this item, so a recycled row
        // never acts on the video it showed before.
        final VideoFile videoFile = listItems.get(position);
        Glide.with(context).load(videoFile.getPath()).into(viewHolder.iv_studio_thumb);
        viewHolder.tv_studio_name.setText(videoFile.getNameByLength(30));
        viewHolder.tv_studio_date.setText(videoFile.getLastModifiedString());
        viewHolder.tv_studio_duration.setText(VideoControl.getDurationInSecond(videoFile.getDuration()));

        // The thumbnail and the info area both start playback of the same item.
        viewHolder.iv_studio_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(videoFile);
            }
        });
        viewHolder.ll_studio_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(videoFile);
            }
        });

        viewHolder.iv_studio_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(videoFile.getPath());
            }
        });

        viewHolder.iv_studio_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wrapper applies R.style.PopupMenu to the popup alone and leaves the host
                // context's theme unchanged.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopupMenu);
                PopupMenu popupMenu = new PopupMenu(wrapper, v);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                // True marks the share, rename and delete ids as handled; any other id returns
                // false, so the click is not consumed here.
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.share) {
                            share(videoFile.getPath());
                            return true;
                        } else if (itemId == R.id.rename) {
                            // Rename and delete take the row's position as captured when getView
                            // ran, and index listItems with it when the item is clicked.
                            dialogNewName(position);
                            return true;
                        } else if (itemId == R.id.delete) {
                            delete(position);
                            return true;
                        }
                        return false;
                    }
                });
                // Force the popup menu to show item icons
                try {
                    // Reflection reaches the popup's private mPopup helper and calls
                    // setForceShowIcon(true) on it; any exception is swallowed, so the menu still
                    // opens, just without icons.
                    Field field = PopupMenu.class.getDeclaredField("mPopup");
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                } catch (Exception e) {

                }
                popupMenu.show();
            }
        });
        return convertView;
    }

    @SuppressLint("WrongConstant")
    private void rename(int position, String newName) {
        String oldName = listItems.get(position).getName();
        String oldPath = listItems.get(position).getPath();
        String type = listItems.get(position).getType();
        File currentFile = new File(oldPath);
        int index = oldPath.lastIndexOf("/");
        String folder = oldPath.substring(0, index + 1);

        String newPath = folder + newName + "." + type;
        Log.i("myLog", newPath);

        File newFile = new File(newPath);
        // The list item changes only when the file rename succeeds; a name that another file
        // already has is refused, so that file is kept. Both old and new paths are scanned so the
        // media store can drop the old entry and add the new one.
        if (!newFile.exists() && currentFile.renameTo(newFile)) {
            listItems.get(position).setName(newName);
            listItems.get(position).setPath(newPath);
            this.notifyDataSetChanged();
            Toast.makeText(context, context.getResources().getString(R.string.rename) + " " + oldName + " to " + newName, Toast.LENGTH_SHORT).show();
            MediaScannerConnection.scanFile(context, new String[]{oldPath, newPath}, null, null);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.cannot_rename) + " " + oldName + " to " + newName, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("WrongConstant")
    private void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        view.setFocusableInTouchMode(false);
        view.setFocusable(false);
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap; only the cancel and rename
     * buttons close it. The field starts unfocusable so the keyboard does not open with the
     * dialog.
     */
    private void dialogNewName(int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.rename_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        final EditText edt = dialog.findViewById(R.id.rename_edt);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView btnRename = dialog.findViewById(R.id.rename);
        edt.setFocusableInTouchMode(false);
        VideoFile videoFile = listItems.get(position);
        String name = videoFile.getName();
        Log.e("dialogNewName", "dialogNewName: " + videoFile);

        edt.setText(name);
        edt.setFocusable(false);
        edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first touch makes the field focusable; returning false lets normal touch
                // handling go on to focus it and place the cursor.
                edt.setFocusableInTouchMode(true);
                edt.setFocusable(true);
                return false;
            }
        });
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null event, so the key code is read only after a
                // null check; returning false keeps the default editor action.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    hideSoftKeyboard(context, edt);
                }
                return false;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed, so whitespace alone counts as empty. The dialog is
                // dismissed on both branches, so after the warning the user must reopen it.
                String newName = edt.getText().toString().trim();
                if (newName.equals("")) {
                    Toast.makeText(context, context.getResources().getString(R.string.war_new_name), Toast.LENGTH_SHORT).show();
                } else {
                    rename(position, newName);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @SuppressLint("WrongConstant")
    private void delete(int position) {
        String name = listItems.get(position).getName();
        if (FileUtils.deleteFile(listItems.get(position).getPath())) {
            // The path is read again here for the scan, which must happen before remove() drops
            // the item at this position.
            MediaScannerConnection.scanFile(context, new String[]{listItems.get(position).getPath()}, null, null);
            listItems.remove(position);
            this.notifyDataSetChanged();
            Toast.makeText(context, context.getResources().getString(R.string.delete) + " " + name, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.cannot_delete) + name, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("WrongConstant")
    private void play(VideoFile videoFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoFile.getPath()), "video/*");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.cannot_open), Toast.LENGTH_SHORT).show();
        }
    }

    private void share(String path) {
        if (path != null) {
            Uri uriLocalStorage = Uri.parse(path);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            share.putExtra(Intent.EXTRA_STREAM, uriLocalStorage);
            try {
                context.startActivity(share);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context, "Not share video", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Caches the row's child views and lives as the row's tag, so getView skips findViewById on
     * reused rows.
     */
    private static class ViewHolder {

        LinearLayout ll_studio_info;
        CustomImageView iv_studio_thumb;
        ImageView iv_studio_share;
        ImageView iv_studio_settings;
        TextView tv_studio_name;
        TextView tv_studio_date;
        TextView tv_studio_duration;
    }
}
