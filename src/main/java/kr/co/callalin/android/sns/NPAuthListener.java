package kr.co.callalin.android.sns;

import android.os.Bundle;

/**
 * Hears the outcome of an account screen: its code, message and any values it hands back.
 */
public interface NPAuthListener {

    /**
     * The result Bundle carries whatever values the screen hands back.
     */
    void onResult(int errorCode, String errorText, Bundle result);
}
