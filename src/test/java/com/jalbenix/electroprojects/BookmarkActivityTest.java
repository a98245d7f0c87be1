/*
 * Seeds the database through DatabaseHelper and then launches BookmarkActivity under Robolectric.
 * The tests check what the list rows show, what the heart button deletes and what the share button
 * sends. The row and text helpers read views from the laid-out ListView, so they depend on the
 * looper being idled in setup.
 */
package com.jalbenix.electroprojects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenix.electroprojects.SQLite.DatabaseHelper;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {
    BookmarkActivity activity;

    @Before
    public void start() {
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The first and third inserts are identical, including post id p1, so the list holds three
        // rows but only two distinct post ids.
        databaseHelper.insertData("Clap switch", "Two claps", "Easy", "Sound", "file:///a.png", "p1");
        databaseHelper.insertData("Night lamp", "LDR", "Easy", "Light", "file:///b.png", "p2");
        databaseHelper.insertData("Clap switch", "Two claps", "Easy", "Sound", "file:///a.png", "p1");
        databaseHelper.close();
        // The Picasso content provider is registered before the activity starts, so image loading
        // in the rows has a context to start from.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        // Running pending main-looper work lets the ListView lay out its child rows; without this,
        // getChildAt would return null.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt indexes the currently laid-out child views, not adapter positions, which is why
     * only the few seeded rows are reachable.
     */
    View row(int position) {
        return ((ListView) activity.findViewById(R.id.bookListID)).getChildAt(position);
    }

    String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachSavedPost() {
        // Row 1 is the second insert, so the expected order here is insertion order.
        assertEquals("Night lamp", text(1, R.id.booktitleID));
        assertEquals("Light", text(1, R.id.bookcatId));
        assertEquals("LDR", text(1, R.id.bookdesId));
        assertEquals("Clap switch", text(2, R.id.booktitleID));
    }

    @Test
    public void heartRemovesEveryCopyAndRestartsTheList() {
        // Row 0 holds post id p1, and the deletes below verify the result: 0 for p1 shows that
        // both copies went, and 1 for p2 shows that its single row stayed.
        row(0).findViewById(R.id.itemfab2).performClick();
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        assertEquals(0, databaseHelper.delete("p1"));
        assertEquals(1, databaseHelper.delete("p2"));
        databaseHelper.close();
        // After deleting, the activity starts a fresh copy of itself and finishes, so the list is
        // rebuilt from the database.
        assertEquals(BookmarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOpensChooserWithThePost() {
        row(1).findViewById(R.id.itemshare2).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Night lamp", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text begins with the title, a newline, the image URL and another newline, and
        // it ends with a link that names the app's package.
        assertTrue(text.startsWith("Night lamp\nfile:///b.png\n"));
        assertTrue(text.endsWith("details?id=com.jalbenix.electroprojects"));
    }
}
