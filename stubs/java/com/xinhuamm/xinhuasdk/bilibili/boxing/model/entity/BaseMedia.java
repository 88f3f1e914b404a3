// Stand-in: maker's SDK.
package com.xinhuamm.xinhuasdk.bilibili.boxing.model.entity;

import android.net.*;

public class BaseMedia {
    private String mPath;

    public BaseMedia(Uri uri) {
        mPath = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public String getPath() {
        return mPath;
    }
}
