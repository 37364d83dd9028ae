package com.lanrelin.app.jiangtan.framework;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import com.bumptech.glide.c.b.a.k;
import com.bumptech.glide.c.b.h;
import com.bumptech.glide.c.c.g;
import com.bumptech.glide.integration.okhttp3.c_2;
import com.bumptech.glide.j;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

import e.y;

import java.io.File;
import java.io.InputStream;

/**
 * Glide 配置: 网络图片通过应用的 OkHttp 客户端加载, 并设置内存缓存、图片池与磁盘缓存。
 */
public class ImageGlideModule extends com.bumptech.glide.d.a_2{

	@Override
	public void a(Context context, com.bumptech.glide.e_2 glide, j registry) {
		// The app component must be initialized before Glide registers its components.
		y client = AppComponentHolder.getInstance().getComponent().getOkHttpClient();
		registry.b(g.class, InputStream.class, new c_2.a_2(client));
	}

	@Override
	public void a(Context context, com.bumptech.glide.f_2 builder) {
		// RGB_565 uses half the memory per pixel of ARGB_8888 but has no alpha.
		builder.a(com.bumptech.glide.c.b_2.PREFER_RGB_565);
		com.bumptech.glide.c.b.b.i calculator = new com.bumptech.glide.c.b.b.i.a_2(context).a();
		int defaultMemoryCacheSize = calculator.b();
		int defaultBitmapPoolSize = calculator.a();

		//设置图片池大小为默认值的1.2倍
		builder.a(new com.bumptech.glide.c.b.b.g((int) (1.2 * defaultBitmapPoolSize)));

		//设置内存缓存大小为默认值的1.2倍
		builder.a(new k((int) (1.2 * defaultMemoryCacheSize)));

		//设置磁盘缓存器, 目录名为 image_cache

		builder.a(() -> {
			File cacheDir = new File(context.getCacheDir(), "image_cache");

			if (!cacheDir.exists()) {
				// Creates the directory first so that StatFs has an existing path to query.
				cacheDir.mkdirs();
			}

			// Stays null when StatFs rejects the path with IllegalArgumentException.
			com.bumptech.glide.c.b.b.a_2 dc = null;
			try {
				StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
				long cacheSize;
                /*
                getAvailableBytes 从 API 18 起可用
                 */
				if (Build.VERSION.SDK_INT >= 18) {
					cacheSize = statFs.getAvailableBytes();
				} else {
					long bc = statFs.getAvailableBlocks();
					long bs = statFs.getBlockSize();
					// Fallback before API 18: free blocks times block size, computed as long.
					cacheSize = bc * bs;
				}

				// Example: 1 GB free gives about 102 MB, within bounds, while 20 MB free gives 2
				// MB, which is raised to 5 MB.
				cacheSize = cacheSize / 10;

                /*
                取可用空间的十分之一
                磁盘缓存最大 250MB
                磁盘缓存最小 5MB
                 */
				cacheSize = Math.max(5 * 1024 * 1024, cacheSize);
				cacheSize = Math.min(250 * 1024 * 1024, cacheSize);
				// The 250 MB cap keeps the value within int range for this cast.
				dc = com.bumptech.glide.c.b.b.e_2.a(cacheDir, (int) cacheSize);
			} catch (IllegalArgumentException e) {
			}

			return dc;
		});

		com.bumptech.glide.f.d_2 optionsRGB = new com.bumptech.glide.f.d_2().b(h.a);
		builder.a(optionsRGB);
	}
}
