/*
 * Checks that toString of NXPProviderAuthenticationInfo is a JSON object that shows the login
 * type, id and tokens as given. The password must appear only as "hidden", and the part of the
 * email before the "@" must be masked. It also checks that clearPasswordChars zeroes the
 * char-array password held for the caller but leaves a password given as a String alone.
 */
package com.callalin.platform.auth.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class NXPProviderAuthenticationInfoTest {

    @Test
    public void printsJsonWithEmailMaskedAndPasswordHidden() throws Exception {
        NXPProviderAuthenticationInfo info = new NXPProviderAuthenticationInfo(3, "member-7", "secret-pw", "player@vendor.example", "fb-token", "naver-token");

        String text = info.toString();
        JSONObject json = new JSONObject(text);
        assertEquals(3, json.getInt("loginType"));
        assertEquals("member-7", json.getString("id"));
        assertEquals("hidden", json.getString("pw"));
        // The local part "player" comes out as six asterisks while the domain is kept.
        assertEquals("******@vendor.example", json.getString("email"));
        assertEquals("fb-token", json.getString("fbBizToken"));
        assertEquals("naver-token", json.getString("naverAccessToken"));
        assertFalse(text.contains("secret-pw"));
        assertFalse(text.contains("player"));

        // isNull is true both for a missing key and for JSON null, so the three-argument form may
        // do either for email.
        assertTrue(new JSONObject(new NXPProviderAuthenticationInfo(1, "member-8", "secret-pw").toString()).isNull("email"));
    }

    @Test
    public void clearPasswordCharsWipesOnlyTheCharForm() {
        char[] password = "secret-pw".toCharArray();
        NXPProviderAuthenticationInfo info = new NXPProviderAuthenticationInfo(1, "member-7", password, "player@vendor.example");
        info.clearPasswordChars();
        assertArrayEquals(new char[9], password);
        assertArrayEquals(new char[9], info.getPasswordChars());

        NXPProviderAuthenticationInfo stringForm = new NXPProviderAuthenticationInfo(1, "member-7", "secret-pw");
        stringForm.clearPasswordChars();
        // Clearing the chars cannot touch a String password, which keeps its value.
        assertEquals("secret-pw", stringForm.getPassword());
    }
}
