package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Advances the frame image and wraps around for the next swap. */
class NextImageListener implements View.OnClickListener {
    final FrameGalleryActivity.FrameFragment holder;

    NextImageListener(FrameGalleryActivity.FrameFragment fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public void onClick(View view) {
        // The counter never goes past size - 1; after the last frame it wraps to the first.
        if (this.holder.counter < FrameGalleryActivity.frameItems.size() - 1) {
            this.holder.counter++;
        } else {
            this.holder.counter = 0;
        }

        FrameGalleryActivity.FrameFragment f = this.holder;
        // The drawable is looked up by name at runtime, and getIdentifier returns 0 if it is
        // missing.
        f.frameResId = f.mActivity.getResources()
                .getIdentifier(FrameGalleryActivity.frameItems.get(f.counter).image, "drawable",
                        f.mActivity.getPackageName());
        f.itemImage.setImageResource(f.frameResId);
    }
}
