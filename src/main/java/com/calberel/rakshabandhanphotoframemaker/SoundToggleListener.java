/*
 * Music button handler on the gallery screen that flips the global AppSettings.muted flag, calls
 * the matching mute or unmute helper with the activity's AudioManager and swaps the button icon to
 * match.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Toggles background music on the gallery toolbar and updates the muted flag. */
class SoundToggleListener implements View.OnClickListener {
    final FrameGalleryActivity owner;

    SoundToggleListener(FrameGalleryActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.musicButton.setImageResource(0);
        // The flag is read before either helper runs and is written only at the end of each
        // branch, so afterwards it matches the state the helper just applied.
        if (AppSettings.muted) {
            AppSettings.unmuteVolume(owner.audioManager);
            owner.musicButton.setImageResource(R.drawable.sound_on);
            AppSettings.muted = false;
        } else {
            AppSettings.muteVolume(owner.audioManager);
            owner.musicButton.setImageResource(R.drawable.sound_off);
            AppSettings.muted = true;
        }
    }
}
