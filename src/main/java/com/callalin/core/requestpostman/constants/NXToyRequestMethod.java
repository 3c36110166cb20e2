/*
 * HTTP methods a request may use; each name is sent as written.
 */
package com.callalin.core.requestpostman.constants;

public enum NXToyRequestMethod {
    POST
}
