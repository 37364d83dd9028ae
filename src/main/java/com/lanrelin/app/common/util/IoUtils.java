/*
 * Stream helpers for copying an Android asset to a file path and for closing several Closeables in
 * one call.
 */
package com.lanrelin.app.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    // copy asset file to destination
    public static void copyAsset(Context context, String assetFilename, String destFilename) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream in = assetManager.open(assetFilename, AssetManager.ACCESS_UNKNOWN);
        File outFile = new File(destFilename);
        // Any existing file is deleted first, so the copy replaces it.
        if (outFile.exists()) outFile.delete();
        // destFilename must contain File.separator, because the parent path is the text before the
        // last one. With no separator, lastIndexOf returns -1 and substring throws.
        File outFilePath = new File(destFilename.substring(0, destFilename.lastIndexOf(File.separator)));
        if (!outFilePath.exists()) outFilePath.mkdirs();
        OutputStream out = new FileOutputStream(outFile);
        byte[] buff = new byte[4096];
        int len;

        while ((len = in.read(buff)) > 0) {
            out.write(buff, 0, len);
        }

        closeAll(in, out);
    }

    /**
     * A null array and null entries are skipped. The first IOException is rethrown as a
     * RuntimeException, and no later entries are closed.
     */
    public static void closeAll(Closeable... closeableObjs) {
        if (closeableObjs != null && closeableObjs.length > 0) {
            for (Closeable obj : closeableObjs) {
                try {
                    if (null != obj)
                        obj.close();
                } catch (IOException e) {
                    throw new RuntimeException(IoUtils.class.getClass().getName(), e);
                }
            }
        }
    }
}
