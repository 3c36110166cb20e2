/*
 * Maps the environment to the base address of the web shop. getEnvironment returns the
 * NXPServerURL default because webshopServerEnv is never assigned. getUrl switches on that value
 * and returns the matching constant.
 */
package com.callalin.core.requestpostman.request;

public class NXPWebShopServerURL extends NXPServerURL {

    public static final String LIVE_WEBSHOP_URL =    "https://shop.mp.vendor.example";
    public static final String QA_WEBSHOP_URL  =     "https://qa-shop.mp.vendor.example";
    public static final String PRE_WEBSHOP_URL =     "https://pre-shop.mp.vendor.example";
    public static final String ALPHA_WEBSHOP_URL =   "http://alpha-shop.mp.vendor.example";

    /**
     * Never assigned, so the shared default environment is always used.
     */
    private static Environment webshopServerEnv = null;

    /**
     * webshop API의 서버 URL 정보를 생성 한다.
     */
    public NXPWebShopServerURL() {

    }

    @Override
    public String getUrl() {
        // With the shared default of Live, this yields LIVE_WEBSHOP_URL.
        switch (getEnvironment()) {
        case Live: return LIVE_WEBSHOP_URL;
        case QA: return QA_WEBSHOP_URL;
        case Pre: return PRE_WEBSHOP_URL;
        case Alpha: return ALPHA_WEBSHOP_URL;
        }
        // Fallback for an Environment value added without a case; a null value would throw in the
        // switch first.
        return LIVE_WEBSHOP_URL;
    }

    @Override
    public Environment getEnvironment() {
        if (webshopServerEnv == null) {
            return getDefaultEnvironment();
        } else {
            return webshopServerEnv;
        }
    }
}
