/*
 * Stand-in for Unity's player, which can't be had here: it holds only the activity that runs the
 * game, as the project's code reads it.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;
}
