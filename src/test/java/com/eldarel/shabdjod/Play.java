/*
 * Test helpers that reach the game through the app's own entry points. startApp builds Home from
 * the launcher intent, and openLevel taps a grid cell and builds GameJoin from the intent Home
 * started. drag turns a word into touch events on the drawing canvas at the centre of each letter
 * view. Main-looper time moves only through wait, so the helpers call it wherever posted work,
 * such as ad loads or letter reveals, must run before the next step.
 */
package com.eldarel.shabdjod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** What a player does: start the app from its launcher entry, open a level, drag across letters. */
final class Play {

    static SharedPreferences prefs() {
        // The file name and mode must match the ones the app reads, or values written here are not
        // seen by the game.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.eldarel.shabdjod", Context.MODE_PRIVATE);
    }

    static Home startApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the launcher entry does not point at Home.
        assertEquals(Home.class.getName(), launch.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(Home.class, launch).setup().get();
    }

    static GameJoin openLevel(Home home, int position) {
        GridView grid = home.findViewById(R.id.levels_grid_view);
        // A cell built with no view to reuse carries the same click handler as a tapped grid cell,
        // and that handler starts the level.
        grid.getAdapter().getView(position, null, grid).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        GameJoin game = Robolectric.buildActivity(GameJoin.class, intent).setup().get();
        // Runs the work posted during creation, such as the ad load.
        wait(0);
        return game;
    }

    static void wait(int millis) {
        // Advances the main looper's clock and runs every task due within millis; wait(0) runs
        // only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Down on the word's first letter, through the others, up on the last. */
    static void drag(GameJoin game, String word) {
        // Runs pending work first so the letter views are at their current positions.
        wait(0);
        long time = SystemClock.uptimeMillis();
        // Splits the word with the game's own letter rules, so a conjunct counts as one letter.
        ArrayList<String> letters = game.wordPuzzle.getLetters(word);
        for (int i = 0; i < letters.size(); i++) {
            TextView letter = null;
            for (TextView tv : game.allMainWordLeterTv) {
                // Takes the last matching view that map does not mark true, so a repeated letter
                // lands on a different view.
                if (tv.getText().toString().equals(letters.get(i)) && !game.map.get(tv)) letter = tv;
            }
            float x = letter.getX() + letter.getWidth() / 2f;
            float y = letter.getY() + letter.getHeight() / 2f;
            // All events share one time stamp; only the first letter gets a down event.
            touch(game, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, time, x, y);
            // The up event is sent at the last letter's centre, so the drag ends there.
            if (i == letters.size() - 1) touch(game, MotionEvent.ACTION_UP, time, x, y);
        }
        wait(0);
    }

    private static void touch(GameJoin game, int action, long time, float x, float y) {
        // The event is recycled once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        game.findViewById(R.id.image_view_canvas).dispatchTouchEvent(event);
        event.recycle();
    }

    static int colour(Drawable drawable) {
        // Works only for GradientDrawable backgrounds and reads the colour of their default state.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }
}
