/*
 * Stand-in for Unity's player activity, which can't be had here: an empty Activity that records
 * itself as UnityPlayer.currentActivity when created, as the engine's does.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Unity's activity, this one creates and shows no player view.
        UnityPlayer.currentActivity = this;
    }
}
