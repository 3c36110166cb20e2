/*
 * Picks the base address of the page server for the current environment. getUrl asks
 * getEnvironment, which falls back to the default environment in NXPServerURL because
 * pageServerEnv is never set. It then switches on the result to choose one of the four constants.
 */
package com.callalin.core.requestpostman.request;

public class NXPPageServerURL extends NXPServerURL {

    public static final String LIVE_PAGE_URL =    "https://m-page.vendor.example";
    public static final String QA_PAGE_URL  =    "https://mt-page.vendor.example";
    public static final String PRE_PAGE_URL =     "https://pre-page.mp.vendor.example";
    public static final String ALPHA_PAGE_URL =   "http://alpha-page.mp.vendor.example";

    /**
     * Never assigned, so the shared default environment is always used.
     */
    private static Environment pageServerEnv = null;

    /**
     * page API의 서버 URL 정보를 생성 한다.
     */
    public NXPPageServerURL() {

    }

    @Override
    public String getUrl() {
        switch (getEnvironment()) {
        case Live: return LIVE_PAGE_URL;
        case QA: return QA_PAGE_URL;
        case Pre: return PRE_PAGE_URL;
        case Alpha: return ALPHA_PAGE_URL;
        }
        // Reached only if Environment gains a value with no case above; a null environment would
        // make the switch throw before this line.
        return LIVE_PAGE_URL;
    }

    @Override
    public Environment getEnvironment() {
        if (pageServerEnv == null) {
            return getDefaultEnvironment();
        } else {
            return pageServerEnv;
        }
    }
}
