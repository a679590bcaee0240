/*
 * Runs two short win-screen effects. animateStarIv reveals the given star views one at a time on a
 * Handler, then starts the star animation on all of them and stops reposting; showPoints launches
 * one fading particle from a TextView. shownCount and animStartOnce live on the instance and are
 * never reset, so a second animateStarIv call on the same instance shows nothing new.
 */
package com.eldarel.shabdjod;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;

public class Utility {
    int shownCount = 0;
    boolean animStartOnce;
    public void animateStarIv(ArrayList<ImageView> imvWin, Context context){
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(shownCount<imvWin.size()){
                    imvWin.get(shownCount).setVisibility(View.VISIBLE);
                    shownCount = shownCount +1;
                }else {
                    if(!animStartOnce) {
                        Animation starAnim = AnimationUtils.loadAnimation(context, R.anim.star_anim);
                        for (int i = 0; i < imvWin.size(); i++) {
                            imvWin.get(i).startAnimation(starAnim);
                        }
                        animStartOnce = true;
                    }
                }
                // Reposts every 300 ms until the animation starts: with three stars they appear at
                // 0, 300 and 600 ms, and the animation begins at 900 ms.
                if(!animStartOnce) handler.postDelayed(this,300);
            }
        });
    }

    public void showPoints(TextView tvAnim, int pointsImageId, Context activity){
        // The cast means the context must be an Activity; the system holds one particle of the
        // given drawable that lives 1000 ms.
        ParticleSystem ps =  new ParticleSystem((Activity)activity, 1,
                pointsImageId, 1000);
        ps.setSpeedRange(0.04f, 0.07f);
        ps.setFadeOut(1000, new AccelerateInterpolator());
        ps.oneShot(tvAnim, 1);
    }
}
