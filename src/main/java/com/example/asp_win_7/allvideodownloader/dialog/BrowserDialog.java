/*
 * Builds a titled list dialog from a set of clickable entries. Each Item carries a string resource
 * for its label, a condition and its own onClick. show keeps only the items whose condition holds,
 * lists their labels in the same order, and on a tap runs that item's action and dismisses the
 * dialog. setDialogSize then widens the shown dialog to most of the screen.
 */
package com.example.asp_win_7.allvideodownloader.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.asp_win_7.allvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

public class BrowserDialog {

    public interface EditorListener {

        void onClick(String text);
    }

    public abstract  static class Item {

        private final int mTitle;
        /**
         * Defaults to true, so items built with the one-argument constructor are always shown.
         */
        private boolean mCondition = true;

        protected Item(@StringRes int title) {
            mTitle = title;
        }

        /**
         * Package-private: only code in this package can create items that may be hidden.
         */
        Item(@StringRes int title, boolean condition) {
            this(title);
            mCondition = condition;
        }

        public abstract void onClick();

        @StringRes
        private int getTitle() {
            return mTitle;
        }

        private boolean isConditionMet() {
            return mCondition;
        }
    }

    public static void show(@NonNull Activity activity, @StringRes int title, @NonNull Item... items) {
        // Resolves the resource to text and defers to the string overload.
        show(activity, activity.getString(title), items);
    }

    public static void show(@NonNull Activity activity, @Nullable String title,
                            @NonNull Item... items) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.list_dialog, null);
        TextView titleTextView = view.findViewById(R.id.dialog_title);
        ListView listView = view.findViewById(R.id.dialog_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1);
        // Filtered copy whose positions match the adapter rows, which lets the click handler index
        // it directly.
        final List<Item> itemList = new ArrayList<>(1);

        // Only show items whose condition is met
        for (Item item : items) {
            if (item.isConditionMet()) {
                itemList.add(item);
            }
        }

        for (Item item : itemList) {
            adapter.add(activity.getString(item.getTitle()));
        }
        // A null or empty title leaves the layout's title view as it was inflated.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        listView.setAdapter(adapter);
        listView.setDivider(null);
        dialogBuilder.setView(view);
        // show() both creates and displays the dialog; sizing and the click listener are applied
        // to it afterward.
        final Dialog dialog = dialogBuilder.show();
        setDialogSize(activity, dialog);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The action runs before dismiss, while the dialog is still showing.
                itemList.get(position).onClick();
                dialog.dismiss();
            }
        });
    }

    /**
     * Makes the dialog nine tenths of the screen's width; its height wraps its content.
     */
    public static void setDialogSize(@NonNull Context context, @NonNull Dialog dialog) {
        // Example: a display 1080 pixels wide gives 1080 * 9 / 10 = 972 pixels.
        int width = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
