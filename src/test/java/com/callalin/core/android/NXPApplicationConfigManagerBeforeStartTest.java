package com.callalin.core.android;

import org.junit.Test;

/**
 * A plain JUnit test: no Application has started in this class loader.
 */
public class NXPApplicationConfigManagerBeforeStartTest {

    @Test(expected = IllegalArgumentException.class)
    public void requiredConfigThrowsBeforeTheApplicationStarts() {
        // With no Application running, a required config must throw IllegalArgumentException.
        NXPApplicationConfigManager.getInstance(true);
    }
}
