/*
 * Resolves two storage paths once, when the class loads. Each uses an external app directory while
 * external storage is mounted; otherwise both use the internal cache directory.
 */
package com.lanrelin.app.jiangtan.framework;

import android.content.Context;
import android.os.Environment;

import com.lanrelin.app.jiangtan.framework.base.BaseApplication;

public class StoragePaths {

    /**
     * Static initialization calls BaseApplication.getInstance, so this class must not be loaded
     * before the application instance exists.
     */
    public static final String picturesDir = picturesPath(BaseApplication .getInstance());
    public static final String cacheDir = cachePath(BaseApplication .getInstance());

    private static String picturesPath(Context context) {
        // The mount state is read only at class load; later mounts or unmounts do not change these
        // paths.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() :
                context.getCacheDir().getAbsolutePath();
    }

    private static String cachePath(Context context) {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                context.getExternalCacheDir().getAbsolutePath() :
                //内部缓存目录
                context.getCacheDir().getAbsolutePath();
    }
}
