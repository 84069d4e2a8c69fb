package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Switches the border overlay to the previous asset. */
class PreviousImageListener implements View.OnClickListener {
    final FrameGalleryActivity.FrameFragment holder;

    PreviousImageListener(FrameGalleryActivity.FrameFragment fragment) {
        this.holder = fragment;
    }

    @Override
    public void onClick(View view) {
        // At 0 the counter is first set to size and then decremented. With 10 frames it ends
        // at 9.
        if (this.holder.counter == 0) {
            this.holder.counter = FrameGalleryActivity.frameItems.size();
        }
        if (this.holder.counter >= 0) {
            this.holder.counter--;
        }

        FrameGalleryActivity.FrameFragment f = this.holder;
        // The border drawable name is the frame name with "img" replaced by "imgb", so "img3"
        // gives "imgb3". getIdentifier returns 0 when no such drawable exists.
        f.borderResId = f.mActivity.getResources()
                .getIdentifier(FrameGalleryActivity.frameItems.get(f.counter).image.replace("img", "imgb"),
                        "drawable", f.mActivity.getPackageName());
        f.borderImage.setImageResource(f.borderResId);
    }
}
