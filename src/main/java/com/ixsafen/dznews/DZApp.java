/*
 * Holds the one Application instance in a static field for app-wide access and starts the Fresco
 * image pipeline, with native code disabled, before any drawee view loads an image; it also
 * exposes this app's own PackageInfo.
 */
package com.ixsafen.dznews;

import android.app.*;
import android.content.pm.*;

import com.facebook.drawee.backends.pipeline.*;
import com.facebook.imagepipeline.core.*;

public class DZApp extends Application {
    /**
     * Set in onCreate; null until the platform has created the application.
     */
    private static DZApp sInstance;

    public static DZApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }

    /**
     * Returns null instead of throwing when the package manager cannot find this package's own
     * name.
     */
    public PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
