package com.eldarel.shabdjod;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** The letter rules a level rests on; plain JUnit, so that the timeout stops a loop that never ends. */
public class WordPuzzleTest {

    @Test(timeout = 10000)
    public void lettersJoinEachViramaWithWhatFollowsAndALongWordTakesItsOwnRow() {
        // 11 letters, too many to share a row, so कम and it take two rows.
        WordPuzzle puzzle = new WordPuzzle("कमलनयनअनवरत", new ArrayList<>(Arrays.asList("कम")));
        for (String word : new String[] {"जगत्", "अस्त्र"}) {
            // WordPuzzle and Puzzle must split letters the same way.
            assertEquals(puzzle.getLetters(word), new Puzzle().getLetters(word));
        }
        assertEquals(Arrays.asList("ज", "ग", "त्"), puzzle.getLetters("जगत्"));
        assertEquals(Arrays.asList("अ", "स्त्र"), puzzle.getLetters("अस्त्र"));
        assertEquals(2, puzzle.getLines());
    }
}
