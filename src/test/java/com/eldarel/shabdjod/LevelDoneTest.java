/*
 * Plays levels to the end and checks what follows: the win sound, the confetti, the removed touch
 * listener, the win dialog with its stars, the move to the next level and what home then shows.
 * finish drags every word the puzzle lists and then lets 3 seconds of looper time pass so the
 * dialog is showing. Progress is kept in the levelRunning preference, and the tests show it moving
 * only when the finished level is the running one.
 */
package com.eldarel.shabdjod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;

@RunWith(RobolectricTestRunner.class)
public class LevelDoneTest {

    /** Finds every word of the level and waits for the win dialog and its stars. */
    private static Dialog finish(GameJoin game) {
        // Loops over a copy, so any change the game makes to allSmallWords during the drags cannot
        // disturb the loop.
        for (String word : new ArrayList<>(game.wordPuzzle.allSmallWords)) Play.drag(game, word);
        // Three seconds of looper time lets the win dialog and its stars appear.
        Play.wait(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Counts the stars and fails if any of them is not visible.
     */
    private static int stars(Dialog dialog) {
        ViewGroup stars = dialog.findViewById(R.id.star_lin);
        for (int i = 0; i < stars.getChildCount(); i++) assertEquals(View.VISIBLE, stars.getChildAt(i).getVisibility());
        return stars.getChildCount();
    }

    private static String levelNo(GameJoin game) {
        return ((TextView) game.findViewById(R.id.level_no_tv)).getText().toString();
    }

    @Test
    public void finishingTheRunningLevelCelebratesAndUnlocksTheNextOnHome() {
        Home home = Play.startApp();
        GameJoin game = Play.openLevel(home, 0);
        // Kept so the test can show later that a new interstitial replaced it once the level
        // ended.
        InterstitialAd ad = game.adDisplay.mInterstitialAd;
        // All four words of level 0; the last one completes the level.
        for (String word : new String[] {"कम", "कल", "मल", "कमल"}) Play.drag(game, word);
        assertTrue(shadowOf(game.soundPlay.soundPool).wasResourcePlayed(R.raw.all_made));
        assertTrue(((KonfettiView) game.findViewById(R.id.viewKonfetti)).isActive());
        // Once the level is solved, the canvas has no touch listener, so no further drags are
        // taken.
        assertNull(shadowOf((View) game.findViewById(R.id.image_view_canvas)).getOnTouchListener());
        // Finishing level 0 while it was running moves levelRunning on to 1.
        assertEquals(1, Play.prefs().getInt("levelRunning", 0));
        Dialog dialog = finish(game);
        // No hints were used, so all five stars show.
        assertEquals(5, stars(dialog));
        assertNotSame(ad, game.adDisplay.mInterstitialAd);
        Play.wait(10000);
        // A zero next-task time means the main looper has nothing left scheduled, so no animation
        // keeps posting work.
        assertEquals("the letters' and stars' animations have ended", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        home = Play.startApp();
        GridView grid = home.findViewById(R.id.levels_grid_view);
        // On a fresh home screen, level 0 shows as done and level 1 as the enabled running one.
        assertNotNull(((ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.lock_iv)).getDrawable());
        View second = grid.getAdapter().getView(1, null, grid);
        assertTrue(second.isEnabled());
        assertEquals(Play.colour(home.getDrawable(R.drawable.list_view_back_runnign)), Play.colour(second.getBackground()));
    }

    @Test
    public void hintsCostStarsAndAReplayedLevelUnlocksNothing() {
        // 30 coins pay for hints without the ad dialog; with levelRunning at 2, level 0 is a
        // replay.
        Play.prefs().edit().putInt("coins", 30).putInt("levelRunning", 2).apply();
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        game.findViewById(R.id.hint_view_Iv).performClick();
        // One hint costs one star, so 5 becomes 4, and the replay leaves levelRunning at 2.
        assertEquals(4, stars(finish(game)));
        assertEquals(2, Play.prefs().getInt("levelRunning", 0));

        game = Play.openLevel(Play.startApp(), 0);
        game.findViewById(R.id.hint_view_Iv).performClick();
        game.findViewById(R.id.hint_view_Iv).performClick();
        // Two hints cost two stars, leaving 3.
        assertEquals(3, stars(finish(game)));
    }

    @Test
    public void theDialogsNextOpensTheNextPuzzleOnTheSameScreen() {
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        Dialog dialog = finish(game);
        // Next in the dialog loads level 1 into this same activity, as the title below shows.
        dialog.findViewById(R.id.next_level_but).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("पहेली 2", levelNo(game));
        Play.drag(game, "रस");
        // Level 1 has eight words, and its counter starts again from zero.
        assertEquals("1 / 8", ((TextView) game.findViewById(R.id.no_of_words_tv)).getText().toString());
    }

    @Test
    public void closingTheDialogLeavesTheScreensNextButtonToOpenTheNextPuzzle() {
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        View next = game.findViewById(R.id.next_but_game_activity);
        // The screen's next button stays disabled until the level is solved.
        assertFalse(next.isEnabled());
        Dialog dialog = finish(game);
        dialog.findViewById(R.id.win_cancel_but).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals("पहेली 2", levelNo(game));
        // Opening the next puzzle disables the button again.
        assertFalse(next.isEnabled());
    }

    @Test
    public void nextOnTheLastPuzzleSaysSo() {
        // Position 3 is the last of the four puzzles; it is made the running level so that it can
        // be opened.
        Play.prefs().edit().putInt("levelRunning", 3).apply();
        GameJoin game = Play.openLevel(Play.startApp(), 3);
        finish(game).findViewById(R.id.next_level_but).performClick();
        // On the last puzzle, next shows a toast and the title stays at puzzle 4.
        assertEquals("Last Puzzle", ShadowToast.getTextOfLatestToast());
        assertEquals("पहेली 4", levelNo(game));
    }
}
