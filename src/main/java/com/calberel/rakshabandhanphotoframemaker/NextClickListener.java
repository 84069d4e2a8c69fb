/*
 * Next button handler that moves FrameGalleryActivity's framePager one page forward using the
 * pager's default page change.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Navigates the gallery pager to the next frame. */
class NextClickListener implements View.OnClickListener {
    final FrameGalleryActivity owner;

    NextClickListener(FrameGalleryActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike PreviousClickListener there is no wrap here; on the last page the index one past
        // the end is handed to the pager.
        int next = owner.framePager.getCurrentItem() + 1;
        owner.framePager.setCurrentItem(next);
    }
}
