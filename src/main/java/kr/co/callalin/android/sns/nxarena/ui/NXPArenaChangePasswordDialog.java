/*
 * Shows a dialog where the user changes a password by entering the current one, a new one and a
 * confirmation. createView inflates the form view and wires its buttons, and the reset button
 * validates the fields locally. If they pass, sendChangePasswordForUnprotectSMode posts the hashed
 * passwords and routes the server reply either back into field errors or an alert, or, on success,
 * to the listener. Back, cancel and close report a cancel or close code instead. invokeResult
 * clears the listener after its first call, so a listener set through setResultListener hears at
 * most one outcome.
 */
package kr.co.callalin.android.sns.nxarena.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.callalin.core.preference.NXToyCommonPreferenceController;
import com.callalin.core.requestpostman.NXToyRequestPostman;
import com.callalin.core.requestpostman.constants.NXToyErrorCode;
import com.callalin.core.requestpostman.interfaces.NXToyRequestListener;
import com.callalin.core.requestpostman.result.NXToyResult;
import com.callalin.npaccount.R;

import java.util.Arrays;

import kr.co.callalin.android.sns.NPAuthListener;
import kr.co.callalin.android.sns.nxarena.api.request.NXPSendResetPasswordForSUserRequest;
import kr.co.callalin.android.sns.nxarena.ui.view.NXPArenaChangePasswordView;
import kr.co.callalin.android.sns.nxarena.util.NXPArenaUtil;
import kr.co.callalin.mdev.android.util.NXLocalizedString;
import kr.co.callalin.mdev.android.view.listener.NXClickListener;
import kr.co.callalin.toy.android.ui.NPDialogBase;

public class NXPArenaChangePasswordDialog extends NPDialogBase {

    public static final String TAG = "NXPArenaChangePasswordDialog";

    /**
     * The inflated form; null until createView runs, and every handler below reads it.
     */
    private NXPArenaChangePasswordView changePasswordView;

    /**
     * Argument key under which newInstance stores the protect mode.
     */
    private static final String KEY_PROTECT_MODE = "mode";

    /**
     * Receiver of the single outcome report; invokeResult clears it after use.
     */
    private NPAuthListener resultListener;

    /**
     * Packs the theme, protect mode and account ID into the fragment arguments. The account ID is
     * read back under "KEY_EMAIL_ID" when reset is pressed, and an absent value becomes an empty
     * string.
     */
    public static NXPArenaChangePasswordDialog newInstance(Activity activity, int protectMode, String accountID) {
        NXPArenaChangePasswordDialog dialog = new NXPArenaChangePasswordDialog();

        Bundle args = new Bundle();
        args.putInt("android:theme", getToyDefaultTheme(activity));
        args.putInt(KEY_PROTECT_MODE, protectMode);
        args.putString("KEY_EMAIL_ID", accountID);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View createView() {
        changePasswordView = (NXPArenaChangePasswordView) View.inflate(applicationContext, R.layout.nxp_nexon_arena_change_password_view, null);
        changePasswordView.setBackButtonListener(new NXClickListener() {
            @Override
            protected void onSwallowClick(View v) {
                onBackPressed();
            }
        });
        changePasswordView.setCloseButtonListener(new NXClickListener() {
            @Override
            protected void onSwallowClick(View v) {
                onPressCloseButton();
            }
        });
        changePasswordView.setResetPasswordButtonListener(new NXClickListener() {
            @Override
            protected void onSwallowClick(View v) {

                // The locale is read on each click, so error texts follow the current preference.
                String localeCode = NXToyCommonPreferenceController.getInstance().getLocale();

                // Checks run in order and stop at the first failure, putting one message on one
                // field: empty current password, then a new password under 8, then a confirmation
                // under 8. For example, current "abc", new "secret1" (7) and confirmation
                // "secret12" fails on the new field and sends nothing.
                if (changePasswordView.getCurrentPasswordLength() <= 0) {
                    changePasswordView.setCurrentPasswordErrorMessage(NXLocalizedString.getText(getActivity(), localeCode, R.string.npres_auth_arena_need_pw));
                    return;
                }

                if (changePasswordView.getPasswordLength() < 8) {
                    changePasswordView.setPasswordErrorMessage(NXLocalizedString.getText(getActivity(), localeCode, R.string.npres_auth_arena_need_pw_length_less_than_eight));
                    return;
                }

                if (changePasswordView.getConfirmPasswordLength() < 8) {
                    changePasswordView.setConfirmPasswordErrorMessage(NXLocalizedString.getText(getActivity(), localeCode, R.string.npres_auth_arena_need_pw_length_less_than_eight));
                    return;
                }

                byte[] currentPasswordBytes = changePasswordView.getCurrentPasswordTextToBytes();
                byte[] passwordBytes = changePasswordView.getPasswordTextToBytes();
                byte[] confirmPasswordBytes = changePasswordView.getConfirmPasswordTextViewTextToBytes();

                // Passing the length checks is not enough; the byte contents must match, otherwise
                // the mismatch message goes on the confirmation field.
                if (!Arrays.equals(passwordBytes, confirmPasswordBytes)) {
                    changePasswordView.setConfirmPasswordErrorMessage(NXLocalizedString.getText(getActivity(), localeCode, R.string.npres_auth_arena_passwords_do_not_match));
                    return;
                }

                String accountID = getArguments().getString("KEY_EMAIL_ID", "");
                sendChangePasswordForUnprotectSMode(accountID, currentPasswordBytes, passwordBytes);
            }
        });
        changePasswordView.setCancelButtonListener(new NXClickListener() {
            @Override
            protected void onSwallowClick(View view) {
                onBackPressed();
            }
        });
        // Reset starts disabled; the view's text listeners enable it only once all three fields
        // hold text.
        changePasswordView.setResetPasswordButtonEnabled(false);

        return changePasswordView;
    }

    @Override
    public void onBackPressed() {
        // While a request is in flight, back does nothing, so no cancel is reported for a change
        // whose reply is still pending.
        if (progressDialog.isShowing()) {
            return;
        }

        // The cancel is reported before the base class handles the press; the cancel control
        // reaches this same path.
        invokeResult(90201, "user cancel", new Bundle());

        super.onBackPressed();
    }

    public void setResultListener(NPAuthListener listener) {
        this.resultListener = listener;
    }

    private void onPressCloseButton() {
        // Same in-flight guard as back; otherwise reports the close code and dismisses without
        // going through onBackPressed.
        if (isShowingProgressDialog()) {
            return;
        }

        invokeResult(90203, "user close", new Bundle());

        this.dismiss();
    }

    private void sendChangePasswordForUnprotectSMode(String accountID, byte[] currentPasswordBytes, byte[] newPasswordBytes) {
        // The progress dialog stays up until onComplete, and the back and close handlers check it
        // to ignore presses meanwhile.
        showProgressDialog();

        NXPSendResetPasswordForSUserRequest request = new NXPSendResetPasswordForSUserRequest(accountID, currentPasswordBytes, newPasswordBytes, NXToyCommonPreferenceController.getInstance().getLocale());

        NXToyRequestPostman.getInstance().postRequest(request, new NXToyRequestListener() {
            @Override
            public void onComplete(NXToyResult result) {

                dismissProgressDialog();

                // All three fields are emptied on every reply, success or failure, before any
                // server error is written, so the user retypes after an error.
                changePasswordView.clearCurrentPasswordText();
                changePasswordView.clearPasswordText();
                changePasswordView.clearConfirmPasswordText();

                int errorCode = result.errorCode;
                // Two server errors are shown inline: a wrong current password on the current
                // field, and a new password already in use on the confirmation field. Any other
                // non-success code goes to an alert and leaves the dialog open.
                if (errorCode == NXToyErrorCode.ARENA_AUTH_WRONG_PASSWORD.getCode()) {
                    changePasswordView.setCurrentPasswordErrorMessage(result.errorText);
                } else if (errorCode == NXToyErrorCode.ARENA_AUTH_PASSWORD_CURRENTLY_IN_USE.getCode()) {
                    changePasswordView.setConfirmPasswordErrorMessage(result.errorText);
                } else if (errorCode != NXToyErrorCode.SUCCESS.getCode()) {
                    NXPArenaUtil.showErrorAlert(getActivity(), result.errorText);
                } else {

                    // On success the listener gets the server's code and text plus the account ID,
                    // and then the dialog closes.
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_EMAIL_ID", accountID);
                    invokeResult(result.errorCode, result.errorText, bundle);

                    NXPArenaChangePasswordDialog.this.dismiss();
                }
            }
        });
    }

    private void invokeResult(int code, String message, Bundle bundle) {
        // Nulling the listener after the call turns later reports, such as a back press after
        // success, into no-ops.
        if (resultListener != null) {
            resultListener.onResult(code, message, bundle);
            resultListener = null;
        }
    }
}
