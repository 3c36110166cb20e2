/*
 * Supplies the base address of the store server for the current environment. getUrl gets that
 * environment from getEnvironment, which returns the default held in NXPServerURL because
 * storeServerEnv is always null. It then switches on it to return the matching constant.
 */
package com.callalin.core.requestpostman.request;

public class NXPStoreServerURL extends NXPServerURL {

    public static final String LIVE_URL_WITHOUT_PATH =        "https://stamp.mp.vendor.example"; 
    public static final String PRE_URL_WITHOUT_PATH =         "https://pre-stamp.mp.vendor.example"; 
    public static final String QA_URL_WITHOUT_PATH  =         "https://qa-stamp.mp.vendor.example";
    public static final String ALPHA_URL_WITHOUT_PATH =       "https://alpha-stamp.mp.vendor.example";

    /**
     * Never assigned, so the shared default environment is always used.
     */
    private static Environment storeServerEnv = null;

    /**
     * store API의 서버 URL 정보를 생성 한다.
     */
    public NXPStoreServerURL() {

    }

    @Override
    public String getUrl() {
        // The case order here differs from the order of the constants above; each case is matched
        // by name, so the order has no effect.
        switch (getEnvironment()) {
        case Live: return LIVE_URL_WITHOUT_PATH;
        case QA: return QA_URL_WITHOUT_PATH;
        case Pre: return PRE_URL_WITHOUT_PATH;
        case Alpha: return ALPHA_URL_WITHOUT_PATH;
        }
        // Only reached for an Environment value with no case above.
        return LIVE_URL_WITHOUT_PATH;
    }

    @Override
    public Environment getEnvironment() {
        if (storeServerEnv == null) {
            return getDefaultEnvironment();
        } else {
            return storeServerEnv;
        }
    }
}
