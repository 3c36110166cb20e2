package com.callalin.core.requestpostman.constants;

/**
 * Codes carried in NXToyResult.errorCode. NETWORK_ERROR is the postman's own, for a request that
 * got no readable answer; the others come from the server.
 */
public enum NXToyErrorCode {
    SUCCESS(0),
    /**
     * Set by the postman when no answer could be read; errorText then holds the exception text.
     */
    NETWORK_ERROR(-1),
    ARENA_AUTH_WRONG_PASSWORD(5001),
    ARENA_AUTH_PASSWORD_CURRENTLY_IN_USE(5002);

    private final int code;

    NXToyErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
