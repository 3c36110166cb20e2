package com.callalin.core.requestpostman.constants;

/**
 * How a request's body and its answer are coded; COMMON is plain JSON.
 */
public enum NXToyCryptoType {
    /**
     * The only value; both encryptType and decryptType start as it.
     */
    COMMON
}
