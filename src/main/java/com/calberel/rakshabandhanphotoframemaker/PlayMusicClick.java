package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/**
 * Despite its name, this listener opens the image picker, not music playback.
 */
class PlayMusicClick implements View.OnClickListener{
    final MAddere activity;

    PlayMusicClick(MAddere activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickImage();
    }
}
