/*
 * Chooses the base address of the push server for the current environment. getEnvironment returns
 * the shared default from NXPServerURL because the static override is never set. getUrl switches
 * on that value to return one of the four constants.
 */
package com.callalin.core.requestpostman.request;

public class NXPPushServerURL extends NXPServerURL {

    public static final String LIVE_URL_WITHOUT_PATH =        "https://sdk-push.mp.vendor.example";
    public static final String QA_URL_WITHOUT_PATH  =         "http://qa-sdk-push.mp.vendor.example";
    public static final String PRE_URL_WITHOUT_PATH =         "https://pre-sdk-push.mp.vendor.example";
    public static final String ALPHA_URL_WITHOUT_PATH =       "http://alpha-sdk-push.mp.vendor.example";

    /**
     * Never assigned, so the shared default environment is always used.
     */
    private static Environment pushServerEnv = null;

    /**
     * push API의 서버 URL 정보를 생성 한다.
     */
    public NXPPushServerURL() {

    }

    @Override
    public String getUrl() {
        // With the default environment at Live, this switch takes the first case and returns
        // LIVE_URL_WITHOUT_PATH.
        switch (getEnvironment()) {
        case Live: return LIVE_URL_WITHOUT_PATH;
        case QA: return QA_URL_WITHOUT_PATH;
        case Pre: return PRE_URL_WITHOUT_PATH;
        case Alpha: return ALPHA_URL_WITHOUT_PATH;
        }
        // Fallback for an Environment value without a case above; a null environment throws in the
        // switch before this point.
        return LIVE_URL_WITHOUT_PATH;
    }

    @Override
    public Environment getEnvironment() {
        if (pushServerEnv == null) {
            return getDefaultEnvironment();
        } else {
            return pushServerEnv;
        }
    }
}
