package com.callalin.core.requestpostman.request;

/**
 * URL of a server the config does not name: the empty string in every environment.
 */
public class NXPEmptyServerURL extends NXPServerURL {

    @Override
    public String getUrl() {
        // A request on this server has only its path as URL, which URL rejects, so it ends as
        // NETWORK_ERROR.
        return "";
    }

    @Override
    public Environment getEnvironment() {
        return getDefaultEnvironment();
    }
}
