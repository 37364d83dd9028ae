/*
 * Stores byte streams on disk under string keys through DiskLruCache, capped at a total size in
 * bytes. The constructor picks a directory and opens the cache. openStream and writeStream both
 * call ensureOpen first, so a cache that failed to open or was closed is opened again. Each key
 * holds a single value, which is read and written at index 0.
 */
package com.lanrelin.app.common.util;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** A storage to access cached files */
public class FileCache {

    private final int appVersion;
    private final int maxSize;
    private File cacheDir;
    private DiskLruCache cache;

    public FileCache(Context context) {
        // The default cap is 10 * 1024 * 1024 = 10,485,760 bytes.
        this(context, 10 * 1024 * 1024); // default size: 10M
    }

    public FileCache(Context context, int size) {
        maxSize = size;
        appVersion = 1;
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs.length != 0) {
            // getExternalFilesDirs can hold null entries for unmounted storage. Scanning from the
            // end picks the last usable entry, so secondary storage is chosen over primary when it
            // is present.
            for (int i = dirs.length - 1; i >= 0; --i) {
                if (dirs[i] != null && dirs[i].exists()) {
                    // Uses the parent of the files directory, so "file-cache" sits beside "files"
                    // rather than inside it.
                    cacheDir = new File(dirs[i].getParent(), "file-cache");
                    break;
                }
            }
        } else {
            // With no external directories, the cache goes beside the internal files directory, in
            // the app's data directory.
            cacheDir = new File(context.getFilesDir().getParent(), "file-cache");
        }
        try {
            // If opening fails, cache stays null and ensureOpen tries again on the next call.
            cache = DiskLruCache.open(cacheDir, appVersion, 1, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void ensureOpen() {
        if (cache != null && !cache.isClosed()) return;
        try {
            cache = DiskLruCache.open(cacheDir, appVersion, 1, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public InputStream openStream(String key) {
        ensureOpen();
        // Callers get null both when no cache could be opened and when the key is missing. The
        // caller owns any stream that is returned.
        if (cache == null) return null;
        try {
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                return snapshot.getInputStream(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes ownership of the stream: it is closed on every path, including when no cache is open.
     */
    public void writeStream(String key, InputStream stream) {
        ensureOpen();
        if (cache == null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        DiskLruCache.Editor editor = null;
        BufferedOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        try {
            editor = cache.edit(key);
            inputStream = new BufferedInputStream(stream);
            outputStream = new BufferedOutputStream(editor.newOutputStream(0));
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();

            outputStream.close();
            // The entry is published only after its output stream is closed. flush then writes the
            // journal so the entry is recorded on disk.
            editor.commit();
            cache.flush();
        } catch (IOException e) {
            e.printStackTrace();
            if (editor != null) {
                try {
                    // abort drops the half-written entry so that readers never see partial data.
                    editor.abort();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
