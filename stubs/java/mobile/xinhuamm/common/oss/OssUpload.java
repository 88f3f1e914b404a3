// Stand-in for the maker's SDK class and its cloud object store: files land under <app files>/oss/<bucket>/.
package mobile.xinhuamm.common.oss;

import android.content.*;
import android.os.*;

import java.io.*;
import java.nio.file.*;

public class OssUpload {
    private static OssUpload sInstance;

    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private OssUpload(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void init(Context context, String accessId, String accessKey) {
        sInstance = new OssUpload(context);
    }

    public static OssUpload getInstance() {
        return sInstance;
    }

    public void uploadFile(String bucket, final String objectKey, String localPath, final Callback callback) {
        final File target = new File(mContext.getFilesDir(), "oss/" + bucket + "/" + objectKey);
        target.getParentFile().mkdirs();
        boolean copied = true;
        try {
            Files.copy(new File(localPath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            copied = false;
        }
        final boolean success = copied;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onProcess(objectKey, target.length(), target.length());
                    callback.onSuccess(objectKey);
                } else {
                    callback.onFailed(objectKey);
                }
            }
        });
    }

    public interface Callback {
        void onProcess(String objectKey, long currentSize, long totalSize);

        void onSuccess(String objectKey);

        void onFailed(String objectKey);
    }
}
