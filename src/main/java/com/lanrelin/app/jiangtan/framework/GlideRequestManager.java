/*
 * Glide RequestManager subclass that creates GlideRequestBuilder instances. as(Class) routes to
 * asType, and the load, asBitmap, asGif and asDrawable overrides narrow the parent's result by
 * casting it. setRequestOptions makes sure the parent always stores a GlideRequestOptions.
 */
package com.lanrelin.app.jiangtan.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and wraps options in {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
      com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public RequestBuilder as(Class c) {
    return asType(c);
  }

  @Override
  protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
    // Plain options are copied into a new GlideRequestOptions through withBaseOptions, so the
    // parent always receives this subclass.
    if (options instanceof GlideRequestOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideRequestOptions().withBaseOptions(options));
    }
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Object obj) {
    return (GlideRequestBuilder<Drawable>) super.load(obj);
  }

  public <ResourceType> GlideRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<GifDrawable> asGif() {
    return (GlideRequestBuilder<GifDrawable>) super.asGif();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }
}
