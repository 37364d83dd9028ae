package com.lanrelin.app.jiangtan.framework;

import android.graphics.Bitmap;

import com.bumptech.glide.c.b.h;
import com.bumptech.glide.c.d.a.k;
import com.bumptech.glide.c.m;

/**
 * Request options whose builder calls return this subclass.
 */
public final class GlideRequestOptions extends com.bumptech.glide.f.d_2 {


  public GlideRequestOptions cloneOptions() {
    return (GlideRequestOptions) super.a();
  }


  /**
   * Typed wrappers for superclass methods that have no named override here.
   */
  public GlideRequestOptions typedE() {
    return (GlideRequestOptions) super.e();
  }

  public GlideRequestOptions typedF() {
    return (GlideRequestOptions) super.f();
  }

  public GlideRequestOptions typedG() {
    return (GlideRequestOptions) super.g();
  }

  public GlideRequestOptions typedH() {
    return (GlideRequestOptions) super.h();
  }

  public GlideRequestOptions typedI() {
    return (GlideRequestOptions) super.i();
  }

  public GlideRequestOptions typedJ() {
    return (GlideRequestOptions) super.j();
  }

  /**
   * These overrides send base-class calls through the typed methods, so chained calls keep the
   * GlideRequestOptions type.
   */
  @Override
  public com.bumptech.glide.f.d_2 a() {
    return this.cloneOptions();
  }

  @Override
  public com.bumptech.glide.f.d_2 a(float f) {
    // Each with* method calls super directly; calling the overridden a/b forms there instead would
    // recurse forever.
    return this.withFloat(f);
  }

  @Override
  public com.bumptech.glide.f.d_2 a(int i) {
    return this.withIntValue(i);
  }

  @Override
  public com.bumptech.glide.f.d_2 a(int i, int k) {
    return this.withSize(i, k);
  }

  @Override
  public com.bumptech.glide.f.d_2 a(com.bumptech.glide.c.b_2 format) {
    return this.withFormat(format);
  }

  @Override
  public com.bumptech.glide.f.d_2 a(k k) {
    return this.withTransformation(k);
  }

  @Override
  public <Y> com.bumptech.glide.f.d_2 a(com.bumptech.glide.c.i<Y> option, Y value) {
    return this.withOption(option, value);
  }

  @Override
  public com.bumptech.glide.f.d_2 a(com.bumptech.glide.f.d_2 options) {
    return this.withBaseOptions(options);
  }

  @Override
  public com.bumptech.glide.f.d_2 a(com.bumptech.glide.i priority) {
    return this.withPriority(priority);
  }

  @Override
  public <Y> com.bumptech.glide.f.d_2 a(Class<Y> type, m<Y> m) {
    return this.withTransform(type, m);
  }

  @Override
  public com.bumptech.glide.f.d_2 a(boolean flag) {
    return this.withFlag(flag);
  }

  @Override
  public com.bumptech.glide.f.d_2 b(int i) {
    return this.withResourceId(i);
  }

  @Override
  public com.bumptech.glide.f.d_2 b(h h) {
    return this.withDiskCacheStrategy(h);
  }

  @Override
  public com.bumptech.glide.f.d_2 b(com.bumptech.glide.c.h h) {
    return this.withEncodeOption(h);
  }

  @Override
  public com.bumptech.glide.f.d_2 b(m m) {
    return this.withBitmapTransformation(m);
  }

  @Override
  public com.bumptech.glide.f.d_2 b(Class<?> type) {
    return this.withResourceClass(type);
  }

  @Override
  public com.bumptech.glide.f.d_2 c(m m) {
    return this.withBitmapTransformationOnce(m);
  }

  /**
   * Each cast holds only while the superclass returns this object or a clone of this subclass.
   */
  public GlideRequestOptions withFloat(float f) {
    return (GlideRequestOptions) super.a(f);
  }

  public GlideRequestOptions withSize(int i, int j) {
    return (GlideRequestOptions) super.a(i, j);
  }

  public GlideRequestOptions withFormat(com.bumptech.glide.c.b_2 format) {
    return (GlideRequestOptions) super.a(format);
  }

  public GlideRequestOptions withTransformation(k k) {
    return (GlideRequestOptions) super.a(k);
  }

  public <Y> GlideRequestOptions withOption(com.bumptech.glide.c.i<Y> option, Y value) {
    return (GlideRequestOptions) super.a(option, value);
  }

  public GlideRequestOptions withBaseOptions(com.bumptech.glide.f.d_2 options) {
    return (GlideRequestOptions) super.a(options);
  }

  public GlideRequestOptions withPriority(com.bumptech.glide.i priority) {
    return (GlideRequestOptions) super.a(priority);
  }

  public <Y> GlideRequestOptions withTransform(Class<Y> type, m<Y> m) {
    return (GlideRequestOptions) super.a(type, m);
  }

  public GlideRequestOptions withFlag(boolean flag) {
    return (GlideRequestOptions) super.a(flag);
  }

  public GlideRequestOptions withIntValue(int i) {
    return (GlideRequestOptions) super.a(i);
  }

  public GlideRequestOptions withDiskCacheStrategy(h h) {
    return (GlideRequestOptions) super.b(h);
  }

  public GlideRequestOptions withEncodeOption(com.bumptech.glide.c.h h) {
    return (GlideRequestOptions) super.b(h);
  }

  public GlideRequestOptions withResourceClass(Class<?> type) {
    return (GlideRequestOptions) super.b(type);
  }

  public GlideRequestOptions withResourceId(int i) {
    return (GlideRequestOptions) super.b(i);
  }

  public GlideRequestOptions withBitmapTransformation(m<Bitmap> m) {
    return (GlideRequestOptions) super.b(m);
  }

  public GlideRequestOptions withBitmapTransformationOnce(m<Bitmap> m) {
    return (GlideRequestOptions) super.c(m);
  }

  /**
   * Delegates to cloneOptions, so the clone is a GlideRequestOptions too.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return this.cloneOptions();
  }
}
