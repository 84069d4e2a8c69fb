/*
 * Previous button handler that moves FrameGalleryActivity's framePager back one page, or jumps to
 * the last frame index when it is on the first page.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Navigates the gallery pager to the previous frame (wraps around to the last). */
class PreviousClickListener implements View.OnClickListener {
    final FrameGalleryActivity owner;

    PreviousClickListener(FrameGalleryActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        int position = owner.framePager.getCurrentItem();
        // From page 3 this lands on page 2, using the pager's default page change.
        if (position > 0) {
            position -= 1;
            owner.framePager.setCurrentItem(position);
        } else if (position == 0) {
            // With 10 frame items, page 0 jumps to page 9; passing false skips the scroll
            // animation across the pages in between.
            position = FrameGalleryActivity.frameItems.size() - 1;
            owner.framePager.setCurrentItem(position, false);
        }
    }
}
