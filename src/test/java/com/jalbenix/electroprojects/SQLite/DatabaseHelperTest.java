/*
 * Checks the insert and delete contracts of DatabaseHelper against a fresh database in each test.
 * Each save call inserts the same fixed fields and varies only the post id.
 */
package com.jalbenix.electroprojects.SQLite;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        databaseHelper.close();
    }

    long save(String postid) {
        return databaseHelper.insertData("Clap switch", "Two claps", "Easy", "Sound", "file:///a.png", postid);
    }

    @Test
    public void saveReturnsRowIdAndKeepsCopiesOfOnePost() {
        // insertData returns the new row id, and saving p1 twice yields ids 1 and 2, so duplicate
        // post ids are accepted.
        assertEquals(1, save("p1"));
        assertEquals(2, save("p1"));
    }

    @Test
    public void deleteRemovesEveryCopyOfThePostId() {
        save("p1");
        save("p2");
        save("p1");
        // delete returns the number of rows removed: 2 for the two copies of p1, and 0 for an id
        // that is absent.
        assertEquals(2, databaseHelper.delete("p1"));
        assertEquals(0, databaseHelper.delete("unknown"));
        assertEquals(1, databaseHelper.delete("p2"));
    }
}
