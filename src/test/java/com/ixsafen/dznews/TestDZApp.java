/*
 * Test application that puts SoLoader into test mode before DZApp's own onCreate runs.
 */
package com.ixsafen.dznews;

import com.facebook.soloader.*;

public class TestDZApp extends DZApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
