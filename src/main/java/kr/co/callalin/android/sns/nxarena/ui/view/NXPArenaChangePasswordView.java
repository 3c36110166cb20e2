/*
 * Lays out and drives the three-field password change form (current password, new password and
 * confirmation), with reset and cancel controls and back and close buttons. initView looks up each
 * child and applies password input settings, localized hints and labels. It also attaches text
 * listeners that clear the edited field's error and recompute whether reset is enabled. The owner
 * attaches click handlers through the setters, reads lengths and password bytes for validation,
 * and writes error messages or clears fields after a reply. Every accessor other than the three
 * length getters first checks that its child was found, and otherwise does nothing or returns
 * null.
 */
package kr.co.callalin.android.sns.nxarena.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.callalin.core.preference.NXToyCommonPreferenceController;
import com.callalin.npaccount.R;

import kr.co.callalin.mdev.android.util.NXLocalizedString;
import kr.co.callalin.mdev.android.view.NXInputEditView;
import kr.co.callalin.mdev.android.view.NXPRelativeLayout;
import kr.co.callalin.mdev.android.view.listener.NXClickListener;

public class NXPArenaChangePasswordView extends NXPRelativeLayout  {

    /**
     * Forces an ASCII keyboard, keeps the input method from opening its own full-screen editor,
     * and shows a Done action; all three password fields share it.
     */
    private static final int PASSWORD_IME_OPTIONS = EditorInfo.IME_FLAG_FORCE_ASCII | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE;

    /**
     * Assigned in initView; each stays null if the layout lacks its id, and the null checks below
     * then skip that field.
     */
    private NXInputEditView currentPasswordInputEditView;
    private NXInputEditView passwordInputEditView;
    private NXInputEditView confirmPasswordInputEditView;

    /**
     * Submit button, whose enabled state tracks whether all three fields have text.
     */
    private Button resetButton;
    /**
     * Cancel control shown as text; the dialog gives it the same behavior as back.
     */
    private TextView orCancelTextView;

    public NXPArenaChangePasswordView(Context context) {
        super(context);
    }

    public NXPArenaChangePasswordView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public NXPArenaChangePasswordView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void initView() {

        // Read once here, so the labels set in this pass keep the language in effect at that
        // moment.
        String localeCode = NXToyCommonPreferenceController.getInstance().getLocale();

        TextView titleTextView = findViewById(R.id.nexon_arena_change_password_title);
        if (titleTextView != null) {
            titleTextView.setText(NXLocalizedString.getText(getContext(), localeCode, R.string.npres_auth_arena_change_password_title));
        }

        currentPasswordInputEditView = findViewById(R.id.nexon_arena_change_password_current_password_edit_text);
        if (currentPasswordInputEditView != null) {
            currentPasswordInputEditView.setImeOption(PASSWORD_IME_OPTIONS);
            currentPasswordInputEditView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            currentPasswordInputEditView.setTransformationMethod();
            currentPasswordInputEditView.setHint(NXLocalizedString.getText(getContext(), localeCode, R.string.npres_auth_arena_verify_current_password_hint));
            // Editing a field removes its error message at once and re-evaluates the reset button,
            // so a validation error lasts only until the user types in that field.
            currentPasswordInputEditView.setListener (new NXInputEditView.NPTextChangedListener(){
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    currentPasswordInputEditView.setErrorMessage("");
                    disableButtonIfCharSequenceIsZero();
                }
            });
        }

        passwordInputEditView = findViewById(R.id.nexon_arena_change_password_password_edit_text);
        if (passwordInputEditView != null) {
            passwordInputEditView.setImeOption(PASSWORD_IME_OPTIONS);
            passwordInputEditView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordInputEditView.setTransformationMethod();
            passwordInputEditView.setHint(NXLocalizedString.getText(getContext(), localeCode, R.string.npres_auth_arena_verify_new_password_hint));
            passwordInputEditView.setListener (new NXInputEditView.NPTextChangedListener(){
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    passwordInputEditView.setErrorMessage("");
                    disableButtonIfCharSequenceIsZero();
                }
            });
        }

        confirmPasswordInputEditView = findViewById(R.id.nexon_arena_change_password_confirm_password_edit_text);
        if (confirmPasswordInputEditView != null) {
            confirmPasswordInputEditView.setHint(NXLocalizedString.getText(getContext(), localeCode, R.string.npres_auth_arena_verify_new_password_hint));
            confirmPasswordInputEditView.setImeOption(PASSWORD_IME_OPTIONS);
            confirmPasswordInputEditView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            confirmPasswordInputEditView.setTransformationMethod();
            confirmPasswordInputEditView.setHint(NXLocalizedString.getText(getContext(), localeCode, R.string.npres_auth_arena_verify_new_password_confirm_hint));
            confirmPasswordInputEditView.setListener (new NXInputEditView.NPTextChangedListener(){
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmPasswordInputEditView.setErrorMessage("");
                    disableButtonIfCharSequenceIsZero();
                }
            });
        }

        resetButton = findViewById(R.id.nexon_arena_change_password_reset);
        if (resetButton != null) {
            // The reset button carries the verify string as its label.
            resetButton.setText(NXLocalizedString.getText(getContext(), localeCode, R.string.npres_auth_arena_verify));
        }

        orCancelTextView = findViewById(R.id.nexon_arena_change_password_cancel);
        if (orCancelTextView != null) {
            orCancelTextView.setText(NXLocalizedString.getText(getContext(), localeCode, R.string.npres_auth_arena_cancel));
        }
    }

    /**
     * Close and back buttons are looked up on each call rather than kept in fields; if the layout
     * has no such id, the listener is not attached and no error is raised.
     */
    public void setCloseButtonListener(NXClickListener listener) {
        ImageButton closeBtn = findViewById(R.id.closeBtn);
        if (closeBtn == null) {
            return;
        }
        closeBtn.setOnClickListener(listener);
    }

    public void setBackButtonListener(NXClickListener listener) {
        ImageButton backBtn = findViewById(R.id.backBtn);
        if (backBtn == null) {
            return;
        }
        backBtn.setOnClickListener(listener);
    }

    public void setResetPasswordButtonListener(NXClickListener listener) {
        if (resetButton == null) {
            return;
        }

        resetButton.setOnClickListener(listener);
    }

    public void setCancelButtonListener(NXClickListener listener) {
        if (orCancelTextView == null) {
            return;
        }

        orCancelTextView.setOnClickListener(listener);
    }

    /**
     * Returns the field's text as bytes, or null if the field was not found. The dialog compares
     * these with Arrays.equals and hashes them for the request.
     */
    public byte[] getCurrentPasswordTextToBytes() {
        if (currentPasswordInputEditView == null) {
            return null;
        }

        return currentPasswordInputEditView.getTextToBytes();
    }

    public byte[] getPasswordTextToBytes() {
        if (passwordInputEditView == null) {
            return null;
        }

        return passwordInputEditView.getTextToBytes();
    }

    public byte[] getConfirmPasswordTextViewTextToBytes() {
        if (confirmPasswordInputEditView == null) {
            return null;
        }

        return confirmPasswordInputEditView.getTextToBytes();
    }

    /**
     * Writes onto the matching field; the text listeners pass an empty string to clear it again.
     */
    public void setCurrentPasswordErrorMessage(String error) {
        if (currentPasswordInputEditView == null) {
            return;
        }

        currentPasswordInputEditView.setErrorMessage(error);
    }

    public void setConfirmPasswordErrorMessage(String error) {
        if (confirmPasswordInputEditView == null) {
            return;
        }

        confirmPasswordInputEditView.setErrorMessage(error);
    }

    public void setPasswordErrorMessage(String error) {
        if (passwordInputEditView == null) {
            return;
        }

        passwordInputEditView.setErrorMessage(error);
    }

    /**
     * The dialog calls all three clears in a row after every server reply.
     */
    public void clearCurrentPasswordText() {
        if (currentPasswordInputEditView == null) {
            return;
        }

        currentPasswordInputEditView.setText("");
    }

    public void clearPasswordText() {
        if (passwordInputEditView == null) {
            return;
        }

        passwordInputEditView.setText("");
    }

    public void clearConfirmPasswordText() {
        if (confirmPasswordInputEditView == null) {
            return;
        }

        confirmPasswordInputEditView.setText("");
    }

    /**
     * The dialog uses this to start with reset disabled; after that, the text listeners control
     * it.
     */
    public void setResetPasswordButtonEnabled(boolean flag) {
        if (resetButton == null) {
            return;
        }

        resetButton.setEnabled(flag);
    }

    /**
     * The dialog uses these lengths for the non-empty check on the current password and the
     * minimum of 8 on the other two.
     */
    public int getCurrentPasswordLength() {
        return currentPasswordInputEditView.getTextLength();
    }

    public int getPasswordLength() {
        return passwordInputEditView.getTextLength();
    }

    public int getConfirmPasswordLength() {
        return confirmPasswordInputEditView.getTextLength();
    }

    /**
     * Enables reset only when all three fields exist and each has at least one character; a
     * missing field keeps it disabled. For example, text in current and new with an empty
     * confirmation stays disabled. Typing one confirmation character enables it, though the dialog
     * will still reject that confirmation as under 8.
     */
    private void disableButtonIfCharSequenceIsZero() {
        if (resetButton == null) {
            return;
        }

        if (currentPasswordInputEditView == null || passwordInputEditView == null || confirmPasswordInputEditView == null) {
            resetButton.setEnabled(false);
            return;
        }

        if (currentPasswordInputEditView.getTextLength() > 0 && passwordInputEditView.getTextLength() > 0 && confirmPasswordInputEditView.getTextLength() > 0) {
            resetButton.setEnabled(true);
        } else {
            resetButton.setEnabled(false);
        }
    }
}
