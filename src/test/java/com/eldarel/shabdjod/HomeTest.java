/*
 * Tests the home screen: its grid of puzzles, the resuming of a saved game, and the file
 * provider's paths. How each grid cell looks and whether it is enabled follow the levelRunning
 * preference, which is set before startApp. A tap on a cell starts GameJoin with the position as
 * an extra and plays a click. Activities that home starts are read from its Robolectric shadow and
 * are not launched.
 */
package com.eldarel.shabdjod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void gridShowsEachPuzzleByItsStateAndATapOpensIt() {
        Play.prefs().edit().putInt("levelRunning", 1).apply();
        Home home = Play.startApp();
        GridView grid = home.findViewById(R.id.levels_grid_view);
        ListAdapter adapter = grid.getAdapter();
        // The grid lists four puzzles.
        assertEquals(4, adapter.getCount());

        // With levelRunning at 1, position 0 is done, 1 is running and 3 is still ahead.
        View done = adapter.getView(0, null, grid);
        View running = adapter.getView(1, null, grid);
        View later = adapter.getView(3, null, grid);
        // Each cell shows its position plus one.
        assertEquals("1", ((TextView) done.findViewById(R.id.list_item_puz_no_tv)).getText().toString());
        assertEquals("4", ((TextView) later.findViewById(R.id.list_item_puz_no_tv)).getText().toString());
        // A done cell shows an image in lock_iv; the running cell shows none.
        assertNotNull(((ImageView) done.findViewById(R.id.lock_iv)).getDrawable());
        assertNull(((ImageView) running.findViewById(R.id.lock_iv)).getDrawable());
        assertTrue(done.isEnabled());
        assertTrue(running.isEnabled());
        // Only puzzles beyond the running one are disabled.
        assertFalse(later.isEnabled());
        // Backgrounds are compared by fill colour through Play.colour, because each getDrawable
        // call returns its own object.
        assertEquals(Play.colour(home.getDrawable(R.drawable.list_view_back_runnign)), Play.colour(running.getBackground()));
        assertEquals(Play.colour(home.getDrawable(R.drawable.list_view_back_not_done)), Play.colour(later.getBackground()));

        running.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GameJoin.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra(Util.POSITION, -1));
        // The tap also plays the click sound from home's sound pool.
        assertTrue(shadowOf(home.soundPool).wasResourcePlayed(R.raw.click));
    }

    @Test
    public void aSavedGameReopensTheRunningLevel() {
        // A saved word list makes startApp go straight on to the running level, here 2.
        Play.prefs().edit().putString(Util.WordsSaved, "कम").putInt("levelRunning", 2).apply();
        Intent started = shadowOf(Play.startApp()).getNextStartedActivity();
        assertEquals(2, started.getIntExtra(Util.POSITION, -1));
    }

    @Test
    public void fileProviderServesFilesUnderItsPath() {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = FileProvider.getUriForFile(context, "com.eldarel.shabdjod.provider", new File(context.getFilesDir(), "shot.png"));
        // The authority and the files path must match the provider's declaration; shot.png under
        // getFilesDir maps to /files/shot.png.
        assertEquals("content://com.eldarel.shabdjod.provider/files/shot.png", uri.toString());
    }
}
