// Stand-in for the maker's SDK class.
package com.xinhuamm.xinhuasdk.bilibili.boxing.model.entity;

import android.net.Uri;

public class BaseMedia {
    private String mPath;

    // a file path, or the content URI itself when the picker gives no file
    public BaseMedia(Uri uri) {
        mPath = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public String getPath() {
        return mPath;
    }
}
