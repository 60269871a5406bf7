/*
 * Keeps rows of two required text columns, Email and Att, in a user_data table in the database
 * file "db_app". That file is separate from the one Calender_db uses. open() must run before
 * addUser, getuser_data or deleteusr_data, since all three use the static database handle it sets.
 */
package com.cyvora.Utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class db {

	private static final String USER_DATA = "user_data";
	private static final String Email = "Email";
	private static final String Att = "Att";

	private Context context;
	private DatabaseHelper dbhelper;
	/**
	 * Static, so every instance uses the handle set by the latest open().
	 */
	private static SQLiteDatabase database;

	public db(Context ctx) {
		this.context = ctx;
		dbhelper = new DatabaseHelper(context);
	}

	public db open() throws SQLException {
		database = dbhelper.getWritableDatabase();
		return this;
	}

	public void close() {
		dbhelper.close();
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "db_app";
		private static final int DATABASE_VERSION = 1;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// creae_user_data is declared further down, but as a static constant string it is
			// already set here.
			db.execSQL(creae_user_data);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			db.execSQL("drop table if exists " + USER_DATA);
			onCreate(db);
		}
	}

	/************** C R E A T E ***************/
	private static final String creae_user_data = "create table " + USER_DATA
			+ "(" + Email + " text not null," + Att + " text not null)";

	public long addUser(String email, String att) {
		ContentValues c = new ContentValues();

		c.put(Email, email);
		c.put(Att, att);

 
		return database.insert(USER_DATA, null, c);
	}

	/**
	 * Returns every row with no ordering; the caller owns the cursor and must close it.
	 */
	public Cursor getuser_data() {
		String st_select = "select * from " + USER_DATA;
		return database.rawQuery(st_select, null);
	}

	public void deleteusr_data() {
		// Deletes every row but keeps the table.
		database.execSQL("delete from " + USER_DATA);
	}

}
