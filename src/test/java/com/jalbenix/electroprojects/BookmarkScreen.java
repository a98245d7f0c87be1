/*
 * Builds BookmarkActivity without seeding the database, so the printed count reflects whatever
 * rows the fresh test database holds. Native graphics mode makes the decor view draw real pixels
 * into a bitmap, which is written out as a PNG.
 */
package com.jalbenix.electroprojects;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its Android host here: launches BookmarkActivity, saves the
 * screen to target/screen.png and prints how many bookmarks it lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookmarkScreen {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        // Idling the main looper lets layout finish, so the decor view has a non-zero size before
        // the bitmap is created from it.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // getCount reports the adapter's item count, not just the rows that fit on screen.
        System.out.println("Bookmarks listed: " + ((ListView) activity.findViewById(R.id.bookListID)).getCount());
    }
}
