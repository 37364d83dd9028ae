/*
 * Glide app module configuration. registerComponents makes network images load through the app's
 * OkHttpClient. applyOptions scales the memory cache and bitmap pool from Glide's computed
 * defaults, installs a disk cache sized from free space, and sets default request options.
 */
package com.lanrelin.app.jiangtan.framework;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Registry;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.InputStream;

/**
 * Glide 配置: 网络图片通过应用的 OkHttp 客户端加载, 并设置内存缓存、图片池与磁盘缓存。
 */
public class ImageGlideModule extends com.bumptech.glide.module.AppGlideModule{

	@Override
	public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
		// Reads the app DI component, so that graph must be set up before Glide initializes.
		OkHttpClient client = AppComponentHolder.getInstance().getComponent().getOkHttpClient();
		// replace removes Glide's default GlideUrl-to-InputStream loaders, so GlideUrl loads go
		// through this client.
		registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
	}

	@Override
	public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
		builder.setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.formatOf(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565));
		// The calculator supplies Glide's default byte sizes. For example, a default pool of
		// 4,000,000 bytes becomes 4,800,000 after the 1.2 scaling below, and the int cast drops
		// any fraction.
		com.bumptech.glide.load.engine.cache.MemorySizeCalculator calculator = new com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder(context).build();
		int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
		int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

		//设置图片池大小为默认值的1.2倍
		builder.setBitmapPool(new LruBitmapPool((int) (1.2 * defaultBitmapPoolSize)));

		//设置内存缓存大小为默认值的1.2倍
		builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache((int) (1.2 * defaultMemoryCacheSize)));

		//设置磁盘缓存器, 目录名为 image_cache

		builder.setDiskCache(() -> {
			// The factory body runs only when Glide builds the disk cache, not when applyOptions
			// runs.
			File cacheDir = new File(context.getCacheDir(), "image_cache");

			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}

			com.bumptech.glide.load.engine.cache.DiskCache dc = null;
			try {
				// If StatFs throws IllegalArgumentException for this path, the catch leaves dc
				// null and the factory returns null.
				StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
				long cacheSize;
                /*
                getAvailableBytes 从 API 18 起可用
                 */
				if (Build.VERSION.SDK_INT >= 18) {
					cacheSize = statFs.getAvailableBytes();
				} else {
					// Block count and block size are held as longs, so their product does not
					// overflow int.
					long bc = statFs.getAvailableBlocks();
					long bs = statFs.getBlockSize();
					cacheSize = bc * bs;
				}

				// Worked example: 1,073,741,824 free bytes gives 107,374,182, which is within
				// bounds and kept. 20 MB free gives 2 MB, which is raised to 5,242,880. 4 GB free
				// is capped at 262,144,000.
				cacheSize = cacheSize / 10;

                /*
                取可用空间的十分之一
                磁盘缓存最大 250MB
                磁盘缓存最小 5MB
                 */
				cacheSize = Math.max(5 * 1024 * 1024, cacheSize);
				cacheSize = Math.min(250 * 1024 * 1024, cacheSize);
				// The cap keeps cacheSize within int range, so this cast cannot overflow.
				dc = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.create(cacheDir, (int) cacheSize);
			} catch (IllegalArgumentException e) {
			}

			return dc;
		});

		// These options replace the default set at the top of the method, keeping RGB_565 and
		// adding DiskCacheStrategy.ALL.
		com.bumptech.glide.request.RequestOptions optionsRGB = new com.bumptech.glide.request.RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL);
		builder.setDefaultRequestOptions(optionsRGB);
	}
}
