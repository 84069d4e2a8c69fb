/*
 * Behaves the same as OpenMoreAppsClickListener: a separate listener type that also passes each
 * click to openMoreApps on the held MAddere activity.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Same as {@link OpenMoreAppsClickListener}. */
class OpenMoreAppsTwoClickListener implements View.OnClickListener {
    final MAddere activity;

    OpenMoreAppsTwoClickListener(MAddere activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMoreApps();
    }
}
