/*
 * Models one puzzle as a main word plus its sub-words and splits any of them into Devanagari
 * letter units. getLetters is the core: a Hindi character BreakIterator cuts the string into
 * grapheme clusters, then each cluster holding a virama is merged with the cluster after it so a
 * conjunct counts as one letter. Every other method calls getLetters anew on each use to derive
 * letter counts, words of a given length, the distinct lengths, and rows that stay under ten
 * letters unless a single word is longer.
 */
package com.eldarel.shabdjod;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Locale;

public class WordPuzzle {
    String mainWord;
    ArrayList<String> allSmallWords;

    /**
     * Appends the main word to the caller's own list, not a copy, so the main word becomes its
     * last entry.
     */
    public WordPuzzle(String mainWord, ArrayList<String> allSmallWords) {
        this.mainWord = mainWord;
        this.allSmallWords = allSmallWords;
        allSmallWords.add(mainWord);
    }

    /**
     * num indexes allSmallWords, where the main word sits at the last index.
     */
    public ArrayList<String> getWordLetters(int num){
        return getLetters(allSmallWords.get(num));
    }

    public ArrayList<String> getLetters(String mWord){
        ArrayList<String> allLetterList = new ArrayList<String>();
        // start with an empty list
        BreakIterator iterator = BreakIterator.getCharacterInstance(new Locale("hi", "IN"));
// give it some Hindi to chew on
        iterator.setText(mWord);
        // An empty string gives first 0 and next DONE at once, so the result is an empty list.
        int start = iterator.first();
        for (int end = iterator.next();
             end != BreakIterator.DONE;
             start = end, end = iterator.next()) {
            allLetterList.add(mWord.substring(start, end));
        }

        //now join each cluster containing a virama with the letter after it

        ArrayList<Change> changeArrayList = new ArrayList<>();

        for (int i=0;i<allLetterList.size();i++){
            // The i+1 bound leaves a virama cluster at the very end unmerged. When the previous
            // change sits at i-1, its already merged text is extended, so runs chain: for clusters
            // A, B, C with viramas in A and B the changes are (0, AB) and (1, ABC).
            if(allLetterList.get(i).contains("्") && i+1<allLetterList.size()){
                Change last = changeArrayList.isEmpty() ? null : changeArrayList.get(changeArrayList.size()-1);
                String toAdd = (last!=null && last.index==i-1 ? last.letter : allLetterList.get(i)) + allLetterList.get(i+1);
                changeArrayList.add(new Change(i,toAdd));
            }
        }

        // Each applied change shrinks the list by one, hence the minus i offset. Tracing [A, B,
        // C]: the first change yields [AB, C]; the second, at 1-1=0, replaces AB by ABC and drops
        // C, leaving [ABC].
        for (int i=0;i<changeArrayList.size();i++){
            allLetterList.remove(changeArrayList.get(i).index - i);
            allLetterList.add(changeArrayList.get(i).index - i,changeArrayList.get(i).letter);
            allLetterList.remove(changeArrayList.get(i).index+1 - i);
        }
        return allLetterList;
    }

    public ArrayList<String> getMainWordLetter(){
        return getLetters(mainWord);
    }

    public int getMainWordLen(){
        return getLetters(mainWord).size();
    }

    /**
     * Compares the letter-unit count, not String length, so a conjunct counts as one.
     */
    public ArrayList<String> getWordsAsPerLength(int len){
        ArrayList<String> allWordsOfLength = new ArrayList<>();
        for (int i=0;i<allSmallWords.size();i++){
            if(getLetters(allSmallWords.get(i)).size() == len){
                allWordsOfLength.add(allSmallWords.get(i));
            }
        }
        return allWordsOfLength;
    }

    /**
     * Collects distinct letter counts in first-seen order; word lengths 3, 4, 3 give [3, 4].
     */
    public ArrayList<Integer> wordsLengthData(){
        ArrayList<Integer> wordsLen = new ArrayList<>();

        for (int i=0;i<allSmallWords.size();i++){
            if(!wordsLen.contains(getLetters(allSmallWords.get(i)).size())){
                wordsLen.add(getLetters(allSmallWords.get(i)).size());
            }
        }
        return wordsLen;
    }

    /**
     * A row fills while the running letter total stays below 10, or when the word alone makes up
     * the total, which lets a word of ten or more letters start a row instead of looping forever.
     * On overflow the row is cleared and i steps back so the same word starts a fresh row, so the
     * returned list holds only the last row. Lengths 4, 3, 3, 2: totals 4, 7, then 10 breaks; the
     * third word restarts at 3, then 5, giving a row of two words.
     */
    public ArrayList<ArrayList<String>> getArrOfArr(){
        ArrayList<ArrayList<String>> allWordArr = new ArrayList<>();

        int lenOfChar = 0;
        for (int i=0;i< allSmallWords.size();i++){
            lenOfChar = lenOfChar + getLetters(allSmallWords.get(i)).size();
            if(lenOfChar<10 || lenOfChar == getLetters(allSmallWords.get(i)).size()){
                allWordArr.add(getLetters(allSmallWords.get(i)));
            }else {
                allWordArr.add(getLetters(allSmallWords.get(i)));
                allWordArr.clear();
                i = i -1;
                lenOfChar = 0;
            }
            if(i==allSmallWords.size()-1){
             System.out.println(allWordArr);
            }
        }
        return allWordArr;
    }

    /**
     * Walks the words with the same row breaks as getArrOfArr but counts rows, starting at 1:
     * lengths 4, 3, 3, 2 give 2 lines.
     */
    public int getLines(){
        int lines = 1;
        int lenOfChar = 0;
        ArrayList<ArrayList<String>> allWordArr = new ArrayList<>();

        for (int i=0;i< allSmallWords.size();i++){
            lenOfChar = lenOfChar + getWordLetters(i).size();
            if(lenOfChar<10 || lenOfChar == getWordLetters(i).size()){
                allWordArr.add(getWordLetters(i));
            }else {
                lines = lines +1;
                allWordArr.add(getWordLetters(i));
                allWordArr.clear();
                i = i -1;
                lenOfChar = 0;
            }
        }
        return lines;
    }
}
