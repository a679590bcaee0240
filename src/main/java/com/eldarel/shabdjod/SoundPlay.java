/*
 * Wraps one SoundPool holding five short game clips. The constructor builds the pool, loads each
 * raw clip and keeps the returned sound IDs; each play method then plays its clip once at full
 * volume, but only while the sound flag is true. releaseSoundPool frees the pool, so it belongs
 * after the last play call.
 */
package com.eldarel.shabdjod;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlay {
    boolean sound;
    SoundPool soundPool ;
    int hintSound,loose,wordFoundSound,clickS,levelClearS;
    public SoundPlay(Context context, boolean sound){
        this.sound = sound;
        // SoundPool.Builder and AudioAttributes exist only from API 21, so older devices fall back
        // to the legacy constructor on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(audioAttrib).build();
        } else {
            soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
        }

        // load returns an ID at once while decoding continues in the background, so a play call
        // made right after construction may stay silent.
        loose = soundPool.load(context,R.raw.buzzer,1);
        wordFoundSound = soundPool.load(context,R.raw.word_made,1);
        clickS = soundPool.load(context,R.raw.click,1);
        levelClearS = soundPool.load(context,R.raw.all_made,1);
        hintSound = soundPool.load(context,R.raw.hint,1);
    }
    public void releaseSoundPool(){
        if(soundPool!=null){
            soundPool.release();
        }
    }

    public void playLooseSound(){
        if(sound) {
            // Left and right volume 1, priority 1, loop 0 so it plays once, rate 1 for normal
            // speed.
            soundPool.play(loose, 1, 1, 1, 0, 1);
        }
    }
    public void playWordFoundSound(){
        if(sound) {
            soundPool.play(wordFoundSound, 1, 1, 1, 0, 1);
        }
    }
    public void playClickSound(){
        if(sound) {
            soundPool.play(clickS, 1, 1, 1, 0, 1);
        }
    }
    public void playLevelDoneSound(){
        if(sound) {
            soundPool.play(levelClearS, 1, 1, 1, 0, 1);
        }
    }
    public void playHint(){
        if(sound) {
            soundPool.play(hintSound, 1, 1, 1, 0, 1);
        }
    }
}
