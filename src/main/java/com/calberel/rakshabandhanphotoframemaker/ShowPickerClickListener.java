package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Opens the more-apps screen. */
class ShowPickerClickListener implements View.OnClickListener {
    final MAddere activity;

    ShowPickerClickListener(MAddere activity) {
        super();
        this.activity = activity;
    }

    /**
     * Any view using this listener opens the more-apps screen.
     */
    @Override
    public void onClick(View view) {
        activity.openMoreApps();
    }
}
