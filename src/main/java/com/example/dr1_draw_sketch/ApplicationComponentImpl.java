package com.example.dr1_draw_sketch;

import di.AppModule;

/**
 * Application-level component. It holds the module objects it was built with and eight providers,
 * all set up once in initialize.
 */
public final class ApplicationComponentImpl implements BillingUpdateListener, e7.a, h7.d_2, j7.a {
  public final ApplicationComponentImpl selfComponent = this;

  /**
   * Despite its name, this field holds the AppModule that was passed to the constructor.
   */
  public final AppModule applicationContext;

  public final i7.a dataModule;

  public t7.a databaseProvider;

  public t7.a preferenceProvider;

  public t7.a dataSourceProvider;

  public t7.a repositoryProvider;

  public t7.a useCaseProvider;

  public t7.a viewModelFactoryProvider;

  public t7.a networkProvider;

  public t7.a analyticsProvider;

  /**
   * The fields are assigned before initialize runs. Any provider created there that reads
   * applicationContext or dataModule through this sees the values already set.
   */
  public ApplicationComponentImpl(AppModule applicationContextModule,
      i7.a dataModule) {
    this.applicationContext = applicationContextModule;
    this.dataModule = dataModule;
    initialize(applicationContextModule, dataModule);

  }

  /**
   * Each provider wraps a FilterUiState built from this component and an integer from 0 to 7. The
   * integer is the only thing that tells them apart, so each index must stay unique and stay
   * paired with its field. This object escapes before the constructor returns. While an earlier
   * line runs, the provider fields assigned on later lines are still null.
   */
  private void initialize(final AppModule applicationContextModule,
      final i7.a dataModuleParam) {
    this.dataSourceProvider = dagger.internal.a.a(new FilterUiState(this, 2));
    this.repositoryProvider = dagger.internal.a.a(new FilterUiState(this, 1));
    this.useCaseProvider = dagger.internal.a.a(new FilterUiState(this, 6));
    this.viewModelFactoryProvider = dagger.internal.a.a(new FilterUiState(this, 5));
    this.networkProvider = dagger.internal.a.a(new FilterUiState(this, 4));
    this.databaseProvider = dagger.internal.a.a(new FilterUiState(this, 3));
    this.preferenceProvider = dagger.internal.a.a(new FilterUiState(this, 0));
    this.analyticsProvider = dagger.internal.a.a(new FilterUiState(this, 7));
  }
}
