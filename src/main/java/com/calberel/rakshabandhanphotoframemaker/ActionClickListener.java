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

        // 4 is View.INVISIBLE and 0 is View.VISIBLE. Hidden controls keep their space, so the
        // layout does not shift.
        this.holder.shareButton.setVisibility(4);
        this.holder.appLinkText.setVisibility(0);
        this.holder.changeBackButton.setVisibility(4);
        this.holder.changeBorderButton.setVisibility(4);

        FrameGalleryActivity.FrameFragment f = this.holder;
        ((FrameGalleryActivity) f.mActivity).shareWithHiddenControls(f.background, f.itemId);

        // Restores the exact reverse of the visibility states set above.
        this.holder.shareButton.setVisibility(0);
        this.holder.appLinkText.setVisibility(4);
        this.holder.changeBackButton.setVisibility(0);
        this.holder.changeBorderButton.setVisibility(0);
    }
}
