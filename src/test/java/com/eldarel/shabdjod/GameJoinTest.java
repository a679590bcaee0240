/*
 * Drives the game screen as a player would: each test starts the app and opens a level through
 * Play, then drags across letters, clicks buttons or presses back. It checks the visible views,
 * the word counter, the coins and which sounds the sound pool played. The helpers below turn text
 * views and the letter circle into plain strings for the assertions. The only state a test sets up
 * is app preferences, such as the coin count, which must be written before startApp so the game
 * reads them when it is created.
 */
package com.eldarel.shabdjod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameJoinTest {

    /**
     * Reads a TextView by id as a String; the cast fails if the id names a different kind of view.
     */
    private static String text(GameJoin game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static List<String> letters(GameJoin game) {
        List<String> letters = new ArrayList<>();
        // The letter circle is the first child of main_word_rel, and each of its children is read
        // as one letter TextView, so the list keeps on-screen child order.
        RelativeLayout circle = (RelativeLayout) ((ViewGroup) game.findViewById(R.id.main_word_rel)).getChildAt(0);
        for (int i = 0; i < circle.getChildCount(); i++) letters.add(((TextView) circle.getChildAt(i)).getText().toString());
        return letters;
    }

    @Test
    public void openingALevelShowsItsCellsCounterCoinsAndLetters() {
        // Written before startApp so the game starts with 7 coins.
        Play.prefs().edit().putInt("coins", 7).apply();
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        assertEquals("पहेली 1", text(game, R.id.level_no_tv));
        // Level 0 has four words to find and none are found yet.
        assertEquals("0 / 4", text(game, R.id.no_of_words_tv));
        assertEquals("7", text(game, R.id.coins_tv));
        LinearLayout rows = game.findViewById(R.id.ans_words_lin);
        assertEquals(4, rows.getChildCount());
        // One row per word here, with one cell per letter: the first word has two cells and the
        // fourth has three.
        assertEquals(2, ((ViewGroup) rows.getChildAt(0)).getChildCount());
        assertEquals(3, ((ViewGroup) rows.getChildAt(3)).getChildCount());
        List<String> shown = letters(game);
        // Sorted so the check does not depend on the circle's order, which refresh changes.
        Collections.sort(shown);
        List<String> expected = new ArrayList<>(Arrays.asList("क", "म", "ल"));
        Collections.sort(expected);
        assertEquals(expected, shown);
    }

    @Test
    public void aLevelOfManyWordsLaysItsCellsOutInRowsOfUnderTenLetters() {
        GameJoin game = Play.openLevel(Play.startApp(), 1);
        LinearLayout rows = game.findViewById(R.id.ans_words_lin);
        // कर सर रस तक | रत तर कस | कसरत
        assertEquals(3, rows.getChildCount());
        // Four two-letter words give 8 cells, plus 3 more children between them, so the first row
        // has 11 children.
        assertEquals(4 * 2 + 3, ((ViewGroup) rows.getChildAt(0)).getChildCount());
        assertEquals(4, ((ViewGroup) rows.getChildAt(2)).getChildCount());
        // The level's letters are the four distinct letters of its longest word.
        assertEquals(4, letters(game).size());
    }

    @Test
    public void draggingAHiddenWordRevealsItOnceAndOtherWordsCountNothing() {
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        Play.drag(game, "कम");
        // One word found gives "1 / 4"; coins start from nothing stored and rise by 2 per found
        // word, so they show 2.
        assertEquals("1 / 4", text(game, R.id.no_of_words_tv));
        assertEquals("2", text(game, R.id.coins_tv));
        // Lets the reveal run for 500 ms so that every cell of the first word is visible before
        // the check.
        Play.wait(500);
        for (RelTv cell : game.puzzles.get(0).relTvs) assertEquals(View.VISIBLE, cell.textView.getVisibility());
        assertEquals("क", game.puzzles.get(0).relTvs.get(0).textView.getText().toString());
        // The second word's cells stay hidden.
        assertEquals(View.INVISIBLE, game.puzzles.get(1).relTvs.get(0).textView.getVisibility());

        Play.drag(game, "कम");
        // Repeating a found word shows the already-found message and leaves the count at one.
        assertEquals("ये शब्द पहले मिल चुका है !", text(game, R.id.error_mess_tv));
        assertEquals("1 / 4", text(game, R.id.no_of_words_tv));

        // Clears the sound log so the buzzer check below sees only this drag.
        shadowOf(game.soundPlay.soundPool).clearPlayed();
        // These letters belong to the level but do not form one of its words, so nothing is
        // counted and the buzzer plays.
        Play.drag(game, "मक");
        assertEquals("1 / 4", text(game, R.id.no_of_words_tv));
        assertEquals("2", text(game, R.id.coins_tv));
        assertTrue(shadowOf(game.soundPlay.soundPool).wasResourcePlayed(R.raw.buzzer));
    }

    @Test
    public void refreshLaysTheSameLettersOutInANewOrder() {
        GameJoin game = Play.openLevel(Play.startApp(), 3);
        List<String> before = letters(game);
        View sound = game.findViewById(R.id.sound_iv);
        // The refresh button is taken as the sibling that comes right after the sound button in
        // the same parent.
        View refresh = ((ViewGroup) sound.getParent()).getChildAt(((ViewGroup) sound.getParent()).indexOfChild(sound) + 1);
        boolean moved = false;
        // A shuffle can give the same order again, so the test tries up to five times before it
        // fails.
        for (int i = 0; i < 5 && !moved; i++) {
            refresh.performClick();
            moved = !letters(game).equals(before);
        }
        assertTrue(moved);
        List<String> after = letters(game);
        Collections.sort(before);
        Collections.sort(after);
        // After sorting, the lists are equal: refresh only reorders the letters.
        assertEquals(before, after);
        // A drag after refresh still finds a word, so touches follow the letters' new positions;
        // level 3 has seven words.
        Play.drag(game, "नमक");
        assertEquals("1 / 7", text(game, R.id.no_of_words_tv));
    }

    @Test
    public void soundButtonTurnsSoundOffAndOn() {
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        View sound = game.findViewById(R.id.sound_iv);
        // The first click mutes; the icon is checked by the mipmap resource it was created from.
        sound.performClick();
        assertEquals(R.mipmap.mute, shadowOf(((ImageView) sound).getDrawable()).getCreatedFromResId());
        shadowOf(game.soundPlay.soundPool).clearPlayed();
        Play.drag(game, "मक");
        // While muted, a wrong word plays no buzzer.
        assertFalse(shadowOf(game.soundPlay.soundPool).wasResourcePlayed(R.raw.buzzer));

        sound.performClick();
        assertEquals(R.mipmap.unmute, shadowOf(((ImageView) sound).getDrawable()).getCreatedFromResId());
        Play.drag(game, "मक");
        // The log was not cleared again, but the muted drag recorded no buzzer, so this hit comes
        // from the drag after unmuting.
        assertTrue(shadowOf(game.soundPlay.soundPool).wasResourcePlayed(R.raw.buzzer));
    }

    private static Dialog pressBack(GameJoin game) {
        // Sends a full back press, down then up, and returns the confirmation dialog it opens,
        // failing if no dialog is showing.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAsksFirstThenNoStaysAndYesShowsTheAdAndLeaves() {
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        Dialog dialog = pressBack(game);
        // No closes the dialog and keeps the game screen open.
        dialog.findViewById(R.id.noSaveIv).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        dialog = pressBack(game);
        dialog.findViewById(R.id.yesSaveIv).performClick();
        assertFalse(dialog.isShowing());
        // After yes, the held interstitial is null and the activity is finishing.
        assertNull(game.adDisplay.mInterstitialAd);
        assertTrue(game.isFinishing());
    }
}
