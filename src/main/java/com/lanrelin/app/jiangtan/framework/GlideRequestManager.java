package com.lanrelin.app.jiangtan.framework;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.c.d.e.c_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.manager.h;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and wraps options in {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends l {
  public GlideRequestManager(com.bumptech.glide.e_2 glide, h lifecycle,
      com.bumptech.glide.manager.l treeNode) {
    super(glide, lifecycle, treeNode);
  }

  /**
   * Overrides forward to the typed methods, so callers of the base API get GlideRequestBuilders.
   */
  @Override
  public k a(Class c) {
    return asType(c);
  }

  @Override
  public k a(Object obj) {
    return load(obj);
  }

  @Override
  protected void a(@NonNull com.bumptech.glide.f.d_2 options) {
    // Foreign options are copied onto a new GlideRequestOptions so that later typed casts on them
    // succeed.
    if (options instanceof GlideRequestOptions) {
      super.a(options);
    } else {
      super.a(new GlideRequestOptions().withBaseOptions(options));
    }
  }

  public GlideRequestBuilder<Drawable> load(Object obj) {
    return (GlideRequestBuilder<Drawable>) super.a(obj);
  }

  @Override
  public k c() {
    return asBitmap();
  }

  /**
   * Constructs the builder directly, so the result is always a GlideRequestBuilder.
   */
  public <ResourceType> GlideRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<>(a, this, resourceClass);
  }

  @Override
  public k d() {
    return asGif();
  }

  @Override
  public k e() {
    return asDrawable();
  }

  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.c();
  }

  public GlideRequestBuilder<c_2> asGif() {
    return (GlideRequestBuilder<c_2>) super.d();
  }

  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.e();
  }
}
