/*
 * Builds and reads a local SQLite table, ItemList, whose rows come from the XML resource
 * R.xml.settings. onCreate creates the table with columns i, c, m and s, then inserts one row per
 * "r" element of the XML. onUpgrade drops the table and runs onCreate again, so rows are rebuilt
 * from the resource and never migrated. getAllItems opens the database, which triggers that
 * creation on first use, and maps each row to a FrameItem.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ItemDatabaseHelper extends SQLiteOpenHelper {

    Context context;

    public ItemDatabaseHelper(Context context) {
        // Version 2: raising this number makes the next open drop ItemList and rebuild it from the
        // XML.
        super(context, "ItemDatabase", null, 2);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create Table
        String CREATE_ITEMS_TABLE = "CREATE TABLE ItemList ("+
                "i INTEGER PRIMARY KEY, "+
                "c TEXT, "+
                "m TEXT, "+
                "s TEXT"+
                ")";
        db.execSQL(CREATE_ITEMS_TABLE);
        populateItems(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS ItemList");
        onCreate(db);
    }

    private void populateItems(SQLiteDatabase db) {
        loadItemsFromXml(db);
    }

    private void loadItemsFromXml(SQLiteDatabase db) {
        // One ContentValues is reused for every row; all four keys are put again before each
        // insert, so no value leaks from the previous row.
        ContentValues values = new ContentValues();
        XmlResourceParser xpp = context.getResources().getXml(R.xml.settings);

        try {
            for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {
                if(eventType == XmlPullParser.START_TAG) {
                    if(xpp.getName().equals("r")){
                        // Each "r" element needs a numeric "i" attribute; a missing or non-numeric
                        // value makes Integer.parseInt throw NumberFormatException, which neither
                        // catch below handles.
                        int index_id = Integer.parseInt(xpp.getAttributeValue(null, "i"));
                        String index_category = xpp.getAttributeValue(null, "c");
                        String index_main_image = xpp.getAttributeValue(null, "m");
                        String index_sub_image = xpp.getAttributeValue(null, "s");
                        values.put("i", index_id);
                        values.put("c", index_category);
                        values.put("m", index_main_image);
                        values.put("s", index_sub_image);
                        // insert returns -1 instead of throwing when a row fails, for example on a
                        // duplicate i, so that row is left out.
                        db.insert("ItemList", null, values);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            // A parse or read error ends the loop; rows inserted before it stay in the table.
            Log.e("ContentValues", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage(), e);
        } finally {
            xpp.close();
        }
    }

    public List<FrameItem> getAllItems() {
        List<FrameItem> items = new ArrayList<>();
        // Opening the database here runs onCreate or onUpgrade first when needed, so the table is
        // filled before the query.
        SQLiteDatabase dbase = getWritableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM ItemList", null);
        if(cursor.moveToFirst()) {
            do {
                // Indexes 0 to 3 follow the CREATE TABLE column order i, c, m, s, which SELECT *
                // keeps; an empty table gives an empty list.
                FrameItem item = new FrameItem(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3));
                items.add(item);
            } while(cursor.moveToNext());
        }
        cursor.close();
        return items;
    }
}
