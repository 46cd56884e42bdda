package com.belrevio.app.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ViewFlipper;

/**
 * Card flip for a ViewFlipper: the shown side narrows to nothing, then the next side widens back
 * to full size.
 */
public final class AnimationFactory {

    private static final long HALF_FLIP_DURATION = 200;

    public enum FlipDirection {
        LEFT_RIGHT
    }

    private AnimationFactory() {}

    /**
     * Shows the flipper's next child with the flip. With two children, a second call flips back.
     */
    public static void flipTransition(final ViewFlipper viewFlipper, FlipDirection dir) {
        // LEFT_RIGHT turns the card about its vertical centre line.
        Animation outAnimation = new ScaleAnimation(1f, 0f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        outAnimation.setDuration(HALF_FLIP_DURATION);
        outAnimation.setInterpolator(new AccelerateInterpolator());

        // Starts once the outgoing side has closed.
        Animation inAnimation = new ScaleAnimation(0f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        inAnimation.setDuration(HALF_FLIP_DURATION);
        inAnimation.setStartOffset(HALF_FLIP_DURATION);
        inAnimation.setInterpolator(new DecelerateInterpolator());

        viewFlipper.setOutAnimation(outAnimation);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.showNext();
    }
}
