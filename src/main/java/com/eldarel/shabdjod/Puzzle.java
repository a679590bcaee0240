/*
 * Represents one word on the game board. It splits the word into display letters, fills its row of
 * cell views with them while keeping them hidden, and reveals them either all at once when solved
 * or one at a time as hints. relTvs must be assigned before setRelRes, puzSolved or showHint run,
 * and it is matched by index to wordLetters.
 */
package com.eldarel.shabdjod;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Interpolator;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Locale;

public class Puzzle {

    Context context;
    boolean solved;
    ArrayList<RelTv> relTvs;
    ArrayList<String> wordLetters;
    String word;
    int res;

    public Puzzle(){

    }

    public Puzzle(boolean solved, String word,Context context){
        this.word = word;
        this.solved = solved;
        this.context = context;
        wordLetters = getLetters(word);
        System.out.println("Word "+wordLetters);
    }

    /**
     * Expects wordLetters to have at least as many entries as relTvs. Each cell gets the res
     * background and its letter, which stays hidden until the word is solved or hinted.
     */
    public void setRelRes(){
        for(int i=0;i<relTvs.size();i++){
            relTvs.get(i).rel.setBackgroundResource(res);
            relTvs.get(i).textView.setVisibility(View.INVISIBLE);
            relTvs.get(i).textView.setText(wordLetters.get(i));
        }
    }

    /**
     * Points are shown only when the solved index equals levelRunning. A fresh Helper starts its
     * reveal counter at 0, so every letter animates in.
     */
    public void puzSolved(int index,int levelRunning){
        solved = true;
        for(int i=0;i<relTvs.size();i++){
            relTvs.get(i).textView.setTextColor(Color.BLACK);
        }
        if(index == levelRunning)new Utility().showPoints(relTvs.get(0).textView,R.mipmap.two_points,context);

        new Helper().animateTVs(relTvs,context);

    }

    /**
     * Reveals only the first hidden letter, in white, and charges 10 coins. When every letter is
     * already visible, nothing happens and no coins are taken.
     */
    public void showHint(Coin coin){
        for(int i=0;i<relTvs.size();i++){
            if(relTvs.get(i).textView.getVisibility() == View.INVISIBLE){
                relTvs.get(i).textView.setVisibility(View.VISIBLE);
                relTvs.get(i).textView.setTextColor(Color.WHITE);
                doBounceAnimation(relTvs.get(i).textView);
                new Utility().showPoints(relTvs.get(i).textView,R.mipmap.loose_ten,context);
                coin.decreaseHintValue();
                break;
            }
        }
    }

    public ArrayList<String> getLetters(String string) {
        ArrayList<String> characters = new ArrayList<>();
        // Splits the string into user-perceived characters using Hindi locale rules.
        BreakIterator breakIterator = BreakIterator.getCharacterInstance(new Locale("hi", "IN"));
        breakIterator.setText(string);
        int start = breakIterator.first();
        int end = breakIterator.next();
        while (end != BreakIterator.DONE) {
            characters.add(string.substring(start, end));
            start = end;
            end = breakIterator.next();
        }
        // join each cluster carrying a virama with the one that follows it
        ArrayList<Change> changes = new ArrayList<>();
        String temp="";
        for(int i=0;i<characters.size();i++){
            if(characters.get(i).contains("्") && i+1<characters.size()){
                // In a run of virama clusters, temp keeps growing: if the previous change was at
                // i-1, its text is extended; otherwise a new run starts at this cluster. For
                // example, X्, Y्, Z gives the changes (0, X्Y्) and (1, X्Y्Z).
                temp = (changes.size()>0 && changes.get(changes.size()-1).index==i-1 ? temp : characters.get(i))+characters.get(i+1);
                changes.add(new Change(i,temp));
            }
        }
        // Each applied change has already shrunk the list by one, hence the -i offset. Continuing
        // the example, step 0 turns X्, Y्, Z into X्Y्, Z, and step 1 turns that into X्Y्Z. A
        // virama cluster at the very end, with nothing after it, is left as is.
        for(int i=0;i<changes.size();i++){
            characters.remove((changes.get(i).index)-i);
            characters.add(changes.get(i).index-i,changes.get(i).letter);
            characters.remove((changes.get(i).index)+1-i);
        }
        return characters;

    }

    public void doBounceAnimation(View targetView) {

        Interpolator interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                return getPowOut(v, 2);
            }
        };

        // Moves the view up 25 px and back down. With one repeat it bounces twice, each pass
        // taking 600 ms after a 100 ms start delay.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", 0, -25 , 0);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(100);
        animator.setDuration(600);
        animator.setRepeatCount(1);
        animator.start();
    }

    /**
     * Ease-out curve 1-(1-t)^pow. With pow 2, t = 0.5 gives 0.75, so the motion starts fast and
     * then slows.
     */
    private float getPowOut(float elapsedTimeRate, double pow) {
        return ((float) (1 - Math.pow(1 - elapsedTimeRate, pow)));
    }

}
