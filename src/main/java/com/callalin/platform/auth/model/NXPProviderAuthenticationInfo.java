/*
 * Holds the credentials that a provider authentication passes to its listener: a login type, an
 * identifier, a password kept either as a String or as a char array, and an optional email and
 * provider tokens. Each shorter constructor passes null for the next trailing field until the
 * chain reaches a six-argument constructor. Both full constructors set the other password form to
 * null. clearPasswordChars zeroes the char array in place. toString builds a JSON map that
 * replaces the password with a fixed marker and masks the email.
 */
package com.callalin.platform.auth.model;

import com.callalin.core.util.NXJsonUtil;
import com.callalin.core.util.NXStringUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Provider 인증 정보가 저장되는 데이터 클래스.
 * 각 로그인 유형에 따라 필요한 값만을 사용한다.
 */
public class NXPProviderAuthenticationInfo {
    /**
     * Stored as given; nothing here checks which values are valid.
     */
    private int loginType;

    /**
     * 회원번호 또는 인증 식별자
     */
    private String id;

    /**
     * 비밀번호 String 구현체
     */
    private String password;

    /**
     * 비밀번호 char 구현체.
     * 사용 후 {@link NXPProviderAuthenticationInfo#clearPasswordChars()} 를 호출하여 메모리에서 지워야 한다.
     */
    private char[] passwordChars;

    /**
     * 회원의 이메일.
     */
    private String email;

    /**
     * Facebook 비즈니스 토큰.
     */
    private String fbBizToken;

    /**
     * 네이버 로그인 엑세스 토큰.
     */
    private String naverAccessToken;

    /**
     * String-password chain: for example, this call ends in the six-argument constructor with
     * email, fbBizToken and naverAccessToken all null.
     */
    public NXPProviderAuthenticationInfo(int loginType, String id, String password) {
        this(loginType, id, password, null);
    }

    public NXPProviderAuthenticationInfo(int loginType, String id, String password, String email) {
        this(loginType, id, password, email, null);
    }

    public NXPProviderAuthenticationInfo(int loginType, String id, String password, String email, String fbBizToken) {
        this(loginType, id, password, email, fbBizToken, null);
    }

    public NXPProviderAuthenticationInfo(int loginType, String id, String password, String email, String fbBizToken, String naverAccessToken) {
        this.loginType = loginType;
        this.id = id;
        this.password = password;
        this.email = email;
        this.fbBizToken = fbBizToken;
        this.naverAccessToken = naverAccessToken;
        // On this path the char form is always null, so callers read getPassword.
        this.passwordChars = null;
    }

    /**
     * 로그인 인증 정보.
     * @param loginType loginType
     * @param id id
     * @param passwordChars 클리어링 되어야 하는 password  char 구현체
     */
    public NXPProviderAuthenticationInfo(int loginType, String id, char[] passwordChars) {
        this(loginType, id, passwordChars, null);
    }

    public NXPProviderAuthenticationInfo(int loginType, String id, char[] passwordChars, String email) {
        this(loginType, id, passwordChars, email, null);
    }

    public NXPProviderAuthenticationInfo(int loginType, String id, char[] passwordChars, String email, String fbBizToken) {
        this(loginType, id, passwordChars, email, fbBizToken, null);
    }

    /**
     * The array reference is stored directly and not copied, so clearPasswordChars also wipes the
     * caller's array.
     */
    public NXPProviderAuthenticationInfo(int loginType, String id, char[] passwordChars, String email, String fbBizToken, String naverAccessToken) {
        this.loginType = loginType;
        this.id = id;
        this.passwordChars = passwordChars;
        this.email = email;
        this.fbBizToken = fbBizToken;
        this.password = null;
        this.naverAccessToken = naverAccessToken;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returns the stored array itself, so any later clearing shows through this reference.
     */
    public char[] getPasswordChars() {
        return passwordChars;
    }

    public String getEmail() {
        return email;
    }

    public String getFbBizToken() {
        return fbBizToken;
    }

    public String getNaverAccessToken() {
        return naverAccessToken;
    }

    /**
     * passwordChars 클리어링
     */
    public void clearPasswordChars() {
        // The array is null when the object was built with a String password, so the call then
        // does nothing and the String is left as is.
        if (passwordChars != null) {
            // Every element becomes the null character, but the length stays and the reference is
            // not set to null, so getPasswordChars later returns a zeroed array.
            Arrays.fill(passwordChars, '\0');
        }
    }

    @Override
    public String toString() {
        Map<String, Object> obj = new HashMap<>();
        obj.put("loginType", loginType);
        obj.put("id", id);
        // Neither password form is written out, whichever constructor was used.
        obj.put("pw", "hidden");
        obj.put("email", NXStringUtil.getMaskedEmail(email));
        // The id and both tokens go into the map as stored; only the email is masked.
        obj.put("fbBizToken", fbBizToken);
        obj.put("naverAccessToken", naverAccessToken);

        // HashMap gives no key order, so the field order in the JSON string is not fixed.
        return NXJsonUtil.toJsonString(obj);
    }
}
