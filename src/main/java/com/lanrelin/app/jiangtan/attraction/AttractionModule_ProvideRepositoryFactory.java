package com.lanrelin.app.jiangtan.attraction;

import com.lanrelin.app.common.util.FileCache;

import retrofit2.Retrofit;

public final class AttractionModule_ProvideRepositoryFactory implements b.a.b_2 {
	private final AttractionModule module;

	private final javax.a.a_2<Retrofit> retrofitProvider;

	/**
	 * Supplies the FileCache passed to the module as its cache argument.
	 */
	private final javax.a.a_2<FileCache> clientProvider;

	public AttractionModule_ProvideRepositoryFactory(
			AttractionModule module,
			javax.a.a_2 <Retrofit> retrofitProvider,
			javax.a.a_2 <FileCache> clientProvider
	) {
		// These null checks run only when JVM assertions are enabled; otherwise a null provider is
		// stored as is.
		assert module != null;
		this.module = module;
		assert retrofitProvider != null;
		this.retrofitProvider = retrofitProvider;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
	}

	public static b.a.b_2<AttractionRepository> create(
			AttractionModule module,
			javax.a.a_2 <Retrofit> retrofitProvider,
			javax.a.a_2 <FileCache> clientProvider
	) {
		return new AttractionModule_ProvideRepositoryFactory(module, retrofitProvider, clientProvider);
	}

	public AttractionRepository get() {
		// Each call asks the module again, so every get() builds a separate repository from the
		// current Retrofit and cache.
		return b.a.d_2.a(
				module.provideRepository(retrofitProvider.b(), clientProvider.b())
				,
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object b() {
		return get();
	}
}
