package com.cydarel.funnyclip.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {

	// Table categories
	public static final String TABLE_CATEGORIES = "categories";
	// columns name
	public static final String COLUMN_ID_CATEGORIES = "_id";
	public static final String COLUMN_TITLE_CATEGORIES = "title";
	public static final String COLUMN_THUMBNAIL_CATEGORIES = "thumbnail";
	public static final String COLUMN_DESCRIPTION_CATEGORIES = "description";

	// Table exercises
	public static final String TABLE_EXERCISES = "exercises";
	// columns name
	public static final String COLUMN_ID_EXERCISES = "_id";
	public static final String COLUMN_TITLE_EXERCISES = "title";
	public static final String COLUMN_THUMBNAIL_EXERCISES = "thumbnail";
	public static final String COLUMN_DESCRIPTION_EXERCISES = "description";
	public static final String COLUMN_UPLOADED_EXERCISES = "uploaded";
	public static final String COLUMN_UPDATED_EXERCISES = "updated";
	public static final String COLUMN_UPLOADER_EXERCISES = "uploader";
	/**
	 * Holds a category _id as text; no foreign key is declared, so SQLite does not check the value
	 * against the categories table.
	 */
	public static final String COLUMN_CATEGORY_EXERCISES = "category_id";
	public static final String COLUMN_PLAYER_EXERCISES = "player";
	/**
	 * Duration, rating and likeCount are declared text like every other non-id column, so they are
	 * stored and compared as strings; for example, "10" sorts before "9".
	 */
	public static final String COLUMN_DURATION_EXERCISES = "duration";
	public static final String COLUMN_RATING_EXERCISES = "rating";
	public static final String COLUMN_LIKECOUNT_EXERCISES = "likeCount";
	
	// Table todo
	public static final String TABLE_TODO = "todo";
	// columns name
	public static final String COLUMN_ID_TODO = "_id";
	public static final String COLUMN_TITLE_TODO = "title";
	public static final String COLUMN_DESCRIPTION_TODO = "description";
	/**
	 * Refers to an exercises _id, again as text that SQLite does not check.
	 */
	public static final String COLUMN_EXERCISE_TODO = "exercise_id";	
	public static final String COLUMN_TIME_TODO = "time";
	public static final String COLUMN_ORDER_TODO = "sort";
	public static final String COLUMN_PRIORITY_TODO = "priority";
	private static final String DATABASE_NAME = "funnyclip.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
	 * discards its data.
	 */
	private static final int DATABASE_VERSION = 1;

	// Database creation sql statement for table categories
	private static final String DATABASE_CREATE_CATEGORIES = "create table "
			+ TABLE_CATEGORIES + "(" + 
			COLUMN_ID_CATEGORIES + " integer primary key autoincrement, " 
			+ COLUMN_TITLE_CATEGORIES + " text null, " 
			+ COLUMN_THUMBNAIL_CATEGORIES + " text null, " 
			+ COLUMN_DESCRIPTION_CATEGORIES + " text null); ";
	// Database creation sql statement for table exercises
	private static final String DATABASE_CREATE_EXERCISES = "create table "
			+ TABLE_EXERCISES + "(" + 
			COLUMN_ID_EXERCISES + " integer primary key autoincrement, " 
			+ COLUMN_TITLE_EXERCISES + " text null, " 
			+ COLUMN_THUMBNAIL_EXERCISES + " text null, " 
			+ COLUMN_DESCRIPTION_EXERCISES + " text null, "
			+ COLUMN_UPLOADED_EXERCISES + " text null, "
			+ COLUMN_UPDATED_EXERCISES + " text null, "
			+ COLUMN_UPLOADER_EXERCISES + " text null, "
			+ COLUMN_CATEGORY_EXERCISES + " text null, "
			+ COLUMN_PLAYER_EXERCISES + " text null, "
			+ COLUMN_DURATION_EXERCISES + " text null, "
			+ COLUMN_RATING_EXERCISES + " text null, "
			+ COLUMN_LIKECOUNT_EXERCISES + " text null); ";
	// Database creation sql statement for table todo
	private static final String DATABASE_CREATE_TODO = "create table "
			+ TABLE_TODO + "(" + 
			COLUMN_ID_TODO + " integer primary key autoincrement, " 
			+ COLUMN_TITLE_TODO + " text null, "  
			+ COLUMN_DESCRIPTION_TODO + " text null, "
			+ COLUMN_EXERCISE_TODO + " text null, "
			+ COLUMN_TIME_TODO + " text null, "
			+ COLUMN_ORDER_TODO + " text null, "
			+ COLUMN_PRIORITY_TODO + " text null); ";

	public MySQLiteHelper(Context context) {
		// Passing a null factory uses the default cursor. The database file is not opened until a
		// readable or writable database is first requested.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// Runs only when funnyclip.db does not yet exist, inside the helper's transaction, so a
		// failing statement leaves no partial schema behind.
		database.execSQL(DATABASE_CREATE_CATEGORIES);
		database.execSQL(DATABASE_CREATE_EXERCISES);
		database.execSQL(DATABASE_CREATE_TODO);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(MySQLiteHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// IF EXISTS keeps the drop from failing when a table is missing.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXERCISES);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TODO);
		// Rebuilds the three tables empty with the current schema.
		onCreate(db);
	}

}
