// Stand-in: maker's SDK.
package mobile.xinhuamm.common.util;

import android.os.*;

import java.io.*;

public class FileUtils {
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }
}
