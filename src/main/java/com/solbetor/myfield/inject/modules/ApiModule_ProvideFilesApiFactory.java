/*
 * Dagger factory that creates the FilesApi service from a Retrofit through ApiModule. get pulls
 * the Retrofit from its provider and passes it to the static helper, which throws
 * NullPointerException on a null result. The Retrofit passed into create decides which base
 * configuration the service uses.
 */
package com.solbetor.myfield.inject.modules;

import com.solbetor.myfield.api.FilesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideFilesApiFactory implements Factory<FilesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFilesApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilesApi get() {
    // Calls the module again on every get; this class keeps no instance.
    return provideFilesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFilesApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFilesApiFactory(module, retrofitProvider);
  }

  // Rejects a null result from provideFilesApi with NullPointerException.
  public static FilesApi provideFilesApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilesApi(retrofit));
  }
}
