package com.callalin.core.requestpostman.request;

/**
 * Base URL for the bolt API, chosen by environment. Each constant is a scheme and host only, so
 * callers append their own path.
 */
public class NXPBoltServerURL extends NXPServerURL {

    public static final String LIVE_URL_WITHOUT_PATH =    "https://m-api.vendor.example";
    public static final String QA_URL_WITHOUT_PATH  =     "https://mt-api.vendor.example";
    public static final String PRE_URL_WITHOUT_PATH =     "https://pre-m-api.mp.vendor.example";
    public static final String ALPHA_URL_WITHOUT_PATH =   "https://alpha-m-api.mp.vendor.example";

    /**
     * Never assigned, so it stays null and the shared default environment is always used.
     */
    private static Environment boltServerEnv = null;

    /**
     * bolt API의 서버 URL 정보를 생성 한다.
     */
    public NXPBoltServerURL() {

    }

    @Override
    public String getUrl() {
        switch (getEnvironment()) {
        case Live: return LIVE_URL_WITHOUT_PATH;
        case QA: return QA_URL_WITHOUT_PATH;
        case Pre: return PRE_URL_WITHOUT_PATH;
        case Alpha: return ALPHA_URL_WITHOUT_PATH;
        }
        // Reached only if a value is added to the enum without a case here; a null environment
        // makes the switch throw before this line.
        return LIVE_URL_WITHOUT_PATH;
    }

    @Override
    public Environment getEnvironment() {
        // A null override means this server follows the default environment instead of having its
        // own.
        if (boltServerEnv == null) {
            return getDefaultEnvironment();
        } else {
            return boltServerEnv;
        }
    }
}
