/*
 * Dagger factory that turns AttractionModule.provideRepository into a Provider. Each get pulls a
 * Retrofit and a FileCache from the two providers and asks the module for a repository. The
 * component wraps this factory so that the module method runs only once.
 */
package com.lanrelin.app.jiangtan.attraction;

import com.lanrelin.app.common.util.FileCache;

import retrofit2.Retrofit;

public final class AttractionModule_ProvideRepositoryFactory implements dagger.internal.Factory {
	private final AttractionModule module;

	private final javax.inject.Provider<Retrofit> retrofitProvider;

	private final javax.inject.Provider<FileCache> clientProvider;

	public AttractionModule_ProvideRepositoryFactory(
			AttractionModule module,
			javax.inject.Provider<Retrofit> retrofitProvider,
			javax.inject.Provider<FileCache> clientProvider
	) {
		// These asserts run only when the JVM has assertions enabled.
		assert module != null;
		this.module = module;
		assert retrofitProvider != null;
		this.retrofitProvider = retrofitProvider;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
	}

	public static dagger.internal.Factory<AttractionRepository> create(
			AttractionModule module,
			javax.inject.Provider<Retrofit> retrofitProvider,
			javax.inject.Provider<FileCache> clientProvider
	) {
		return new AttractionModule_ProvideRepositoryFactory(module, retrofitProvider, clientProvider);
	}

	/**
	 * Nothing is cached here, so every call builds a new repository; DaggerAttractionComponent
	 * adds the caching with DoubleCheck. If the module returns null, this throws
	 * NullPointerException with the message below.
	 */
	public AttractionRepository get() {
		return dagger.internal.Preconditions.checkNotNull(
				module.provideRepository(retrofitProvider.get(), clientProvider.get())
				,
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
