/*
 * One provider class serves eight different objects; the id given at construction chooses which
 * one get() builds. Each call to get() builds a new instance, and several cases first call get()
 * on other providers of the same component. For example, id 0 needs the repository and database
 * providers, and id 3 needs the network provider. Any change to a case must keep the id matching
 * what the component expects for that slot.
 */
package com.example.dr1_draw_sketch;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl;

import di.AppModule;

import javax.inject.Provider;

/**
 * The application component's switching provider: the id picks what get() builds, each from the
 * component's AppModule and the other providers of the component. The component wraps each one in
 * a DoubleCheck, so each is built once.
 */
public final class FilterUiState<T> implements Provider<T> {
  public final ApplicationComponentImpl component;

  public final int id;

  public FilterUiState(ApplicationComponentImpl component, int id) {
    this.component = component;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    AppModule module = component.applicationContext;
    // Resolved before the switch, so every get() resolves it, although only ids 2 and 7 use it.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.dataModule);
    switch (id) {
      case 0:
        // Two other providers are asked first, so building this object also builds, or reuses,
        // their objects.
        return (T) module.provideDrawRepository(component.repositoryProvider.get(), component.databaseProvider.get());
      case 1:
        return (T) module.provideLocalRepository(component.dataSourceProvider.get());
      case 2:
        return (T) module.provideDatabase(context);
      case 3:
        return (T) module.provideRemoteRepository(component.networkProvider.get());
      case 4:
        return (T) module.provideApiRepository(component.viewModelFactoryProvider.get());
      case 5:
        return (T) module.provideApiService(component.useCaseProvider.get());
      case 6:
        // The base URL is read from ApiRepositoryImpl at build time, not stored in the component.
        return (T) module.provideRetrofit(ApiRepositoryImpl.getBaseUrl());
      case 7:
        return (T) module.provideCameraUseCase(context);
      default:
        // An id outside 0 to 7 throws AssertionError carrying the id.
        throw new AssertionError(id);
    }
  }
}
