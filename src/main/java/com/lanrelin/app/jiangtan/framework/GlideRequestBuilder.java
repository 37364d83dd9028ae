package com.lanrelin.app.jiangtan.framework;

import com.bumptech.glide.f.c_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.m;

/**
 * Request builder whose builder calls return this subclass.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> {
  /**
   * Package-private; GlideRequestManager.asType creates the instances.
   */
  GlideRequestBuilder(com.bumptech.glide.e_2 glide, l requestManager,
      Class<TranscodeType> transcodeClass) {
    super(glide, requestManager, transcodeClass);
  }

  /**
   * These overrides forward to typed methods that call super directly; routing them back through
   * the overrides would recurse.
   */
  @Override
  public k a(c_2 transition) {
    return withTransition(transition);
  }

  @Override
  public k a(com.bumptech.glide.f.d_2 options) {
    return withRequestOptions(options);
  }

  @Override
  public k a(m m) {
    return withTransitionFactory(m);
  }

  @Override
  public k a(Object obj) {
    return withModel(obj);
  }

  @Override
  public k a(String s) {
    return withModel(s);
  }

  @Override
  public k b() {
    return copyBuilder();
  }

  /**
   * Each cast holds only while the superclass returns this builder or a copy of it.
   */
  public GlideRequestBuilder<TranscodeType> withTransition(c_2<TranscodeType> transition) {
    return (GlideRequestBuilder<TranscodeType>) super.a(transition);
  }

  public GlideRequestBuilder<TranscodeType> withRequestOptions(com.bumptech.glide.f.d_2 options) {
    return (GlideRequestBuilder<TranscodeType>) super.a(options);
  }

  public GlideRequestBuilder<TranscodeType> withTransitionFactory(
      m<?, ? super TranscodeType> m) {
    return (GlideRequestBuilder<TranscodeType>) super.a(m);
  }

  public GlideRequestBuilder<TranscodeType> withModel(Object obj) {
    return (GlideRequestBuilder<TranscodeType>) super.a(obj);
  }

  public GlideRequestBuilder<TranscodeType> withModel(String s) {
    return (GlideRequestBuilder<TranscodeType>) super.a(s);
  }

  public GlideRequestBuilder<TranscodeType> copyBuilder() {
    return (GlideRequestBuilder<TranscodeType>) super.b();
  }

  /**
   * Returns a copy made by copyBuilder, so the clone keeps the subclass type.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return this.copyBuilder();
  }
}
