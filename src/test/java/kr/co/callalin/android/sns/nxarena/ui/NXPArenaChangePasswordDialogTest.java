/*
 * Robolectric tests of NXPArenaChangePasswordDialog, shown as a fragment over a real MainActivity
 * and backed by a BoltServerStandIn that holds one account. Every result sent to the listener is
 * appended to results, so a test can check how many arrived and with what. The helpers rely on the
 * layout: each field id names a container whose child 0 is the EditText and child 1 the error
 * TextView. submit fills all three fields, clicks reset and waits while the progress dialog shows.
 * The tests cover the labels, the reset button's enabled state, local checks, server errors,
 * network failure, and the cancel, close and back reports.
 */
package kr.co.callalin.android.sns.nxarena.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callalin.bolt.BoltServerStandIn;
import com.callalin.core.requestpostman.constants.NXToyErrorCode;
import com.callalin.core.util.NXCrypto.NXCrypto;
import com.callalin.durango.MainActivity;
import com.callalin.npaccount.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NXPArenaChangePasswordDialogTest {

    private static final String ACCOUNT = "player@vendor.example";

    private final BoltServerStandIn bolt = new BoltServerStandIn();
    /**
     * Each entry is {code, text, bundle} as passed to the listener.
     */
    private final List<Object[]> results = new ArrayList<>();
    private NXPArenaChangePasswordDialog dialog;

    @Before
    public void showDialog() throws Exception {
        bolt.start();
        bolt.addAccount(ACCOUNT, "current-pass1", "482913");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is built for ACCOUNT, which comes back to the listener in the result bundle
        // under "KEY_EMAIL_ID".
        dialog = NXPArenaChangePasswordDialog.newInstance(activity, 0, ACCOUNT);
        dialog.setResultListener((code, text, bundle) -> results.add(new Object[] {code, text, bundle}));
        dialog.show(activity.getFragmentManager(), NXPArenaChangePasswordDialog.TAG);
        // Idling runs the pending fragment transaction, so getView() is non-null before any test
        // looks up views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopBolt() {
        bolt.stop();
    }

    private View view(int id) {
        return dialog.getView().findViewById(id);
    }

    private EditText field(int id) {
        // Casting child 0 to EditText breaks with a ClassCastException if the container's layout
        // changes.
        return (EditText) ((ViewGroup) view(id)).getChildAt(0);
    }

    private String error(int id) {
        return ((TextView) ((ViewGroup) view(id)).getChildAt(1)).getText().toString();
    }

    private void submit(String current, String password, String confirmation) throws InterruptedException {
        field(R.id.nexon_arena_change_password_current_password_edit_text).setText(current);
        field(R.id.nexon_arena_change_password_password_edit_text).setText(password);
        field(R.id.nexon_arena_change_password_confirm_password_edit_text).setText(confirmation);
        view(R.id.nexon_arena_change_password_reset).performClick();
        // Polls up to 300 times 50 ms. If a local check stops the submit, the progress dialog
        // never shows and the loop ends at once, which the local-check test depends on.
        for (int i = 0; i < 300 && dialog.isShowingProgressDialog(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void rightPasswordChangesItTellsTheListenerAndCloses() throws Exception {
        assertEquals("Change password", ((TextView) view(R.id.nexon_arena_change_password_title)).getText().toString());
        assertEquals("Current password", field(R.id.nexon_arena_change_password_current_password_edit_text).getHint().toString());
        assertEquals("Confirm new password", field(R.id.nexon_arena_change_password_confirm_password_edit_text).getHint().toString());
        assertEquals("Reset password", ((TextView) view(R.id.nexon_arena_change_password_reset)).getText().toString());
        assertEquals("Cancel", ((TextView) view(R.id.nexon_arena_change_password_cancel)).getText().toString());

        View reset = view(R.id.nexon_arena_change_password_reset);
        assertFalse(reset.isEnabled());
        field(R.id.nexon_arena_change_password_current_password_edit_text).setText("current-pass1");
        field(R.id.nexon_arena_change_password_password_edit_text).setText("new-pass-22");
        // Filling only the current and new password still leaves reset disabled.
        assertFalse(reset.isEnabled());

        submit("current-pass1", "new-pass-22", "new-pass-22");

        assertEquals(1, results.size());
        // assertEquals compares Objects here, so the listener's code must arrive as an Integer; a
        // Long of the same value would fail. The same applies to 90201 and 90203 below.
        assertEquals(NXToyErrorCode.SUCCESS.getCode(), results.get(0)[0]);
        assertEquals(ACCOUNT, ((Bundle) results.get(0)[2]).getString("KEY_EMAIL_ID"));
        // A null getDialog() means the fragment dismissed itself after success.
        assertNull(dialog.getDialog());
        // The server stores the newPasswd it received, so this checks the dialog sent
        // NXCrypto.sha512 of the UTF-8 bytes of the new password.
        assertEquals(NXCrypto.sha512("new-pass-22".getBytes(StandardCharsets.UTF_8)), bolt.getPasswordHash(ACCOUNT));
        assertEquals("en-US", bolt.getLastRequest().getString("language"));
    }

    @Test
    public void localChecksShowTheirMessagesAndSendNothing() throws Exception {
        submit("", "new-pass-22", "new-pass-22");
        assertEquals("Please enter your password.", error(R.id.nexon_arena_change_password_current_password_edit_text));

        // "short" has 5 characters, under the minimum of 8.
        submit("current-pass1", "short", "new-pass-22");
        assertEquals("Your password must be at least 8 characters long.", error(R.id.nexon_arena_change_password_password_edit_text));

        // The confirmation gets the length message even though it also differs from the new
        // password, so its length is checked before the match.
        submit("current-pass1", "new-pass-22", "short");
        assertEquals("Your password must be at least 8 characters long.", error(R.id.nexon_arena_change_password_confirm_password_edit_text));

        // Both are 11 characters long, so only the mismatch check can fail.
        submit("current-pass1", "new-pass-22", "new-pass-33");
        assertEquals("The passwords do not match.", error(R.id.nexon_arena_change_password_confirm_password_edit_text));

        // getLastRequest stays null until the server serves something, so none of the four submits
        // reached it.
        assertNull(bolt.getLastRequest());
        assertTrue(results.isEmpty());

        view(R.id.nexon_arena_change_password_cancel).performClick();
        assertEquals(90201, results.get(0)[0]);
        assertEquals("user cancel", results.get(0)[1]);
    }

    @Test
    public void serverErrorsShowWhereTheyBelongAndClearTheFields() throws Exception {
        // The server's text appears under the current-password field, and all three fields are
        // emptied; that is why the next submit refills them.
        submit("wrong-pass1", "new-pass-22", "new-pass-22");
        assertEquals("The password is wrong.", error(R.id.nexon_arena_change_password_current_password_edit_text));
        assertEquals(0, field(R.id.nexon_arena_change_password_current_password_edit_text).length());
        assertEquals(0, field(R.id.nexon_arena_change_password_password_edit_text).length());
        assertEquals(0, field(R.id.nexon_arena_change_password_confirm_password_edit_text).length());

        // The new hash equals the stored one, so the server answers "already in use", which shows
        // under the confirm field.
        submit("current-pass1", "current-pass1", "current-pass1");
        assertEquals("This password is already in use.", error(R.id.nexon_arena_change_password_confirm_password_edit_text));

        bolt.stop();
        submit("current-pass1", "new-pass-22", "new-pass-22");
        // After a network failure an alert is shown, the change-password dialog stays open, and
        // the listener hears nothing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void backAndCloseTellTheListenerOnceAndNotWhileARequestIsInFlight() {
        // Showing the progress dialog by hand imitates a request in flight; back and close must
        // both be ignored while it shows.
        dialog.showProgressDialog();
        dialog.getDialog().onBackPressed();
        view(R.id.closeBtn).performClick();
        assertTrue(results.isEmpty());
        assertTrue(dialog.getDialog().isShowing());

        dialog.dismissProgressDialog();
        view(R.id.closeBtn).performClick();
        // The close click has already dismissed the dialog, so this later back press must not add
        // a second report.
        dialog.onBackPressed();

        assertEquals(1, results.size());
        assertEquals(90203, results.get(0)[0]);
        assertEquals("user close", results.get(0)[1]);
        assertNull(dialog.getDialog());
    }
}
