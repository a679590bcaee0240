/*
 * Start screen that shows the level grid. onCreate builds the sound pool and reads the running
 * level; when a saved word state exists, it opens GameJoin straight at that level, while the grid
 * is still built behind it. setAdapter runs on create and again on every resume, rereading
 * levelRunning, so a changed stored level shows whenever the screen comes back. Both values come
 * from the same private preferences file.
 */
package com.eldarel.shabdjod;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Home extends AppCompatActivity {

    GridView gridView;
    Context context;
    int levelRunning;
    SharedPreferences sharedPreferences;
    MediaPlayer mp;
    int butSound;
    SoundPool soundPool;
    String wordsSaved;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(soundPool!=null){soundPool.release();}
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mp!=null){
            mp.stop();
            mp.release();
            mp=null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_home);
        context = this;

        // for play button sound
        soundMethod();

        gridView = findViewById(R.id.levels_grid_view);

        sharedPreferences = getSharedPreferences("com.eldarel.shabdjod",MODE_PRIVATE);
        // Defaults to 0, so a fresh install starts on the first level.
        levelRunning = sharedPreferences.getInt("levelRunning",0);
        System.out.println("level running "+levelRunning);

        wordsSaved = sharedPreferences.getString(Util.WordsSaved,"");
        // The empty string is both the default and the "nothing saved" marker, so any stored value
        // resumes the game.
        if(!wordsSaved.equals("")){
            Intent intent = new Intent(context,GameJoin.class);
            intent.putExtra(Util.POSITION,levelRunning);
            startActivity(intent);
        }

        setAdapter();
    }

    private void setAdapter() {

        levelRunning = sharedPreferences.getInt("levelRunning",0);
        System.out.println("level running "+levelRunning);
        // Two separate reads give the adapter and Util.wordPuzzles distinct list objects, so
        // sorting or editing one does not change the other.
        ArrayList<WordPuzzle> wordPuzzles = new Helper(context).readWordPuzzles();
        Util.wordPuzzles = new Helper(context).readWordPuzzles();
        JoinGameAdapter joinGameAdapter = new JoinGameAdapter(context,wordPuzzles,levelRunning);
        gridView.setAdapter(joinGameAdapter);
        // Scrolls the grid so the running level is in view.
        gridView.setSelection(levelRunning);
    }

    public void soundMethod()
    {
        // SoundPool.Builder needs API 21. Older devices use the legacy constructor on the music
        // stream.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(5)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }else{
            soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC,0);
        }
        // Loading is asynchronous, so a play call made before it finishes may produce no sound.
        butSound = soundPool.load(this,R.raw.click,1);

    }
    /**
     * Requires soundMethod to have run, since soundPool is only created there. Plays at full
     * volume, with no loop, at normal rate.
     */
    public void playButSound()
    {
        soundPool.play(butSound,1,1,1,0,1.0f);
    }


}
