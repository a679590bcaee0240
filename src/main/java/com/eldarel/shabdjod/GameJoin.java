/*
 * Runs one word-join puzzle screen: the player swipes across shuffled letter tiles of a main word,
 * and the swiped letters are matched against the puzzle's smaller words. A swipe goes from
 * CanvasDrawLine through checkTouchedTv, which builds the guess, to checkWordExistsInSmallWords,
 * which marks a word solved, awards coins, and on the last word stores level progress and opens
 * the win dialog. startGame rebuilds the whole board for the current index: the answer grid in
 * setWords and the letter tiles in setLetersMainWord. Shared state includes index, the per-swipe
 * lists allTouchedTvText and map, the solved counter, and the "levelRunning" preference that marks
 * the furthest unlocked level. Hints cost coins, and when coins run short a rewarded interstitial
 * ad, loaded after MobileAds initialises, can earn more.
 */
package com.eldarel.shabdjod;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class GameJoin extends AppCompatActivity implements OnUserEarnedRewardListener  {
    SharedPreferences sharedPreferences;
    ArrayList<WordPuzzle> allWordPuzzles;
    WordPuzzle wordPuzzle;
    RelativeLayout mainWordRel;
    LinearLayout wordsLin;
    ImageView canvasIv;
    ImageView soundIv;
    ImageView hintIv;
    /**
     * Letters picked during the current swipe, in touch order; concatenating them gives the guess,
     * and the list is cleared after each check.
     */
    ArrayList<String> allTouchedTvText = new ArrayList<>();
    Bitmap bitmap;
    Canvas canvas;
    Paint paint;
    /**
     * Last touch point of the swipe, so each move event draws only the segment from the previous
     * point to the new one.
     */
    float downX =0 , downY = 0, moveX = 0, moveY = 0;
    TextView guessWordTv, levelNoTv, coinsTV, rightNoTv, errorMessTv;
    ArrayList<TextView> allMainWordLeterTv = new ArrayList<>();
    /**
     * Tracks for each main-word tile whether it was already picked in the current swipe, so one
     * tile adds its letter at most once per swipe; every tile must be a key or the unboxing in
     * checkTouchedTv fails.
     */
    HashMap<TextView, Boolean> map;
    boolean sound = true;
    boolean hintViewed = false;
    /**
     * hintCounter counts hints used on this puzzle and lowers the star rating in
     * showStarsLevelFin; all three are reset by startGame.
     */
    int starsGot = 0, hintCounter, hintAdCounter;
    ArrayList<Puzzle> puzzles;
    int index, count = 0;
    MediaPlayer mp;
    Context context;
    SoundPlay soundPlay;
    AdDisplay adDisplay;
    /**
     * levelRunning mirrors the "levelRunning" preference, the index of the furthest unlocked
     * puzzle; rightWordCounter counts words found in the current puzzle.
     */
    int levelRunning, rightWordCounter;
    Coin coin;
    int rewardHints = 0;
    Animation buttonClickAnim;
    ImageView nextIvGameAct;



    private RewardedInterstitialAd rewardedInterstitialAd;
    private String TAG = "MainActivity";
    /**
     * True only between a successful load and the next loadAd call; showAdDialog uses it to choose
     * the OK button's label.
     */
    boolean adLoaded;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i(TAG, "User earned reward.");
        rewardHints = 3;
    }

    /**
     * Starts an asynchronous rewarded-interstitial load; the result arrives through the callback,
     * so adLoaded stays false until onAdLoaded runs.
     */
    public void loadAd() {
        adLoaded = false;
        RewardedInterstitialAd.load(this, context.getResources().getString(R.string.rewarded_interst_unit_id),
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                        Log.d(TAG, "Ad was loaded.");
                        rewardedInterstitialAd = ad;
                        adLoaded = true;
                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                // A fresh load is requested as soon as an ad is dismissed; since
                                // loading completes through a later callback, clearing the field
                                // on the next line happens before any new ad is stored.
                                loadAd();
                                rewardedInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                rewardedInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedInterstitialAd = null;
                    }
                });
    }

    /**
     * Confirms leaving the screen: "no" only closes the dialog, while "yes" shows an ad through
     * AdDisplay and then finishes the activity.
     */
    public void exitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogLayout = inflater.inflate(R.layout.dialog_exit, null);
        builder.setView(dialogLayout);

        final AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView yesBut = dialogLayout.findViewById(R.id.yesSaveIv);
        TextView noBut = dialogLayout.findViewById(R.id.noSaveIv);

        noBut.setOnClickListener(v -> {
            soundPlay.playClickSound();
            alert.dismiss();
        });

        yesBut.setOnClickListener(v -> {
            soundPlay.playClickSound();
            alert.dismiss();
            adDisplay.displayAd(false);
            finish();
        });
        alert.show();
    }

    @Override
    public void onBackPressed() {
        exitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(soundPlay!=null)
        soundPlay.releaseSoundPool();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mp!=null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    /**
     * Must run after setContentView, since every view is looked up here. context is set first
     * because SoundPlay, AdDisplay and the dialogs use it, and initializeCanvas needs canvasIv and
     * mainWordRel already found.
     */
    public void initalize() {
        context = this;
        wordsLin = findViewById(R.id.ans_words_lin);
        mainWordRel = findViewById(R.id.main_word_rel);
        guessWordTv = findViewById(R.id.guess_word_tv);
        canvasIv = findViewById(R.id.image_view_canvas);
        levelNoTv = findViewById(R.id.level_no_tv);
        hintIv = findViewById(R.id.hint_view_Iv);
        soundIv = findViewById(R.id.sound_iv);
        errorMessTv = findViewById(R.id.error_mess_tv);
        coinsTV = findViewById(R.id.coins_tv);
        nextIvGameAct = findViewById(R.id.next_but_game_activity);
        soundPlay = new SoundPlay(context,sound);
        adDisplay = new AdDisplay(context);
        initializeCanvas();
        allWordPuzzles = Util.wordPuzzles;
        sharedPreferences = getSharedPreferences("com.eldarel.shabdjod", MODE_PRIVATE);
        // The puzzle to open comes from the launching intent and defaults to the first puzzle.
        index = getIntent().getIntExtra(Util.POSITION, 0);
        levelRunning = sharedPreferences.getInt("levelRunning", 0);
        wordPuzzle = allWordPuzzles.get(index);
        coin = new Coin(coinsTV, sharedPreferences);
        buttonClickAnim= AnimationUtils.loadAnimation(context, R.anim.but_scale);
        rightNoTv = findViewById(R.id.no_of_words_tv);
        // The first ad load waits until the Mobile Ads SDK reports that initialisation is
        // complete.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadAd();
                }
            });
    }

    /**
     * Offers a rewarded ad when the player lacks coins for a hint. With no ad loaded, the OK label
     * changes and the cancel button is hidden, leaving the corner cancel icon as the way out.
     */
    public void showAdDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.view_ad, null);
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        final android.app.AlertDialog alert = dialogBuilder.create();

        ImageView ct = dialogView.findViewById(R.id.view_hint_cancel_but);

        ct.setOnClickListener(v -> {
            alert.cancel();
            alert.dismiss();
            soundPlay.playClickSound();
        });
        alert.show();

        Button ok = dialogView.findViewById(R.id.ok_view_ad_tv);
        Button cancle = dialogView.findViewById(R.id.no_view_but);

        if(adLoaded){
            ok.setText("एड देखें");
        }else {
            ok.setText("एड लोड नहीं हुआ है");
            cancle.setVisibility(View.INVISIBLE);
        }

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
                alert.dismiss();
                soundPlay.playClickSound();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing while no ad object is held; a reward earned from the shown ad is
                // credited as coins through Coin, not as hints.
                if (rewardedInterstitialAd != null) {
                    alert.dismiss();
                    alert.cancel();
                    rewardedInterstitialAd.show((Activity) context, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            coin.addValueByAdWatch();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; initalize must then run before
        // startGame, because startGame uses the views and the puzzle it loads.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_join);
        initalize();
        startGame();
    }

    /**
     * Sizes the answer area to the screen height minus 270 dp and centres the word rows inside it.
     * Density is truncated to an int, so 2.75 becomes 2; at 1920 px high and density 3, the area
     * is 1920 − 810 = 1110 px tall with 10 dp side margins.
     */
    public void alignAnsRelCenter() {
        RelativeLayout ll = findViewById(R.id.ans_lin_parent_rel);
        int h = getResources().getDisplayMetrics().heightPixels;
        int density = (int) getResources().getDisplayMetrics().density;
        int avilHeight = h - 270 * density;
        int margin = 10 * density;
        System.out.println("height avail " + avilHeight + " h = " + h);
        RelativeLayout.LayoutParams pamas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, avilHeight);
        pamas.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pamas.setMargins(margin, 30 * density, margin, margin);
        ll.setLayoutParams(pamas);
        ll.setBackgroundColor(Color.WHITE);

        RelativeLayout.LayoutParams linparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        wordsLin.setGravity(Gravity.CENTER);

        wordsLin.setLayoutParams(linparams);
    }

    /**
     * Builds the answer grid: one Puzzle per small word, one horizontal row per line, and one
     * square cell per letter. Tile size starts at screen width / 11 with a 2% margin, so 1080 px
     * gives 98 px tiles and a margin of 196 / 100 = 1 px.
     */
    public void setWords() {
        wordPuzzle = allWordPuzzles.get(index);
        puzzles = new ArrayList<>();
        for (int i = 0; i < wordPuzzle.allSmallWords.size(); i++) {
            Puzzle p = new Puzzle(false, wordPuzzle.allSmallWords.get(i), context);
            puzzles.add(p);
        }
        int lines = wordPuzzle.getLines();
        float tvtextSize = 18f;

        int viewAvailHeight = getResources().getDisplayMetrics().heightPixels - 270 * (int) getResources().getDisplayMetrics().density;
        int w = getResources().getDisplayMetrics().widthPixels;

        int totalAvailableLeter = 11;
        int tvDimention = w / totalAvailableLeter;
        int marg = (tvDimention * 2) / 100;

        // With more rows than 11, tiles are sized to fit the height instead, so at 1110 px and 12
        // rows each tile is (1110 − 12) / 12 = 91 px; otherwise a row may hold up to 10 letters.
        if (lines > totalAvailableLeter) {
            tvDimention = (viewAvailHeight - marg * lines) / lines;
        } else {
            totalAvailableLeter--;
        }

        // Short puzzles of at most six words get one word per row with larger tiles (width / 8)
        // and larger text, and the row count becomes the word count.
        if (wordPuzzle.allSmallWords.size() < 7) {
            lines = wordPuzzle.allSmallWords.size();
            tvDimention = w / 8;
            tvtextSize = 23f;
        }

        rightNoTv = findViewById(R.id.no_of_words_tv);
        rightNoTv.setText(rightWordCounter+" / "+wordPuzzle.allSmallWords.size());
        wordsLin.removeAllViews();
        ArrayList<LinearLayout> allLinearLayouts = new ArrayList<LinearLayout>();
        for (int i = 0; i < lines; i++) {
            System.out.println("lines " + i);
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams linearLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(linearLParams);
            linearLParams.setMargins(marg, marg * 4, marg, marg);
            linearLParams.gravity = Gravity.CENTER;
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            allLinearLayouts.add(linearLayout);
            wordsLin.addView(linearLayout);
        }

        // Packs words greedily into rows: the running letter count must stay below
        // totalAvailableLeter. With a limit of 10 and words of 3, 4 and 3 letters, the running
        // counts are 3 and 7, then 10 is not below 10, so the third word retries on the next row,
        // where it starts at 3. The row index j must stay below the row count from getLines.
        if (wordPuzzle.allSmallWords.size() > 6) {
            int j = 0, totalWordLength = 0;
            for (int i = 0; i < wordPuzzle.allSmallWords.size(); i++) {
                System.out.println("word " + wordPuzzle.mainWord);
                int wl = wordPuzzle.getWordLetters(i).size();

                totalWordLength += wl;
                if (totalWordLength < totalAvailableLeter) {
                    puzzles.get(i).relTvs = makeTextViewsInside(tvtextSize, allLinearLayouts.get(j), wordPuzzle.getWordLetters(i).size(), tvDimention);
                    // Each word takes the cell background at its own index from Helper, so that
                    // list needs at least as many entries as there are words.
                    puzzles.get(i).res = new Helper(context).getCellRes().get(i);
                    puzzles.get(i).setRelRes();
                    // A spacer of ten margins follows every word; the loop after packing removes
                    // the last child of each row, which is that trailing spacer, and skips empty
                    // rows where getChildAt(-1) returns null.
                    addDummyView(marg * 10, allLinearLayouts.get(j));
                } else {
                    // word does not fit on this line: retry it on the next one
                    i--;
                    totalWordLength = 0;
                    j++;
                }
            }
        } else {
            for (int i = 0; i < wordPuzzle.allSmallWords.size(); i++) {
                puzzles.get(i).relTvs = makeTextViewsInside(tvtextSize, allLinearLayouts.get(i), wordPuzzle.getWordLetters(i).size(), tvDimention);
                puzzles.get(i).res = new Helper(context).getCellRes().get(i);
                puzzles.get(i).setRelRes();
                addDummyView(marg * 10, allLinearLayouts.get(i));
            }
        }

        for (int i = 0; i < allLinearLayouts.size(); i++) {
            if (allLinearLayouts.get(i).getChildAt(allLinearLayouts.get(i).getChildCount() - 1) != null)
                allLinearLayouts.get(i).removeView(allLinearLayouts.get(i).getChildAt(allLinearLayouts.get(i).getChildCount() - 1));
        }

    }

    public void addDummyView(int w, LinearLayout l) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        l.addView(textView);
    }

    /**
     * Creates total square cells of width × width in the given row, each a RelativeLayout holding
     * a bold, centred, black TextView, and returns them paired as RelTv for the Puzzle to fill in.
     */
    public ArrayList<RelTv> makeTextViewsInside(float tvtextSize, LinearLayout linearLayout, int total, int width) {
        ArrayList<TextView> textViews = new ArrayList<TextView>();
        ArrayList<RelativeLayout> allRelaytiveLayout = new ArrayList<RelativeLayout>();
        ArrayList<RelTv> relTvs = new ArrayList<>();

        for (int j = 0; j < total; j++) {
            RelativeLayout rel = new RelativeLayout(context);
            rel.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams linearLParams = new LinearLayout.LayoutParams(width, width);
            linearLParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(linearLParams);
            allRelaytiveLayout.add(rel);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(tvtextSize);
            rel.addView(textView);
            linearLayout.addView(rel);
            textViews.add(textView);
            relTvs.add(new RelTv(textView,rel));
        }
        return relTvs;
    }

    /**
     * Rebuilds the draggable letter tiles: the main word's letters are shuffled and placed in a
     * prebuilt layout chosen by word length. The layout's child count must equal the number of
     * letters and every child must be a TextView. Every tile starts unpicked in a fresh map.
     */
    public void setLetersMainWord() {
        mainWordRel.removeAllViews();
        allMainWordLeterTv.clear();
        map = new HashMap<>();

        ArrayList<String> mainWordLet = wordPuzzle.getMainWordLetter();
        System.out.println(mainWordLet);
        Collections.shuffle(mainWordLet);
        View view = LayoutInflater.from(context).inflate(getMainWordLeterRelLayout(), null);
        RelativeLayout rl = (RelativeLayout) view;
        rl.setBackgroundResource(0);
        mainWordRel.addView(view);

        allMainWordLeterTv = new ArrayList<>();
        for (int i = 0; i < rl.getChildCount(); i++) {
            allMainWordLeterTv.add((TextView) rl.getChildAt(i));
            allMainWordLeterTv.get(i).setText(mainWordLet.get(i));
            allMainWordLeterTv.get(i).setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            allMainWordLeterTv.get(i).setIncludeFontPadding(false);
            allMainWordLeterTv.get(i).setTextSize(40);
            allMainWordLeterTv.get(i).setGravity(Gravity.CENTER);
            allMainWordLeterTv.get(i).setTextColor(getResources().getColor(R.color.main_letters));
            allMainWordLeterTv.get(i).setBackgroundResource(R.mipmap.but_a);
            map.put(allMainWordLeterTv.get(i), false);
        }

    }

    /**
     * Maps a main-word length of 3 to 8 to its tile layout; any other length returns -1, which is
     * not a layout resource.
     */
    public int getMainWordLeterRelLayout() {
        if (wordPuzzle.getMainWordLen() == 3) {
            return R.layout.three_leters;
        } else if (wordPuzzle.getMainWordLen() == 4) {
            return R.layout.four_leters;
        } else if (wordPuzzle.getMainWordLen() == 5) {
            return R.layout.five_leters;
        } else if (wordPuzzle.getMainWordLen() == 6) {
            return R.layout.six_leters;
        } else if (wordPuzzle.getMainWordLen() == 7) {
            return R.layout.seven_leters;
        } else if (wordPuzzle.getMainWordLen() == 8) {
            return R.layout.eight_leters;
        }
        return -1;
    }

    /**
     * Joins the picked letters in touch order; with nothing picked the result is the empty string.
     */
    public String getGuessWord() {
        String w = "";
        for (int i = 0; i < allTouchedTvText.size(); i++) {
            w = w + allTouchedTvText.get(i);
        }
        return w;
    }

    /**
     * Checks the finished swipe against the unsolved words, counting the first match as found.
     * Coins are added only when this puzzle is the furthest unlocked one, so replaying an earlier
     * level earns none. A word that was already solved shows a message, and because it is not
     * counted, the lose sound also plays.
     */
    public void checkWordExistsInSmallWords() {
        String w = getGuessWord();
        boolean isWordOk = false;
        for (int i = 0; i < puzzles.size(); i++) {
            if (!puzzles.get(i).solved && puzzles.get(i).word.equals(w)) {
                    rightWordCounter++;
                    rightNoTv.setText(rightWordCounter+" / "+puzzles.size());
                    // The level is reread from preferences before each comparison, so it reflects
                    // the latest stored progress.
                    levelRunning = sharedPreferences.getInt("levelRunning", 0);
                    if (index == levelRunning) coin.addValue();
                    puzzles.get(i).puzSolved(index,levelRunning);
                    soundPlay.playWordFoundSound();
                    isWordOk = true;
                    break;
            } else if (puzzles.get(i).solved && puzzles.get(i).word.equals(w)) {
                displayErrorMess("ये शब्द पहले मिल चुका है !");
            }
        }
        if (!isWordOk) soundPlay.playLooseSound();

        //word puzzle solved => next level dialog
        if (rightWordCounter == puzzles.size()) {
            soundPlay.playLevelDoneSound();
            new Helper(context).konfettiCelebration();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showWinDialog();
                }
            }, 750);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    adDisplay.displayAd(true);
                }
            }, 2000);

            canvasIv.setOnTouchListener(null);

            if (index < allWordPuzzles.size() && index == levelRunning) {
                sharedPreferences.edit().putInt("levelRunning", index + 1).apply();
            }
        }

        // Every tile is marked unpicked again and the guess label is hidden, so the next swipe
        // starts empty whether or not the word matched.
        for (int i = 0; i < allMainWordLeterTv.size(); i++) {
           map.put(allMainWordLeterTv.get(i), false);
        }
        guessWordTv.setText("");
        guessWordTv.setVisibility(View.INVISIBLE);
        allTouchedTvText.clear();
    }

    /**
     * Reshuffles the letter tiles; this also clears the picked-tile map.
     */
    public void refresh(View v) {
        soundPlay.playClickSound();
        v.startAnimation(buttonClickAnim);
        setLetersMainWord();
    }

    /**
     * Toggles sound and copies the new setting into SoundPlay, which is where the sound effects
     * are gated.
     */
    public void soundOnOff(View v) {
        soundPlay.playClickSound();
        v.startAnimation(buttonClickAnim);
        if (sound) {
            sound = false;
            soundIv.setImageResource(R.mipmap.mute);
            soundPlay.sound = sound;
        } else {
            sound = true;
            soundIv.setImageResource(R.mipmap.unmute);
            soundPlay.sound = sound;
        }

    }

    /**
     * A hint needs at least 10 coins and is given for the first unsolved word in list order. Each
     * hint raises hintCounter and so lowers the star rating. When every word is already solved
     * nothing happens; with fewer than 10 coins the ad offer opens instead.
     */
    public void viewHint(View view) {
        view.startAnimation(buttonClickAnim);
        if (coin.value>=10) {
            for (int i = 0; i < puzzles.size(); i++) {
                if (!puzzles.get(i).solved) {
                    soundPlay.playHint();
                    hintCounter++;
                    puzzles.get(i).showHint(coin);
                    break;
                }
            }
        }else {
            soundPlay.playClickSound();
            showAdDialog();
        }
    }

    /**
     * Creates a fresh 240 dp square ARGB bitmap with a round-capped stroke paint and attaches a
     * new touch listener. It is called on every ACTION_DOWN, so the lines from the previous swipe
     * are dropped with the old bitmap.
     */
    public void initializeCanvas() {
        mainWordRel.clearAnimation();
        float scale = getResources().getDisplayMetrics().density;
        int dimention = (int) (240 * scale);
        bitmap = Bitmap.createBitmap(dimention, dimention, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(10.0f * scale);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.dark_paint_brush));
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND); // set round edges
        paint.setPathEffect(new CornerPathEffect(10));
        canvasIv.setImageBitmap(bitmap);
        canvasIv.setOnTouchListener(new CanvasDrawLine());
    }

    /**
     * Draws the swipe path and hit-tests the letter tiles on every down and move event; on release
     * it submits the guess.
     */
    class CanvasDrawLine implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    initializeCanvas();
                    for (int i = 0; i < allMainWordLeterTv.size(); i++) {
                        checkTouchedTv(allMainWordLeterTv.get(i), (int) downX, (int) downY);
                    }
                    break;
                // Each move draws one segment from the last point and then makes the current point
                // the start of the next segment; invalidate makes the new segment appear.
                case MotionEvent.ACTION_MOVE:
                    moveX = motionEvent.getX();
                    moveY = motionEvent.getY();
                    for (int i = 0; i < allMainWordLeterTv.size(); i++) {
                        checkTouchedTv(allMainWordLeterTv.get(i), (int) moveX, (int) moveY);
                    }
                    canvas.drawLine(downX, downY, moveX, moveY, paint);
                    downX = moveX;
                    downY = moveY;
                    canvasIv.invalidate();
                    break;
                // Only swipes that picked at least one letter are checked. The image is removed so
                // the trail disappears, and the next ACTION_DOWN creates a new bitmap.
                case MotionEvent.ACTION_UP:
                    if (allTouchedTvText.size() > 0) {
                        checkWordExistsInSmallWords();
                    }
                    //clear canvas
                    canvasIv.setImageBitmap(null);

            }
            // Returning true on ACTION_DOWN is what keeps Android delivering the move and up
            // events of the same gesture to this listener.
            return true;
        }
    }

    /**
     * Adds a tile's letter when the point is strictly inside its bounds and the tile is not yet
     * picked in this swipe. tv.getX and getY are relative to the tile's parent, while x and y are
     * canvas touch coordinates, so both must share an origin for hits to line up.
     */
    public void checkTouchedTv(TextView tv, int x, int y) {
        int startX = (int) tv.getX();
        int startY = (int) tv.getY();
        int width = tv.getWidth();
        int height = tv.getHeight();
        if (x > startX && x < startX + width && y > startY && y < startY + height && map.get(tv) == false) {
            allTouchedTvText.add(tv.getText().toString());
            guessWordTv.setVisibility(View.VISIBLE);
            guessWordTv.setText(getGuessWord());
            map.put(tv, true);
        }
    }

    /**
     * Shows the level-complete dialog. showStarsLevelFin first sets starsGot and disables swiping
     * and hints, then that many star images are added hidden for Utility to animate in. The dialog
     * cannot be cancelled, so it closes only through its two buttons.
     */
    public void showWinDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogLayout = inflater.inflate(R.layout.win_dialog, null);
        builder.setView(dialogLayout);
        LinearLayout starLin = dialogLayout.findViewById(R.id.star_lin);
        ArrayList<ImageView> allWinStarIv = new ArrayList<ImageView>();
        showStarsLevelFin();
        for (int i = 0; i < starsGot; i++) {
            ImageView iv = new ImageView(context);
            int w = (int) (getResources().getDisplayMetrics().density * 50);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
            params.setMargins(2, 2, 2, 2);
            iv.setLayoutParams(params);
            iv.setImageResource(R.mipmap.star_dark);
            allWinStarIv.add(iv);
            iv.setVisibility(View.INVISIBLE);
            starLin.addView(iv);
        }

        Utility utility = new Utility();
        utility.animateStarIv(allWinStarIv, context);
        int density = (int) getResources().getDisplayMetrics().density;
        final android.app.AlertDialog alertDialog = builder.create();

        // The window is sized to 260 × 280 dp and shown only when the dialog has a window.
        if (alertDialog.getWindow() != null) {
            WindowManager.LayoutParams wlmp = alertDialog.getWindow().getAttributes();
            wlmp.windowAnimations = R.style.SlidingDialogAnimation;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setLayout(260 * density, 280 * density);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.show();
        }

        alertDialog.setCancelable(false);

        ImageView win_cancel_but = dialogLayout.findViewById(R.id.win_cancel_but);
        ImageView next_but = dialogLayout.findViewById(R.id.next_level_but);

        // Moving on loads the next puzzle through nextWord, re-enables hints, and attaches a new
        // touch listener so swiping works again.
        next_but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                next_but.clearAnimation();
                starLin.removeAllViews();
                nextWord(next_but);
                hintIv.setEnabled(true);
                alertDialog.dismiss();
                canvasIv.setOnTouchListener(new CanvasDrawLine());
            }
        });

        // Closing stays on the finished board but animates and enables the on-screen next button,
        // so the player can still move on through nextWord.
        win_cancel_but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay.playClickSound();
                alertDialog.dismiss();
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.home_scale_word_find);
                nextIvGameAct.startAnimation(anim);
                nextIvGameAct.setEnabled(true);
            }
        });
    }

    /**
     * Shows the message at full opacity at once and fades it out over 300 ms after 500 ms; the
     * view stays VISIBLE with alpha 0 until the next message.
     */
    private void displayErrorMess(String mess) {
        errorMessTv.setText(mess);
        errorMessTv.animate().alpha(1.0f).setDuration(0);
        errorMessTv.setVisibility(View.VISIBLE);
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        errorMessTv.animate().alpha(0.0f).setDuration(300);
                    }
                },
                500);
    }

    /**
     * Rates the level by hints used, with integer division: 8 words and 1 hint give 100 − 12 = 88,
     * which is 4 stars; 4 hints give 50, which is 3 stars. More hints than words makes the
     * percentage negative, which gives 1 star.
     */
    public void showStarsLevelFin() {

        int mistakes = hintCounter;
        int percentage = 100 - (mistakes * 100) / (wordPuzzle.allSmallWords.size());

        if (percentage >= 90) {
            starsGot = 5;
        } else if (percentage >= 75 && percentage < 90) {
            starsGot = 4;
        } else if (percentage >= 50 && percentage < 75) {
            starsGot = 3;
        } else if (percentage >= 40 && percentage < 50) {
            starsGot = 2;
        } else {
            starsGot = 1;
        }
        // Finishing a level also locks swiping and the hint button until nextWord or the win
        // dialog turns them back on.
        disableAll();

        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                    }
                },
                1000);
    }

    /**
     * Advances to the next puzzle and restarts the board. On the last puzzle, index stays where it
     * is, so after the toast the same puzzle is loaded again. The on-screen next button is
     * disabled until another win dialog is closed.
     */
    public void nextWord(View v) {
        soundPlay.playClickSound();
        hintIv.setEnabled(true);
        hintViewed = false;
        nextIvGameAct.clearAnimation();
        nextIvGameAct.setEnabled(false);
        if (index < allWordPuzzles.size() - 1) {
            index++;
        } else {
            Toast.makeText(context, "Last Puzzle", Toast.LENGTH_SHORT).show();
        }

        if (index < allWordPuzzles.size()) {
            startGame();
            //allow canvas to touch
            canvasIv.setOnTouchListener(new CanvasDrawLine());
        }

        if (index % 3 == 0) {
        }
    }

    /**
     * Resets all per-puzzle counters before building, because setWords shows rightWordCounter in
     * its label. Layout sizing must come before the word rows, and both come before the letter
     * tiles.
     */
    private void startGame() {
        starsGot = 0;
        hintCounter = hintAdCounter=0;
        count = rightWordCounter = 0;
        wordPuzzle = allWordPuzzles.get(index);
        nextIvGameAct.setEnabled(false);
        alignAnsRelCenter();
        setWords();
        setLetersMainWord();
        levelNoTv.setText("पहेली " + Integer.toString(index + 1));
    }

    /**
     * Stops swipe input and disables the hint button; nextWord and the win dialog's next button
     * restore both.
     */
    public void disableAll() {
        canvasIv.setOnTouchListener(null);
        hintIv.setEnabled(false);
    }
}
