/*
 * Animation update callback that slides two ImageViews sideways together: on each update the first
 * moves by the animated fraction of its own width, and the second sits exactly one width to its
 * left, so they stay edge to edge.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/** Slides the two images horizontally by the animated fraction of the first image's width. */
class SlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final MAddere activity;
    final ImageView firstImage;
    final ImageView secondImage;

    SlideAnimatorListener(MAddere activity, ImageView first, ImageView second) {
        super();
        this.activity = activity;
        this.firstImage = first;
        this.secondImage = second;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs the animator to produce Float values; at 0.5 with a 400-pixel width, the
        // first image sits at 200 and the second at -200.
        float progress = (Float) animation.getAnimatedValue();
        // The width is read again on every update, so a layout change during the animation is
        // taken into account.
        float width = firstImage.getWidth();
        float first = progress * width;
        firstImage.setTranslationX(first);
        secondImage.setTranslationX(first - width);
    }
}
