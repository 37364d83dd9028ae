/*
 * Dagger component for the attraction feature. The Builder collects an AttractionModule and the
 * app-level AppComponent. initialize wires Retrofit and FileCache providers that read from
 * AppComponent, and it wraps the repository factory in DoubleCheck, so getRepository returns one
 * instance per component. build requires setComponent to have been called.
 */
package com.lanrelin.app.jiangtan.attraction;

import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.jiangtan.framework.di.AppComponent;

import retrofit2.Retrofit;

public final class DaggerAttractionComponent implements AttractionComponent {
	private javax.inject.Provider<Retrofit> retrofitProvider;

	private javax.inject.Provider<FileCache> clientProvider;

	private javax.inject.Provider<AttractionRepository> repositoryProvider;

	private DaggerAttractionComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {

		// Order matters: the repository factory below captures these two providers, so they must
		// be assigned first.
		this.retrofitProvider = new RetrofitProvider(builder.component);
		this.clientProvider = new ClientProvider(builder.component);
		// DoubleCheck calls the factory on the first get and returns that same repository on later
		// calls, including calls from other threads.
		this.repositoryProvider =
				dagger.internal.DoubleCheck.provider(
						AttractionModule_ProvideRepositoryFactory.create(
								builder.module, retrofitProvider, clientProvider));
	}

	@Override
	public AttractionRepository getRepository() {
		return repositoryProvider.get();
	}

	public static final class Builder {
		private AttractionModule module;

		private AppComponent component;

		private Builder() {
		}

		public AttractionComponent build() {
			// A missing module is filled with a default AttractionModule, which needs no
			// constructor arguments.
			if (module == null) {
				this.module = new AttractionModule();
			}
			// AppComponent has no default, so build throws IllegalStateException if setComponent
			// was never called.
			if (component == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerAttractionComponent(this);
		}

		public Builder setModule(AttractionModule module) {
			// A null argument is rejected at once with NullPointerException, not deferred to
			// build.
			this.module = dagger.internal.Preconditions.checkNotNull(module);
			return this;
		}

		public Builder setComponent(AppComponent component) {
			this.component = dagger.internal.Preconditions.checkNotNull(component);
			return this;
		}
	}

	private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
		private final AppComponent component;

		RetrofitProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public Retrofit get() {
			return provideRetrofit();
		}

		public Retrofit provideRetrofit() {
			// Each get asks the AppComponent again; a null Retrofit throws NullPointerException
			// with this message.
			return dagger.internal.Preconditions.checkNotNull(
					component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class ClientProvider implements javax.inject.Provider<FileCache> {
		private final AppComponent component;

		ClientProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public FileCache get() {
			return provideClient();
		}

		public FileCache provideClient() {
			// The FileCache comes from the app component's getResourceManager; a null result
			// throws as above.
			return dagger.internal.Preconditions.checkNotNull(
					component.getResourceManager(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
