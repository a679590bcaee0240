/*
 * Holds the app-wide static puzzle list, null until assigned, and two string key constants.
 */
package com.eldarel.shabdjod;

import java.util.ArrayList;

public class Util {
    public static ArrayList<WordPuzzle> wordPuzzles;
    public static final String POSITION = "position";
    public static String WordsSaved = "wordsSaved";
}
