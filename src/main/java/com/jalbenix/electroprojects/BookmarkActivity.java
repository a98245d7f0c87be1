/*
 * Loads every saved bookmark row through DatabaseHelper.getData and copies six text columns of
 * each row into parallel lists. It then hands those lists to SQLAdapter, which fills the list
 * view. The cursor and helper are closed before the adapter is built, so the adapter only sees the
 * copied strings.
 */
package com.jalbenix.electroprojects;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import com.jalbenix.electroprojects.SQLite.DatabaseHelper;
import com.jalbenix.electroprojects.SQLite.SQLAdapter;

import java.util.ArrayList;

/**
 * The launcher screen: lists every bookmarked post from the database.
 */
public class BookmarkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        // The six lists are index-aligned: entry i of each list comes from the same cursor row, so
        // every add in the loop must happen once per row.
        ArrayList<String> titleAL=new ArrayList<>(), descriptionAL=new ArrayList<>(), catlist=new ArrayList<>(),
                diflist=new ArrayList<>(), imgelist=new ArrayList<>(), idlist=new ArrayList<>();
        DatabaseHelper databaseHelper=new DatabaseHelper(this);
        Cursor cursor=databaseHelper.getData();
        // On an empty table moveToNext returns false at once, and the adapter gets six empty
        // lists.
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the query result lacks the
            // named column, rather than returning -1.
            titleAL.add(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.TprojectTitle)));
            descriptionAL.add(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.TprojectDescription)));
            catlist.add(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.TprojectCategory)));
            diflist.add(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.TprojectDifficulty)));
            imgelist.add(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.TimageUrl)));
            idlist.add(cursor.getString(cursor.getColumnIndexOrThrow(DatabaseHelper.Tpostid)));
        }
        // Closing here is possible because every value has already been copied out as a String.
        cursor.close();
        databaseHelper.close();

        ListView listView=findViewById(R.id.bookListID);
        // The arguments are passed in title, description, category, difficulty, image URL and post
        // id order.
        listView.setAdapter(new SQLAdapter(this,titleAL,descriptionAL,catlist,diflist,imgelist,idlist));
    }
}
