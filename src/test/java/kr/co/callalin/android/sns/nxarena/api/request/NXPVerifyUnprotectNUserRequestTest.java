/*
 * Posts NXPVerifyUnprotectNUserRequest through the NXToyRequestPostman singleton to a
 * BoltServerStandIn over HTTPS on the loopback address. Each test starts with a fresh server
 * holding one account. The tests cover success, the server's own error codes and texts, and a run
 * with no server at all. verify() turns the async callback into a return value by polling, idling
 * the main looper between sleeps so that work posted there runs.
 */
package kr.co.callalin.android.sns.nxarena.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callalin.bolt.BoltServerStandIn;
import com.callalin.core.requestpostman.NXToyRequestPostman;
import com.callalin.core.requestpostman.constants.NXToyErrorCode;
import com.callalin.core.requestpostman.result.NXToyResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kr.co.callalin.android.sns.nxarena.api.result.NXPVerifyUnprotectNUserResult;

@RunWith(RobolectricTestRunner.class)
public class NXPVerifyUnprotectNUserRequestTest {

    private static final String ACCOUNT = "player@vendor.example";

    /**
     * JUnit makes a new test instance per test, so each test gets its own server and account map.
     */
    private final BoltServerStandIn bolt = new BoltServerStandIn();

    @Before
    public void startBolt() throws Exception {
        bolt.start();
        bolt.addAccount(ACCOUNT, "current-pass1", "482913");
    }

    @After
    public void stopBolt() {
        // Stopping after each test frees port 443 for the next one.
        bolt.stop();
    }

    private NXToyResult verify(String code, String password) throws InterruptedException {
        List<NXToyResult> results = new ArrayList<>();
        NXToyRequestPostman.getInstance().postRequest(new NXPVerifyUnprotectNUserRequest(code, ACCOUNT, password.getBytes(StandardCharsets.UTF_8), "en-US"), results::add);
        // At most 300 rounds of 50 ms, about 15 seconds; after that, results.get(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 300 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.get(0);
    }

    @Test
    public void rightCodeAndPasswordVerifyTheAccount() throws Exception {
        NXToyResult result = verify("482913", "current-pass1");

        assertTrue(result instanceof NXPVerifyUnprotectNUserResult);
        assertEquals(NXToyErrorCode.SUCCESS.getCode(), result.errorCode);
        // The language passed as the last constructor argument must reach the request body.
        assertEquals("en-US", bolt.getLastRequest().getString("language"));
    }

    @Test
    public void wrongCodeOrPasswordBringsTheServersError() throws Exception {
        // The server checks the password before the code, so a right password with a wrong code
        // gets 5003 and the server's text.
        NXToyResult wrongCode = verify("000000", "current-pass1");
        assertEquals(BoltServerStandIn.WRONG_VERIFICATION_CODE, wrongCode.errorCode);
        assertEquals("The verification code is wrong.", wrongCode.errorText);

        // A wrong password with the right code gives the wrong-password code; because the password
        // is checked first, this code would also win if both were wrong.
        assertEquals(NXToyErrorCode.ARENA_AUTH_WRONG_PASSWORD.getCode(), verify("482913", "other-pass1").errorCode);
    }

    @Test
    public void noServerAnsweringStillCompletesWithAnError() throws Exception {
        // With nothing listening, the connection fails, yet the callback must still arrive with
        // NETWORK_ERROR and some text rather than never.
        bolt.stop();

        NXToyResult result = verify("482913", "current-pass1");

        assertEquals(NXToyErrorCode.NETWORK_ERROR.getCode(), result.errorCode);
        assertTrue(result.errorText.length() > 0);
    }
}
