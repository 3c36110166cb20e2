package kr.co.callalin.mdev.android.view.listener;

import android.view.View;

/**
 * Click listener whose subclasses handle the click in onSwallowClick.
 */
public abstract class NXClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Every click is passed on; nothing is filtered here.
        onSwallowClick(v);
    }

    protected abstract void onSwallowClick(View v);
}
