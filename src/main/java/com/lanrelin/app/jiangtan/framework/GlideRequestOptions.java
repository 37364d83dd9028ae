/*
 * RequestOptions subclass that keeps Glide's fluent option calls typed as GlideRequestOptions.
 * Each overridden parent method forwards to a with* method, which calls the parent version
 * directly and casts the result back. The typed* methods do the same for six parent options. The
 * casts rely on the parent returning this object or a clone, and clone is routed through
 * cloneOptions, so the runtime class is kept.
 */
package com.lanrelin.app.jiangtan.framework;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Transformation;

/**
 * Request options whose builder calls return this subclass.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions {


  /**
   * super.clone keeps the runtime class, so the copy is a GlideRequestOptions.
   */
  public GlideRequestOptions cloneOptions() {
    return (GlideRequestOptions) super.clone();
  }


  /**
   * typedE through typedJ each apply one parent option, in order centerCrop, fitCenter,
   * centerInside, circleCrop, dontTransform and dontAnimate, and return the result typed so that
   * chaining continues on this class.
   */
  public GlideRequestOptions typedE() {
    return (GlideRequestOptions) super.centerCrop();
  }

  public GlideRequestOptions typedF() {
    return (GlideRequestOptions) super.fitCenter();
  }

  public GlideRequestOptions typedG() {
    return (GlideRequestOptions) super.centerInside();
  }

  public GlideRequestOptions typedH() {
    return (GlideRequestOptions) super.circleCrop();
  }

  public GlideRequestOptions typedI() {
    return (GlideRequestOptions) super.dontTransform();
  }

  public GlideRequestOptions typedJ() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @Override
  public com.bumptech.glide.request.RequestOptions clone() {
    return this.cloneOptions();
  }

  @Override
  public com.bumptech.glide.request.RequestOptions sizeMultiplier(float f) {
    // Each with* method calls super directly; calling the overrides there instead would
    // recurse forever.
    return this.withFloat(f);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions override(int i) {
    // Passes one value to the parent's single-argument override, which uses it for both width and
    // height; withSize handles separate width and height.
    return this.withIntValue(i);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions override(int i, int k) {
    return this.withSize(i, k);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
    return this.withFormat(format);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions downsample(DownsampleStrategy k) {
    // withTransformation passes the strategy on to the parent's downsample.
    return this.withTransformation(k);
  }

  @Override
  public <Y> com.bumptech.glide.request.RequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
    // The type parameter Y ties the value's type to the Option it is stored under.
    return this.withOption(option, value);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
    // Merges another options object into this one; GlideRequestManager uses this to convert plain
    // RequestOptions.
    return this.withBaseOptions(options);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions priority(com.bumptech.glide.Priority priority) {
    return this.withPriority(priority);
  }

  @Override
  public <Y> com.bumptech.glide.request.RequestOptions transform(Class<Y> type, Transformation<Y> m) {
    return this.withTransform(type, m);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions skipMemoryCache(boolean flag) {
    // The flag passes unchanged to the parent's skipMemoryCache, through withFlag.
    return this.withFlag(flag);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions placeholder(int i) {
    // The int is a placeholder drawable resource id.
    return this.withResourceId(i);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions diskCacheStrategy(DiskCacheStrategy h) {
    return this.withDiskCacheStrategy(h);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions signature(com.bumptech.glide.load.Key h) {
    // The Key becomes part of the cache key, so a different signature gives a separate cache
    // entry.
    return this.withEncodeOption(h);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions transform(Transformation<Bitmap> m) {
    // transform marks the bitmap transformation as required, while optionalTransform below does
    // not; each forwards to its own with* method.
    return this.withBitmapTransformation(m);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions decode(Class<?> type) {
    // Restricts the resource class that Glide decodes to.
    return this.withResourceClass(type);
  }

  @Override
  public com.bumptech.glide.request.RequestOptions optionalTransform(Transformation<Bitmap> m) {
    return this.withBitmapTransformationOnce(m);
  }

  public GlideRequestOptions withFloat(float f) {
    return (GlideRequestOptions) super.sizeMultiplier(f);
  }

  public GlideRequestOptions withSize(int i, int j) {
    // i is the width and j the height, in the same order as the parent's override(int, int).
    return (GlideRequestOptions) super.override(i, j);
  }

  public GlideRequestOptions withFormat(com.bumptech.glide.load.DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  public GlideRequestOptions withTransformation(DownsampleStrategy k) {
    return (GlideRequestOptions) super.downsample(k);
  }

  public <Y> GlideRequestOptions withOption(com.bumptech.glide.load.Option<Y> option, Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  public GlideRequestOptions withBaseOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.apply(options);
  }

  public GlideRequestOptions withPriority(com.bumptech.glide.Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  public <Y> GlideRequestOptions withTransform(Class<Y> type, Transformation<Y> m) {
    return (GlideRequestOptions) super.transform(type, m);
  }

  public GlideRequestOptions withFlag(boolean flag) {
    return (GlideRequestOptions) super.skipMemoryCache(flag);
  }

  public GlideRequestOptions withIntValue(int i) {
    return (GlideRequestOptions) super.override(i);
  }

  public GlideRequestOptions withDiskCacheStrategy(DiskCacheStrategy h) {
    return (GlideRequestOptions) super.diskCacheStrategy(h);
  }

  public GlideRequestOptions withEncodeOption(com.bumptech.glide.load.Key h) {
    return (GlideRequestOptions) super.signature(h);
  }

  public GlideRequestOptions withResourceClass(Class<?> type) {
    return (GlideRequestOptions) super.decode(type);
  }

  public GlideRequestOptions withResourceId(int i) {
    return (GlideRequestOptions) super.placeholder(i);
  }

  public GlideRequestOptions withBitmapTransformation(Transformation<Bitmap> m) {
    return (GlideRequestOptions) super.transform(m);
  }

  public GlideRequestOptions withBitmapTransformationOnce(Transformation<Bitmap> m) {
    return (GlideRequestOptions) super.optionalTransform(m);
  }
}
