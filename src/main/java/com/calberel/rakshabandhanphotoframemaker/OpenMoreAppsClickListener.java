/*
 * View click handler that passes every click to openMoreApps on the held MAddere activity,
 * whatever view was clicked.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Opens the more-apps screen. */
class OpenMoreAppsClickListener implements View.OnClickListener {
    final MAddere activity;

    OpenMoreAppsClickListener(MAddere activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMoreApps();
    }
}
