/*
 * Static helpers that start alpha and rotation animations on a given view, sharing no state
 * between calls; starting a new animation on a view replaces the one it is running. The two fades
 * change visibility only when they end, while blink and startRotate loop until the view's
 * animation is cleared or replaced.
 */
package de.meltato.simplecurrency.app.presentation.util;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Utility methods for default animations, which are useful for several parts of the app.
 */
public class AnimationUtil {

    public static void fadeIn(@NonNull final View view) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(600);
        fadeIn.setRepeatCount(0);

        // The alpha change is not kept once the animation is over, so marking the view visible on
        // end is what keeps it shown after the 600 ms fade.
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(fadeIn);
    }

    public static void fadeOut(@NonNull final View view) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300);

        // Without fill-after the view would jump back to full opacity at the end, so hiding it
        // here keeps it gone; INVISIBLE still keeps its layout space.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(fadeOut);
    }

    public static void blink(@NonNull View view) {
        final Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        // With REVERSE and endless repeats, alpha runs 1 to 0 in one second and back again, a full
        // blink every two seconds.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);

    }

    public static void startRotate(@NonNull View view) {
        // Going from 360 to 0 degrees spins counter-clockwise about the view's centre, half its
        // own width and height, one full turn every 800 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(360f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        view.startAnimation(rotateAnimation);
    }
}
