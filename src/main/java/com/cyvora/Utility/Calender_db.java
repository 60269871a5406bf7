/*
 * Stores photo records in a local SQLite table and reads them back either by date or by image
 * path. Each row holds a date, a latitude, a longitude, an address and an image path, all as text.
 * The constructor only builds the helper. open() must be called before any insert or query,
 * because it sets the static db handle they all use, and close() closes the helper. Because db is
 * static, every instance shares the handle from the latest open().
 */
package com.cyvora.Utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class Calender_db {

	private static final String TABLE_CALENDER = "calender";

	private static final String KEY_ID = "id";
	private static final String KEY_DATE = "date";

	private static final String KEY_LATITUDE = "lat";
	private static final String KEY_LOGITUDE = "log";
	private static final String KEY_ADDRESS = "address";

	private static final String KEY_IMG_PATH = "images";

	/**
	 * The column order here fixes the cursor indexes used below: 0 id, 1 date, 2 lat, 3 log, 4
	 * address, 5 images. Because id is INTEGER PRIMARY KEY, SQLite fills it in automatically.
	 */
	private static final String CREATE_TABLE_CALENDER = "CREATE TABLE "
			+ TABLE_CALENDER + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
			+ KEY_DATE + " TEXT," + KEY_LATITUDE + " TEXT," + KEY_LOGITUDE
			+ " TEXT," + KEY_ADDRESS + " TEXT," + KEY_IMG_PATH + " TEXT" + ")";

	private Context context;
	private DatabaseHelper dbhelper;
	private static SQLiteDatabase db;

	public Calender_db(Context ctx) {
		this.context = ctx;
		dbhelper = new DatabaseHelper(context);
	}

	public Calender_db open() throws SQLException {
		// On first use, getWritableDatabase creates the file and calls DatabaseHelper.onCreate to
		// build the table.
		db = dbhelper.getWritableDatabase();
		return this;
	}

	public void close() {
		dbhelper.close();
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "db_app_1";
		private static final int DATABASE_VERSION = 1;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_CALENDER);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// An upgrade drops the table with all of its stored rows, then recreates it empty.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_CALENDER);
			onCreate(db);

		}
	}

	// *******************INSERT VALUES IN CALENDER_DB********************
	public long addToCalender(String date, String la, String lo, String address,
			String images) {

		ContentValues c = new ContentValues();
		c.put(KEY_DATE, date);
		c.put(KEY_LATITUDE, la);
		c.put(KEY_LOGITUDE, lo);
		c.put(KEY_ADDRESS, address);
		c.put(KEY_IMG_PATH, images);

		Log.e("DATABASE STORE DATE==>", "" + date);
		Log.e("DATABASE STORE IMAGES==>", "" + images);
		// Returns the new row id, or -1 if the insert fails.
		return db.insert(TABLE_CALENDER, null, c);
	}

	// **********TO get the address stored for an image path.....
	public String getAddress(String path) {
		String _address = "";
		String selectQuery = "SELECT * FROM " + TABLE_CALENDER + " WHERE "
				+ KEY_IMG_PATH + "=?";
		// The path is passed as a bound argument, so quotes inside it need no escaping.
		Cursor c = db.rawQuery(selectQuery, new String[] { path });

		// Only the first row the cursor returns is read; when nothing matches, the empty string is
		// returned.
		if (c.moveToFirst()) {
			_address = c.getString(4);
		}
		c.close();

		return _address;
	}

	// *******************GET VALUES FROM CALENDER_DB********************
	public ArrayList<ArrayList<String>> getToCalender(String date) {
		ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();

		String selectQuery = "SELECT  * FROM " + TABLE_CALENDER + " WHERE "
				+ KEY_DATE + "=?";

		Cursor c = db.rawQuery(selectQuery, new String[] { date });

		if (c.moveToFirst()) {
			do {
				ArrayList<String> values = new ArrayList<String>();
				// Index 0 (id) is skipped. A row (7, "d", "1.2", "3.4", "addr", "p.jpg") becomes
				// ["d", "1.2", "3.4", "addr", "p.jpg"].
				values.add(c.getString(1));
				values.add(c.getString(2));
				values.add(c.getString(3));
				values.add(c.getString(4));
				values.add(c.getString(5));

				rows.add(values);
			} while (c.moveToNext());
		}
		c.close();
		// Returns an empty outer list when no row has that date.
		return rows;
	}

}
