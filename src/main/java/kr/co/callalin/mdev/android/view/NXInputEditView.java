/*
 * Builds in code a vertical pair: a single-line EditText above an error TextView that starts
 * hidden, both full width. Callers configure the field through pass-through setters and hear edits
 * through NPTextChangedListener. They read the text as UTF-8 bytes or a length, and toggle the
 * error line with setErrorMessage.
 */
package kr.co.callalin.mdev.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

/**
 * A text field with an error line under it; the error line shows only while it holds text.
 */
public class NXInputEditView extends LinearLayout {

    public interface NPTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    private final EditText editText;
    private final TextView errorTextView;

    /**
     * The only constructor takes attributes, as XML inflation does; both children are created
     * here, not read from a layout.
     */
    public NXInputEditView(Context context, AttributeSet attr) {
        super(context, attr);
        setOrientation(VERTICAL);

        editText = new EditText(context);
        editText.setSingleLine();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        errorTextView = new TextView(context);
        errorTextView.setTextColor(Color.rgb(0xC6, 0x28, 0x28));
        errorTextView.setVisibility(GONE);
        addView(errorTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImeOption(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    /**
     * A text field: the given variation or flags are added to the text class.
     */
    public void setInputType(int inputType) {
        // TYPE_CLASS_TEXT is always added. Passing 0 gives a plain text field, and passing
        // TYPE_TEXT_VARIATION_EMAIL_ADDRESS gives an email field.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
    }

    /**
     * Hides the typed characters, as for a password.
     */
    public void setTransformationMethod() {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Each call adds another watcher instead of replacing one, so two calls mean both listeners
     * hear every edit.
     */
    public void setListener(final NPTextChangedListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setErrorMessage(String errorMessage) {
        errorTextView.setText(errorMessage);
        // Null or empty text hides the line with GONE, freeing its space, so passing null clears a
        // shown error.
        errorTextView.setVisibility(errorMessage == null || errorMessage.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * The typed text as UTF-8 bytes.
     */
    public byte[] getTextToBytes() {
        // Can be longer than getTextLength: "é" is one char but two UTF-8 bytes.
        return editText.getText().toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public int getTextLength() {
        // Counts UTF-16 chars, not bytes.
        return editText.length();
    }
}
