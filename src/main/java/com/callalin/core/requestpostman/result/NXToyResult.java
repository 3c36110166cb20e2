package com.callalin.core.requestpostman.result;

/**
 * A server's answer: an NXToyErrorCode code and its text.
 */
public class NXToyResult {

    /**
     * Always set by the postman, either from the answer or to NETWORK_ERROR.
     */
    public int errorCode;

    public String errorText;
}
