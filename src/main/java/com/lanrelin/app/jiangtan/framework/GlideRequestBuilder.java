/*
 * Glide RequestBuilder subclass whose chain methods keep returning GlideRequestBuilder. Each
 * overridden parent method forwards to a with* method, which calls the parent version and casts
 * the result back. GlideRequestManager.asType creates these builders.
 */
package com.lanrelin.app.jiangtan.framework;

import android.content.Context;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

/**
 * Request builder whose builder calls return this subclass.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Package-private; the caller shown is GlideRequestManager.asType.
   */
  GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public RequestBuilder listener(RequestListener transition) {
    return withTransition(transition);
  }

  @Override
  public RequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
    return withRequestOptions(options);
  }

  @Override
  public RequestBuilder transition(TransitionOptions m) {
    return withTransitionFactory(m);
  }

  @Override
  public RequestBuilder load(Object obj) {
    return withModel(obj);
  }

  @Override
  public RequestBuilder load(String s) {
    return withModel(s);
  }

  @Override
  public RequestBuilder clone() {
    return copyBuilder();
  }

  public GlideRequestBuilder<TranscodeType> withTransition(RequestListener<TranscodeType> transition) {
    // The cast holds because the parent returns this builder, or a copy that keeps this runtime
    // class.
    return (GlideRequestBuilder<TranscodeType>) super.listener(transition);
  }

  public GlideRequestBuilder<TranscodeType> withRequestOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(options);
  }

  public GlideRequestBuilder<TranscodeType> withTransitionFactory(
      TransitionOptions<?, ? super TranscodeType> m) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(m);
  }

  public GlideRequestBuilder<TranscodeType> withModel(Object obj) {
    return (GlideRequestBuilder<TranscodeType>) super.load(obj);
  }

  public GlideRequestBuilder<TranscodeType> withModel(String s) {
    return (GlideRequestBuilder<TranscodeType>) super.load(s);
  }

  public GlideRequestBuilder<TranscodeType> copyBuilder() {
    // super.clone keeps the runtime class, so the copy is a GlideRequestBuilder and the cast
    // holds.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }
}
