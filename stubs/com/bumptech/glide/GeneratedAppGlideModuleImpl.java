/*
 * Forwards options, components and manifest parsing to one ImageGlideModule, excludes no modules
 * and builds GlideRequestManager request managers.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.lanrelin.app.jiangtan.framework.GlideRequestManager;
import com.lanrelin.app.jiangtan.framework.ImageGlideModule;

import java.util.Collections;
import java.util.Set;

/** Stands in for the class Glide's annotation processor generates for the app's ImageGlideModule. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final ImageGlideModule appGlideModule = new ImageGlideModule();

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return GlideRequestManager::new;
  }
}
