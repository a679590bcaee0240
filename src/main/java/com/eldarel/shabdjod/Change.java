/*
 * Holds one list position and the letter text to put there.
 */
package com.eldarel.shabdjod;

public class Change
{
    int index;
    String letter;

    public Change(int index, String letter) {
        this.index = index;
        this.letter = letter;
    }
}
