/*
 * Keeps bookmarked project posts in one local SQLite table. SQLiteOpenHelper calls onCreate on
 * first open to build the table, and insertData, getData and delete each get the database through
 * getWritableDatabase. Rows are matched for deletion by postid, which has no uniqueness
 * constraint.
 */
package com.jalbenix.electroprojects.SQLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG="DatabaseHelper";
        Context context;
        public static final String DATABASE_NAME = "post";
        public static final String TABLE_NAME = "postinfotab";

        public static final String id = "id";
        public static final String TprojectTitle = "projectTitle";
        public static final String TprojectDescription = "projectDescription";
        public static final String TprojectDifficulty = "projectDifficulty";
        public static final String TprojectCategory = "projectCategory";
        public static final String TimageUrl = "imageUrl";
        public static final String Tpostid = "postid";
        public static final int VERSION = 1;

        public DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, VERSION);
            this.context=context;
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // Runs only when the database does not exist yet. id is filled in automatically, so
            // insertData never sets it. Every other column is TEXT and accepts null.
            db.execSQL("CREATE TABLE "+TABLE_NAME+"("+
                    " id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                    TprojectTitle+" TEXT, "+
                    TprojectDescription+" TEXT,"+
                    TprojectDifficulty+" TEXT," +
                    TprojectCategory+" TEXT," +
                    TimageUrl+" TEXT," +
                    Tpostid +" TEXT)");
        }

        /**
         * Called only when VERSION is higher than the version stored on the device. It changes
         * nothing, so the table keeps the shape onCreate gave it.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }

        public long insertData(String projectTitle, String projectDescription,
                               String projectDifficulty,String projectCategory,
                               String imageUrl,String postid)
        {
            SQLiteDatabase dbb=this.getWritableDatabase();
            ContentValues contentValues=new ContentValues();
            contentValues.put(TprojectTitle,projectTitle);
            contentValues.put(TprojectDescription,projectDescription);
            contentValues.put(TprojectDifficulty,projectDifficulty);
            contentValues.put(TprojectCategory,projectCategory);
            contentValues.put(TimageUrl,imageUrl);
            contentValues.put(Tpostid,postid);

            // Returns the new row id, or -1 if the insert fails. Inserting the same postid twice
            // produces two rows.
            return dbb.insert(TABLE_NAME,null,contentValues);
        }

        public Cursor getData()
        {
            SQLiteDatabase dbb=this.getWritableDatabase();
            String SelectQuery="SELECT * FROM "+TABLE_NAME;
            // Returns every column of every row, in no guaranteed order because there is no ORDER
            // BY. The caller owns the cursor and must close it.
            return dbb.rawQuery(SelectQuery,null);
        }

        public int delete(String postid)
        {
            SQLiteDatabase dbb=this.getWritableDatabase();
            // The postid is bound through the placeholder, not concatenated into the SQL. Returns
            // the number of rows removed: 0 if none match, and more than 1 if duplicates exist.
            return dbb.delete(TABLE_NAME, "postid= ?", new String[]{postid});
        }
    }
