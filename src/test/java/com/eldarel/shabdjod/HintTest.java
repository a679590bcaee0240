/*
 * Checks the hint button and its coin costs. A hint reveals the next hidden letter for ten coins;
 * with fewer coins it opens a dialog that offers a rewarded ad. Coins are seeded in app
 * preferences before startApp, words are found with Play.drag, and dialogs are read from
 * Robolectric's latest-dialog record. The ad load and reload are tasks posted to the main looper,
 * so Play.wait decides whether a new ad is ready when the dialog opens.
 */
package com.eldarel.shabdjod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HintTest {

    private static String coins(GameJoin game) {
        return ((TextView) game.findViewById(R.id.coins_tv)).getText().toString();
    }

    /**
     * Visibility of one answer cell: the word's index in puzzles, then the letter's index within
     * that word.
     */
    private static int visibility(GameJoin game, int word, int letter) {
        return game.puzzles.get(word).relTvs.get(letter).textView.getVisibility();
    }

    private static Dialog hint(GameJoin game) {
        game.findViewById(R.id.hint_view_Iv).performClick();
        // Returns the latest dialog, which can be one left from an earlier call when this click
        // opened none.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachHintShowsTheNextLetterOfTheFirstUnsolvedWordForTenCoins() {
        Play.prefs().edit().putInt("coins", 25).apply();
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        Play.drag(game, "कम");
        // 25 plus 2 for the found word gives 27, the starting point for the hint costs below.
        assertEquals("27", coins(game));

        hint(game);
        // Word 0 is solved, so the hint goes to word 1 and shows its first letter; 27 less 10 is
        // 17.
        assertEquals("17", coins(game));
        assertEquals(View.VISIBLE, visibility(game, 1, 0));
        assertEquals(View.INVISIBLE, visibility(game, 1, 1));
        hint(game);
        assertEquals("7", coins(game));
        // The second hint shows the next letter of the same word; 17 less 10 is 7.
        assertEquals(View.VISIBLE, visibility(game, 1, 1));
        assertEquals("ल", game.puzzles.get(1).relTvs.get(1).textView.getText().toString());
        // Word 2 still shows nothing.
        assertEquals(View.INVISIBLE, visibility(game, 2, 0));
        // Both hints were paid for, so no ad dialog is open.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withFewCoinsTheAdDialogOffersTheAdAndWatchingItGivesTwenty() {
        // Nine coins is one short of the ten a hint costs, so the hint opens the ad dialog and
        // reveals nothing.
        Play.prefs().edit().putInt("coins", 9).apply();
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        Dialog dialog = hint(game);
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, visibility(game, 0, 0));
        TextView ok = dialog.findViewById(R.id.ok_view_ad_tv);
        assertEquals("एड देखें", ok.getText().toString());
        ok.performClick();
        assertFalse(dialog.isShowing());
        // Watching the ad adds 20, so 9 becomes 29, both on screen and in preferences.
        assertEquals("29", coins(game));
        assertEquals(29, Play.prefs().getInt("coins", 0));

        // the next ad is still loading
        hint(game);
        // 29 pays for two hints, leaving 19 and then 9, so the third hint finds too few coins.
        hint(game);
        dialog = hint(game);
        assertEquals("एड लोड नहीं हुआ है", ((TextView) dialog.findViewById(R.id.ok_view_ad_tv)).getText().toString());
        // With no ad to show, the no button is hidden and only cancel is left.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.no_view_but).getVisibility());
        dialog.findViewById(R.id.ok_view_ad_tv).performClick();
        // Clicking ok when no ad is ready gives no coins.
        assertEquals("9", coins(game));
        dialog.findViewById(R.id.view_hint_cancel_but).performClick();
        assertFalse(dialog.isShowing());

        // Runs the posted load task, which delivers the next ad, so the dialog offers it again.
        Play.wait(0);
        dialog = hint(game);
        assertEquals("एड देखें", ((TextView) dialog.findViewById(R.id.ok_view_ad_tv)).getText().toString());
        // No closes the dialog without watching, so the coins stay at 9.
        dialog.findViewById(R.id.no_view_but).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("9", coins(game));
    }

    @Test
    public void coinsAreKeptWhenTheAppStartsAgain() {
        GameJoin game = Play.openLevel(Play.startApp(), 0);
        // With no coins stored, one found word gives 2, which must still be read after finish and
        // a fresh start.
        Play.drag(game, "कल");
        assertEquals("2", coins(game));
        game.finish();
        assertEquals("2", coins(Play.openLevel(Play.startApp(), 0)));
    }
}
