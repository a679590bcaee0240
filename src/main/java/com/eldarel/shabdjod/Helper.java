/*
 * Collects shared helpers for the game screens: reading puzzles from the asset file, lists of cell
 * and color resource IDs, confetti, tiled backgrounds, random picks and timed reveal animations.
 * Methods that look up views cast the stored context to an Activity, so it must be one. The
 * no-argument constructor leaves context null, which suits only the methods that take a context
 * argument or need none. The field shownCount is shared by both reveal animations and is never
 * reset, so a sequence that should start at the first view needs a fresh Helper.
 */
package com.eldarel.shabdjod;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class Helper {

    /**
     * Set by the constructor, and replaced by each makeBackGround or makeBackGroundHindi call.
     */
    Context context;
    /**
     * Index of the next view to reveal; it keeps counting up across calls on the same instance.
     */
    int shownCount=0;

    public Helper(){

    }

    Helper(Context context){
        this.context = context;
    }

    /**
     * Each line of the asset is tab-separated: the first field is the main word and the rest are
     * its small words, each kept once in file order. For example, ABC, AB, BC, AB separated by
     * tabs gives main word ABC with small words AB and BC. An IOException is printed, and the
     * puzzles read before it are still returned.
     */
    public ArrayList<WordPuzzle> readWordPuzzles(){
        ArrayList<WordPuzzle> wordPuzzles = new ArrayList<>();
        try {
            InputStream is = context.getAssets().open("shabd.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line=reader.readLine()) != null){
                // Uppercasing happens before the split, so the duplicate check compares uppercased
                // text. An empty line yields a puzzle with an empty main word and no small words.
                String[] wordSet= line.toUpperCase().split("\t");

                ArrayList<String> allSmallWords = new ArrayList<>();
                for(int i=1;i<wordSet.length;i++){
                    if(!allSmallWords.contains(wordSet[i])){
                        allSmallWords.add(wordSet[i]);
                    }
                }
                wordPuzzles.add(new WordPuzzle(wordSet[0],allSmallWords));
            }
            reader.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return wordPuzzles;
    }

    /**
     * Returns 29 mipmap IDs in a fixed order. Several are listed twice, so two positions can map
     * to the same background.
     */
    public ArrayList<Integer> getCellRes(){
        ArrayList<Integer> cellBacks = new ArrayList<>();
        cellBacks.add(R.mipmap.cell_d);
        cellBacks.add(R.mipmap.cell_b);
        cellBacks.add(R.mipmap.cell_k);
        cellBacks.add(R.mipmap.cell_g);
        cellBacks.add(R.mipmap.cell_m);
        cellBacks.add(R.mipmap.cell_e);
        cellBacks.add(R.mipmap.cell_f);
        cellBacks.add(R.mipmap.cell_a);
        cellBacks.add(R.mipmap.cell_j);
        cellBacks.add(R.mipmap.cell_c);
        cellBacks.add(R.mipmap.cell_h);
        cellBacks.add(R.mipmap.cell_l);
        cellBacks.add(R.mipmap.cell_n);
        cellBacks.add(R.mipmap.cell_o);
        cellBacks.add(R.mipmap.cell_p);
        cellBacks.add(R.mipmap.cell_q);
        cellBacks.add(R.mipmap.cell_r);
        cellBacks.add(R.mipmap.cell_s);
        cellBacks.add(R.mipmap.cell_i);
        cellBacks.add(R.mipmap.cell_a);
        cellBacks.add(R.mipmap.cell_c);
        cellBacks.add(R.mipmap.cell_d);
        cellBacks.add(R.mipmap.cell_e);
        cellBacks.add(R.mipmap.cell_f);
        cellBacks.add(R.mipmap.cell_g);
        cellBacks.add(R.mipmap.cell_h);
        cellBacks.add(R.mipmap.cell_j);
        cellBacks.add(R.mipmap.cell_k);
        cellBacks.add(R.mipmap.cell_b);
        return cellBacks;
    }

    /**
     * Needs an Activity layout that holds viewKonfetti. The emitter area reaches 50 px beyond each
     * edge of the view, using its size at call time, so a view not yet laid out has 0 width and
     * height and confetti starts around its top-left corner. Particles fly in any direction, fade,
     * live 2 seconds, and are emitted at 200 per second for 3 seconds.
     */
    public void konfettiCelebration(){
        KonfettiView konfettiView = ((Activity) context).findViewById(R.id.viewKonfetti);
        konfettiView.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA,Color.RED,context.getResources().getColor(R.color.sky_blue))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 3f)

                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE, Shape.RECT)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, konfettiView.getHeight() + 50f)
                .streamFor(200, 3000L);
    }

    /**
     * Sorts in place by how many small words each puzzle has, fewest first. Collections.sort is
     * stable, so puzzles with equal counts keep their file order.
     */
    public void sortSmallWordsByLength(ArrayList<WordPuzzle> wordPuzzles) {
        Collections.sort(wordPuzzles, new Comparator<WordPuzzle>() {
            @Override
            public int compare(WordPuzzle o1, WordPuzzle o2) {
                return o1.allSmallWords.size()-o2.allSmallWords.size();
            }
        });
    }

    /**
     * Returns 23 color resource IDs in a fixed order. These are resource IDs, not color values, so
     * they must be resolved through resources before drawing.
     */
    public ArrayList<Integer> getColors(){
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(R.color.c_a);
        colors.add(R.color.c_g);
        colors.add(R.color.c_v);
        colors.add(R.color.c_i);
        colors.add(R.color.c_c);
        colors.add(R.color.c_d);
        colors.add(R.color.c_e);
        colors.add(R.color.c_f);
        colors.add(R.color.c_h);
        colors.add(R.color.c_j);
        colors.add(R.color.c_k);
        colors.add(R.color.c_l);
        colors.add(R.color.c_m);
        colors.add(R.color.c_n);
        colors.add(R.color.c_o);
        colors.add(R.color.c_p);
        colors.add(R.color.c_b);
        colors.add(R.color.c_q);
        colors.add(R.color.c_r);
        colors.add(R.color.c_s);
        colors.add(R.color.c_t);
        colors.add(R.color.c_u);
        colors.add(R.color.c_w);

        return colors;
    }

    /**
     * Fills back_lin with a grid of empty ImageViews: one row per 100 px of screen height and one
     * cell per 100 px of width, rounded down. Every row and cell has weight 1, so all cells share
     * the space equally; a 1080 by 2340 screen gives 23 rows of 10 cells. A screen under 100 px in
     * either direction adds no cells, and a second call adds more rows after the existing ones.
     */
    public void makeBackGround(Context c){
        context = c;
        ArrayList<ImageView> ivList = new ArrayList<>();
        RelativeLayout relativeLayout = null;
        LinearLayout.LayoutParams relLayoutParam;
        LinearLayout backLinearLayout = ((Activity) context).findViewById(R.id.back_lin);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPx = context.getResources().getDisplayMetrics().widthPixels;
        int heightPx = context.getResources().getDisplayMetrics().heightPixels;

        for(int i=0;i<heightPx/100;i++)
        {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayoutParam.weight = 1f;
            linearLayout.setLayoutParams(linearLayoutParam);

            for(int j=0;j<widthPx/100;j++){
                ImageView iv = null;

                relativeLayout = new RelativeLayout(context);
                iv = new ImageView(context);

                relLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                relLayoutParam.weight = 1f;
                relLayoutParam.gravity = Gravity.CENTER;
                relativeLayout.setLayoutParams(relLayoutParam);

                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                iv.setLayoutParams(rp);

                ivList.add(iv);

                relativeLayout.addView(iv);
                linearLayout.addView(relativeLayout);
            }
            backLinearLayout.addView(linearLayout);
        }
        backLinearLayout.setGravity(Gravity.CENTER);
    }

    /**
     * Builds the same grid as makeBackGround, but each cell holds a black TextView at size 20 and
     * 80% opacity, showing a random syllable from getRandomLetter.
     */
    public void makeBackGroundHindi(Context c){
        context = c;
        ArrayList<TextView> tvList = new ArrayList<>();
        RelativeLayout relativeLayout = null;
        LinearLayout.LayoutParams relLayoutParam;
        LinearLayout backLinearLayout = ((Activity) context).findViewById(R.id.back_lin);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPx = context.getResources().getDisplayMetrics().widthPixels;
        int heightPx = context.getResources().getDisplayMetrics().heightPixels;

        for(int i=0;i<heightPx/100;i++)
        {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayoutParam.weight = 1f;
            linearLayout.setLayoutParams(linearLayoutParam);

            for(int j=0;j<widthPx/100;j++){
                TextView tv = null;

                relativeLayout = new RelativeLayout(context);
                tv = new TextView(context);

                relLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                relLayoutParam.weight = 1f;
                relLayoutParam.gravity = Gravity.CENTER;
                relativeLayout.setLayoutParams(relLayoutParam);

                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                tv.setLayoutParams(rp);

                tv.setAlpha(0.8f);
                tv.setTextSize(20);
                tv.setTextColor(Color.BLACK);
                rp.addRule(Gravity.CENTER);
                tv.setText(getRandomLetter());

                relativeLayout.addView(tv);
                linearLayout.addView(relativeLayout);
            }
            backLinearLayout.addView(linearLayout);
        }
        backLinearLayout.setGravity(Gravity.CENTER);
    }

    /**
     * Picks uniformly from the space-separated syllables. Math.random() is always below 1, so the
     * index stays between 0 and length-1.
     */
    public String getRandomLetter() {

        String[] hindi_words = "आ की सु पि त न जा लो भू ई ज्ञ".split(" ");
        return hindi_words[(int) (Math.random() * hindi_words.length)];
    }

    /**
     * Picks one of the seven fixed angles uniformly.
     */
    public int getRandomAngle() {
        int[] angs = {10, 24, 67, 240, 157, 75, 312};
        return angs[(int) (Math.random() * angs.length)];
    }

    /**
     * Each color channel lands between 0 and 254, because Math.random() times 255 is truncated;
     * alpha stays fully opaque.
     */
    public int getRandomCol() {
        int r = (int) (Math.random() * 255);
        int g = (int) (Math.random() * 255);
        int b = (int) (Math.random() * 255);
        int a = 255;

        return Color.argb(a, r, g, b);
    }

    /**
     * Reveals one text view every 100 ms with the scale animation, starting at shownCount. The
     * Handler binds to the calling thread's Looper, so this must be called on a Looper thread such
     * as the UI thread. The runnable reschedules itself only while views remain, so an empty list,
     * or a count already past the end, shows nothing.
     */
    public void animateTVs(final ArrayList<RelTv> relTvs, final Context context) {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                //Do something after 100ms
                if(shownCount < relTvs.size()){

                    relTvs.get(shownCount).textView.setVisibility(View.VISIBLE);

                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale);
                    relTvs.get(shownCount).textView.startAnimation(anim);
                    shownCount++;
                }
                if(shownCount < relTvs.size()) handler.postDelayed(this, 100);
            }
        });
    }

    /**
     * Does the same stepwise reveal for image views, using home_scale_word_find and a 250 ms step.
     * It shares shownCount with animateTVs, so running both on one instance continues from where
     * the other stopped.
     */
    public void animateStarIv(final ArrayList<ImageView> ivs, final Context context) {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(shownCount < ivs.size()){

                    ivs.get(shownCount).setVisibility(View.VISIBLE);

                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.home_scale_word_find);
                    ivs.get(shownCount).startAnimation(anim);
                    shownCount++;
                }
                if(shownCount < ivs.size()) handler.postDelayed(this, 250);
            }
        });
    }
}
