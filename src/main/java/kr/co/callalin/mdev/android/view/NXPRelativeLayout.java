/*
 * Calls initView once the framework has inflated the children from XML, so subclasses can look up
 * their child views there.
 */
package kr.co.callalin.mdev.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose subclasses set up their children in initView, once they are inflated.
 */
public abstract class NXPRelativeLayout extends RelativeLayout {

    public NXPRelativeLayout(Context context) {
        super(context);
    }

    public NXPRelativeLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public NXPRelativeLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for inflated layouts, so one built in code with a constructor
        // never reaches initView.
        initView();
    }

    protected abstract void initView();
}
