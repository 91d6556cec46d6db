/*
 * Keeps browser history and bookmarks in one SQLite table, told apart by a bookmark column of 1 or
 * 0, behind a single helper from the synchronized getInstance. getBookmarks and getHistory read
 * rows by that flag into URLItem objects. insert first looks for the same url with the same flag
 * and returns -1 rather than add a duplicate, and the (url, bookmark) primary key lets one URL
 * exist once as history and once as a bookmark. Upgrading drops and recreates the table, so all
 * stored rows are lost.
 */
package com.example.asp_win_7.allvideodownloader.controller.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.asp_win_7.allvideodownloader.Model.URLItem;

import java.util.ArrayList;

public class HisBookHelper extends SQLiteOpenHelper {
    /**
     * Created once from the first context passed to getInstance; contexts passed on later calls
     * are ignored.
     */
    private static HisBookHelper instance;
    private static final int SCHEMA_VERSION = 1;
    private static final String DATABASE_NAME = "HisBook.db";
    private static final String TABLE_NAME = "tbl_hisbook";
    private static final String TITLE = "title";
    private static final String URL = "url";
    private static final String BOOKMARK = "bookmark";

    public static synchronized HisBookHelper getInstance(Context context){
        if(instance == null){
            instance = new HisBookHelper(context);
        }
        return instance;
    }
    private HisBookHelper(Context context){
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order title, url, bookmark matters, because the readers use SELECT * and read
        // columns 0 and 1 by index.
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + " (" + TITLE + " TEXT, "
                + URL + " TEXT NOT NULL, "
                + BOOKMARK + " INTEGER NOT NULL, PRIMARY KEY(url,bookmark));");
    }

    public ArrayList<URLItem> getBookmarks(){
        String queryBookmark = "SELECT * FROM " + TABLE_NAME + " WHERE bookmark=1";
        Cursor cursor = this.getReadableDatabase().rawQuery(queryBookmark, null);
        ArrayList<URLItem> bookmarks = new ArrayList<>();
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            bookmarks.add(new URLItem(cursor.getString(0), cursor.getString(1),1));
            cursor.moveToNext();
        }
        cursor.close();
        return bookmarks;
    }

    public ArrayList<URLItem> getHistory(){
        String queryHistory = "SELECT * FROM " + TABLE_NAME + " WHERE bookmark=0";
        Cursor cursor = this.getReadableDatabase().rawQuery(queryHistory, null);
        ArrayList<URLItem> history = new ArrayList<>();
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            history.add(new URLItem(cursor.getString(0), cursor.getString(1), 0));
            cursor.moveToNext();
        }
        cursor.close();
        return history;
    }



    public long insert(URLItem urlItem){
        String selectCommand;
        Cursor data;
        String[] selectArgs = new String[]{String.valueOf(urlItem.getUrl())};
        if(urlItem.isBookmark()){
            // The flag is compared with the text '1' or '0'; SQLite turns it into a number because
            // the column has INTEGER affinity, so it matches the integer rows.
            selectCommand =  "SELECT * " +" FROM " + TABLE_NAME
                    + " WHERE url=?"
                    + " and bookmark=" + "'1'";
            data=this.getReadableDatabase().rawQuery(selectCommand, selectArgs);
        }else{
            selectCommand =  "SELECT * " +" FROM " + TABLE_NAME
                    + " WHERE url=?"
                    + " and bookmark=" + "'0'";
            data=this.getReadableDatabase().rawQuery(selectCommand, selectArgs);
        }

        //Check exsiting url
        int count = data.getCount();
        data.close();
        // Returns -1 for a duplicate, and SQLiteDatabase.insert also returns -1 on failure, so
        // callers cannot tell these cases apart by the value.
        if(count > 0)
            return -1;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TITLE, urlItem.getTitle());
        contentValues.put(URL, urlItem.getUrl());
        if(urlItem.isBookmark())
            contentValues.put(BOOKMARK, 1);
        else
            contentValues.put(BOOKMARK,0);

        return db.insert(TABLE_NAME, null, contentValues);
    }

    public boolean delete(URLItem urlItem){
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on url alone, so one call removes both the history row and the bookmark row for
        // that URL; returns true if at least one row was deleted.
        return db.delete(TABLE_NAME, URL + "=?", new String[]{urlItem.getUrl()}) > 0;
    }

    public int deleteAllHistory(){
        String isHistory = "0";
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes only rows whose flag is 0, so bookmarks survive, and returns how many rows were
        // deleted.
        return db.delete(TABLE_NAME, BOOKMARK + "=?", new String[]{isHistory});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any schema version change discards all history and bookmarks before the table is
        // recreated.
        db.execSQL("DROP TABLE IF EXISTS tbl_hisbook");
        this.onCreate(db);
    }
}
