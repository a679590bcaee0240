/* Small working replacement for the Leonids particle library, which no registry here serves:
   only the members that Utility.showPoints calls. */
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Random;

/**
 * Draws each particle as its own ImageView on the activity's content view and animates it linearly
 * for timeToLive milliseconds, outward from the emitter's centre at a random angle and a speed
 * from the set range, fading over the last fadeOutMillis; oneShot emits at most maxParticles,
 * reads the speeds when called, and removes each view when its animation ends.
 */
public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableRedId;
    private final long timeToLive;
    private float speedMin, speedMax;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();
    private final Random random = new Random();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRedId = drawableRedId;
        this.timeToLive = timeToLive;
    }

    /** Speeds in pixels per millisecond. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    /** The particles fade out, by the interpolator, over the last milliseconds of their life. */
    public ParticleSystem setFadeOut(long milliseconds, Interpolator interpolator) {
        fadeOutMillis = milliseconds;
        fadeOutInterpolator = interpolator;
        return this;
    }

    /** Sends the particles out from the emitter's centre, each in a random direction, over the activity. */
    public void oneShot(View emitter, int numParticles) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        int[] emitterAt = new int[2];
        int[] parentAt = new int[2];
        emitter.getLocationInWindow(emitterAt);
        parent.getLocationInWindow(parentAt);
        float centreX = emitterAt[0] - parentAt[0] + emitter.getWidth() / 2f;
        float centreY = emitterAt[1] - parentAt[1] + emitter.getHeight() / 2f;
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableRedId);
            parent.addView(particle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            ValueAnimator life = ValueAnimator.ofFloat(0, timeToLive);
            life.setDuration(timeToLive);
            life.setInterpolator(new LinearInterpolator());
            life.addUpdateListener(animation -> {
                float millis = (float) animation.getAnimatedValue();
                particle.setX(centreX - particle.getWidth() / 2f + (float) Math.cos(angle) * speed * millis);
                particle.setY(centreY - particle.getHeight() / 2f + (float) Math.sin(angle) * speed * millis);
                float fadeStart = timeToLive - fadeOutMillis;
                particle.setAlpha(millis < fadeStart ? 1f : 1f - fadeOutInterpolator.getInterpolation((millis - fadeStart) / fadeOutMillis));
            });
            life.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    parent.removeView(particle);
                }
            });
            life.start();
        }
    }
}
