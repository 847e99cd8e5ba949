/*
 * Creates and queries a local SQLite database of five tables: birth records, examination readings
 * and three chart tables, with text columns throughout apart from the integer keys, Birth_ID, Age
 * and one DATE column. onCreate builds the schema the first time the helper opens the file, and
 * onUpgrade reruns it. InsertFunction and SelectValues work on any table the caller names. They
 * take ContentValues or a raw WHERE fragment and return rows as string arrays in column order.
 */
package com.dortalia.neonatal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
	
	private static final int DB_VERSION = 1;
	private static final String DATABASE_NAME = "neonatal.db";

	/* Constructor */
	public DBHelper(Context applicationcontext) {
		// No file is touched here. The first getWritableDatabase or getReadableDatabase call
		// creates it and, for a new file, runs onCreate once.
		super(applicationcontext, DATABASE_NAME, null, DB_VERSION);
		System.out.println("db Created");
	}

	/* Table creation */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The CREATE statements run in order inside one try, so if one throws, the later tables
		// are not created and the empty catch lets onCreate return normally.
		try {
			
			String TABLE_CHILD_BIRTH_DETAILS = "tblChildBirthDetails";
			String KEY_CHILD_ID = "ChildBirth_ID";
			String KEY_CHILD_DOB = "DOB";
			String KEY_CHILD_MOTHERNAME = "MotherName";
			String KEY_CHILD_GA = "Child_GA";
			String KEY_CHILD_WEIGHT = "Weight";
			String KEY_CHILD_HC = "HC";
			String KEY_CHILD_LENGTH = "Length";

			// With TEXT affinity, numbers inserted here are stored as text. A WHERE comparing such
			// a column with a numeric literal then compares strings, so '10' sorts before '9'.
			String createTable = "CREATE TABLE IF NOT EXISTS "
					+ TABLE_CHILD_BIRTH_DETAILS + " (" + " " + KEY_CHILD_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT , " + KEY_CHILD_DOB + " TEXT, "
					+ KEY_CHILD_MOTHERNAME + " TEXT, " + KEY_CHILD_GA
					+ " TEXT, " + KEY_CHILD_WEIGHT + " TEXT, " + KEY_CHILD_HC
					+ " TEXT, " + KEY_CHILD_LENGTH + " TEXT " + ")";
			System.out.println("Created table " + TABLE_CHILD_BIRTH_DETAILS);
			db.execSQL(createTable);

			String TABLE_CHILD_EXAMINATION_DATA = "tblChildExamination";
			String KEY_EXAMINATION_ID = "Ex_ID";
			String KEY_BIRTH_ID = "Birth_ID";
			String KEY_READINGDATE = "Reading_Date";
			String KEY_READINGDAY = "Reading_Day";
			String KEY_CURRENT_GA = "Current_GA";
			String KEY_CURRENT_WEIGHT = "Current_Weight";
			String KEY_CURRENT_HC = "Current_HC";
			String KEY_CURRENT_LENGTH = "Current_Length";
			String KEY_DATE = "DateFormat";

			// Birth_ID has no FOREIGN KEY clause, so the schema does not require it to match a
			// ChildBirth_ID. DateFormat, declared DATE, gets NUMERIC affinity.
			createTable = "CREATE TABLE IF NOT EXISTS "
					+ TABLE_CHILD_EXAMINATION_DATA + " (" + KEY_EXAMINATION_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT ," + KEY_BIRTH_ID
					+ " INTEGER, " + KEY_READINGDATE + " TEXT, "
					+ KEY_READINGDAY + " TEXT, " + KEY_CURRENT_GA
					+ " TEXT, " + KEY_CURRENT_WEIGHT + " TEXT, "
					+ KEY_CURRENT_HC + " TEXT, " + KEY_CURRENT_LENGTH
					+ " TEXT, " + KEY_DATE + " DATE " + ")";
			System.out.println("Created table " + TABLE_CHILD_EXAMINATION_DATA);
			db.execSQL(createTable);

			String TABLE_GROWTH_DATA = "tblGrowthChart";
			String KEY_Week = "Week";
			String KEY_Weight = "Weight";
			String KEY_Wt1 = "Wt1";
			String KEY_Wt2 = "Wt2";
			String KEY_Wt_1 = "Wt_1";
			String KEY_Wt_2 = "Wt_2";
			String KEY_HC = "HC";
			String KEY_HC1 = "HC1";
			String KEY_HC2 = "HC2";
			String KEY_HC_1 = "HC_1";
			String KEY_HC_2 = "HC_2";
			String KEY_Length = "Length";
			String KEY_Length1 = "Length1";
			String KEY_Length2 = "Length2";
			String KEY_Length_1 = "Length_1";
			String KEY_Length_2 = "Length_2";

			// The chart tables have no primary key, so an identical row inserted twice is stored
			// twice.
			createTable = "CREATE TABLE IF NOT EXISTS " + TABLE_GROWTH_DATA
					+ "( " + KEY_Week + " TEXT, " + KEY_Weight + " TEXT, "
					+ KEY_Wt1 + " TEXT, " + KEY_Wt2 + " TEXT, " + KEY_Wt_1
					+ " TEXT, " + KEY_Wt_2 + " TEXT, " + KEY_HC + " TEXT, "
					+ KEY_HC1 + " TEXT, " + KEY_HC2 + " TEXT, " + KEY_HC_1
					+ " TEXT, " + KEY_HC_2 + " TEXT, " + KEY_Length + " TEXT, "
					+ KEY_Length1 + " TEXT, " + KEY_Length2 + " TEXT, "
					+ KEY_Length_1 + " TEXT, " + KEY_Length_2 + " TEXT " + ")";
			db.execSQL(createTable);
			System.out.println("Created table " + TABLE_GROWTH_DATA);
			
			String TABLE_DANCIS_DATA = "tblDancisChart";
			String KEY_Age = "Age";
			String KEY_Weight_500 = "Weight_500";
			String KEY_Weight_1000 = "Weight_1000";
			String KEY_Weight_1250 = "Weight_1250";
			String KEY_Weight_1500 = "Weight_1500";
			String KEY_Weight_1750 = "Weight_1750";
			String KEY_Weight_2000 = "Weight_2000";
			String KEY_Weight_2250 = "Weight_2250";
			String KEY_Weight_2500 = "Weight_2500";
			
			
			createTable = "CREATE TABLE IF NOT EXISTS " + TABLE_DANCIS_DATA
					+ "( " + KEY_Age + " INTEGER , " + 
					KEY_Weight_500 + " TEXT, " +
					KEY_Weight_1000 + " TEXT, " +
					KEY_Weight_1250 + " TEXT, " +
					KEY_Weight_1500 + " TEXT, " +
					KEY_Weight_1750 + " TEXT, " +
					KEY_Weight_2000 + " TEXT, " +
					KEY_Weight_2250 + " TEXT, "+ 
					KEY_Weight_2500 + " TEXT " + ")";
			db.execSQL(createTable);
			System.out.println("Created table tblDancisChart");
			
			String TABLE_PONDERALINDEX_DATA = "tblPonderalIndexChart";
			String KEY_GA = "GA";
			String KEY_PI_10 = "PI_10";
			String KEY_PI_25 = "PI_25";
			String KEY_PI_50 = "PI_50";
			String KEY_PI_75 = "PI_75";
			String KEY_PI_90 = "PI_90";
			
			createTable = "CREATE TABLE IF NOT EXISTS " + TABLE_PONDERALINDEX_DATA
					+ "( " + KEY_GA + " TEXT , " + 
					KEY_PI_10 + " TEXT, " +
					KEY_PI_25 + " TEXT, " +
					KEY_PI_50 + " TEXT, " +
					KEY_PI_75 + " TEXT, " +
					KEY_PI_90 + " TEXT " + ")";
			db.execSQL(createTable);
			System.out.println("Created table tblPonderalIndexChart");
		} catch (Exception e) {

		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Because every CREATE uses IF NOT EXISTS, this only adds absent tables. A column added to
		// an existing definition never reaches a table already on disk.
		if (DB_VERSION > oldVersion) {
			onCreate(db);
		}
	}

	/**
	 * Opens the database, inserts one row and closes it on each call. True means only that no
	 * exception was thrown; the row id from insert, which is -1 when the row is rejected, is not
	 * read.
	 */
	public boolean InsertFunction(String TableName, ContentValues value) {
		boolean ResultStatus;

		try {
			SQLiteDatabase db = this.getWritableDatabase();
			db.insert(TableName, null, value);
			db.close();
			ResultStatus = true;
		} catch (Exception ex) {
			System.out.println("Exception :-" + ex.toString());
			ResultStatus = false;
		}

		return ResultStatus;
	}

	/**
	 * WhereClause is appended after " where " as raw SQL, and only an exactly empty string selects
	 * all rows. Each row becomes a String[] of getString for each column in table order, with null
	 * for a NULL value.
	 */
	public ArrayList<String[]> SelectValues(String TableName, String WhereClause) {
		ArrayList<String[]> Details = new ArrayList<String[]>();

		try {

			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor;

			if ("".equals(WhereClause))
				cursor = db.rawQuery("select * from " + TableName, null);
			else
				cursor = db.rawQuery("select * from " + TableName + " where "
						+ WhereClause, null);

			int Count = cursor.getColumnCount();
			// With no matching rows Details becomes null rather than an empty list, so callers
			// must test for null.
			if (cursor.moveToFirst()) {
				do {
					String[] Array = new String[Count];
					for (int i = 0; i < Array.length; i++) {
						Array[i] = cursor.getString(i);
					}
					Details.add(Array);
				} while (cursor.moveToNext());
			} else
				Details = null;
			cursor.close();

		} catch (Exception e) {
			System.out.print(e.toString());
		} finally {

			// Returning from finally discards any exception, so a failure yields the rows read so
			// far, or an empty list if the query itself failed.
			return Details;
		}
	}
}
