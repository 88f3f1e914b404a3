// Stand-in: maker's SDK.
package mobile.xinhuamm.common.util;

import android.content.*;
import android.graphics.*;
import android.net.*;

import java.io.*;

public class BitmapUtils {
    private static final BitmapUtils INSTANCE = new BitmapUtils();

    public static BitmapUtils getInstance() {
        return INSTANCE;
    }

    public Bitmap scaleBitmap(String path, Context context) {
        Bitmap bitmap;
        try (InputStream in = path.startsWith("content:") ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        int width = UiUtils.getWidth(context);
        if (bitmap == null || bitmap.getWidth() <= width) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
    }

    public void resetBitmapQuality(Bitmap bitmap, String path) {
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // the upload then reports the missing file
        }
    }
}
