// Stand-in for RichText's DefaultImageGetter: downloads each image off the main thread and swaps it into its placeholder.
package com.zzhoujay.richtext.ig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.ImageGetter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultImageGetter implements ImageGetter {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean recycled;

    @Override
    public Drawable getDrawable(final ImageHolder holder, RichTextConfig config, final TextView textView) {
        final ImageFixCallback callback = config.imageFixCallback;
        // Until its bytes arrive, the drawable is a light grey box of the tag's size, or of zero
        // size when the tag gives none, rather than a placeholder taken from the config as in the
        // library.
        final ImageDrawable drawable = new ImageDrawable();
        drawable.setBounds(0, 0, Math.max(holder.getWidth(), 0), Math.max(holder.getHeight(), 0));
        if (callback != null) callback.onLoading(holder);
        EXECUTOR.execute(() -> {
            try {
                final byte[] bytes;
                try (okhttp3.Response response = OkHttpClientHolder.CLIENT.newCall(
                        new okhttp3.Request.Builder().url(holder.getSource()).build()).execute()) {
                    bytes = response.body().bytes();
                }
                main.post(() -> {
                    if (recycled) return;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    ImageHolder.SizeHolder size = new ImageHolder.SizeHolder(options.outWidth, options.outHeight);
                    if (callback != null) callback.onSizeReady(holder, options.outWidth, options.outHeight, size);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        if (callback != null) callback.onFailure(holder, new IllegalArgumentException("not an image: " + holder.getSource()));
                        return;
                    }
                    if (size.getWidth() > 0 && size.getHeight() > 0
                            && (size.getWidth() != bitmap.getWidth() || size.getHeight() != bitmap.getHeight())) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), true);
                    }
                    if (callback != null) callback.onImageReady(holder, bitmap.getWidth(), bitmap.getHeight());
                    drawable.bitmap = bitmap;
                    drawable.setBounds(0, 0, holder.getWidth() > 0 ? holder.getWidth() : bitmap.getWidth(),
                            holder.getHeight() > 0 ? holder.getHeight() : bitmap.getHeight());
                    textView.setText(textView.getText());
                });
            } catch (final Exception e) {
                main.post(() -> {
                    if (!recycled && callback != null) callback.onFailure(holder, e);
                });
            }
        });
        return drawable;
    }

    /**
     * Recycling here only sets a flag that stops later results from being applied, so downloads
     * already started still run to the end, whereas the library cancels its pending loads.
     */
    @Override
    public void recycle() { recycled = true; }

    /** The client images are fetched with; callers may swap in their own. */
    public static class OkHttpClientHolder {
        public static okhttp3.OkHttpClient CLIENT = new okhttp3.OkHttpClient();
    }

    static class ImageDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, getBounds(), paint);
            } else {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(getBounds(), paint);
            }
        }

        @Override
        public void setAlpha(int alpha) { paint.setAlpha(alpha); }

        @Override
        public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

        @Override
        public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
