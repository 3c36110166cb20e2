/*
 * Subclasses build their content in createView. onCreate reads the theme from the arguments, so
 * the fragment needs a Bundle with "android:theme" before it is shown; otherwise getArguments() is
 * null and onCreate throws. The back key goes to onBackPressed, which dismisses by default. The
 * progress dialog is created in onCreate, so the progress methods work only after that.
 */
package kr.co.callalin.toy.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the SDK's dialogs: shows the view from createView in the theme given as the
 * "android:theme" argument, hands the back key to onBackPressed and owns a progress dialog for
 * requests in flight.
 */
public abstract class NPDialogBase extends DialogFragment {

    protected Context applicationContext;

    protected ProgressDialog progressDialog;

    /**
     * Ignores the activity and always answers the light dialog theme without an action bar.
     */
    public static int getToyDefaultTheme(Activity activity) {
        return android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        applicationContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getArguments().getInt("android:theme"));

        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so neither the back key nor a touch outside closes it;
        // dismissProgressDialog has to be called when the work ends.
        progressDialog.setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                NPDialogBase.this.onBackPressed();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView();
    }

    public abstract View createView();

    public void onBackPressed() {
        dismiss();
    }

    public boolean isShowingProgressDialog() {
        return progressDialog.isShowing();
    }

    public void showProgressDialog() {
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }
}
