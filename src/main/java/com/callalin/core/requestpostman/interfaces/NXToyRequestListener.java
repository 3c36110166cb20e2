package com.callalin.core.requestpostman.interfaces;

import com.callalin.core.requestpostman.result.NXToyResult;

/**
 * NXToyRequestPostman calls this once for each request it sends.
 */
public interface NXToyRequestListener {

    /**
     * Called on the main thread with the answer, or with the failure when there was none.
     */
    void onComplete(NXToyResult result);
}
