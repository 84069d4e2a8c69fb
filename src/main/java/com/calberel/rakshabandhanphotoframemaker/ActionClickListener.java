package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/**
 * Set on the share button. Hides the controls around the frame while it is
 * shared and then shows them again.
 */
class ActionClickListener implements View.OnClickListener {
    final FrameGalleryActivity.FrameFragment holder;

    ActionClickListener(FrameGalleryActivity.FrameFragment fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public void onClick(View view) {
        // Posted rather than called directly, so it runs after this handler, once the controls are
        // shown again.
        view.post(new AdShowRunnable(this));

        // Hidden controls keep their space, so the
        // layout does not shift.
        this.holder.shareButton.setVisibility(View.INVISIBLE);
        this.holder.appLinkText.setVisibility(View.VISIBLE);
        this.holder.changeBackButton.setVisibility(View.INVISIBLE);
        this.holder.changeBorderButton.setVisibility(View.INVISIBLE);

        FrameGalleryActivity.FrameFragment f = this.holder;
        ((FrameGalleryActivity) f.mActivity).shareWithHiddenControls(f.background, f.itemId);

        // Restores the exact reverse of the visibility states set above.
        this.holder.shareButton.setVisibility(View.VISIBLE);
        this.holder.appLinkText.setVisibility(View.INVISIBLE);
        this.holder.changeBackButton.setVisibility(View.VISIBLE);
        this.holder.changeBorderButton.setVisibility(View.VISIBLE);
    }
}
