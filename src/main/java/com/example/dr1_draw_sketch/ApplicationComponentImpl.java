package com.example.dr1_draw_sketch;

import di.AppModule;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Application-level component. It holds the module objects it was built with and eight providers,
 * all set up once in initialize.
 */
public final class ApplicationComponentImpl implements BillingUpdateListener, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  public final ApplicationComponentImpl selfComponent = this;

  /**
   * Despite its name, this field holds the AppModule that was passed to the constructor.
   */
  public final AppModule applicationContext;

  public final ApplicationContextModule dataModule;

  public Provider databaseProvider;

  public Provider preferenceProvider;

  public Provider dataSourceProvider;

  public Provider repositoryProvider;

  public Provider useCaseProvider;

  public Provider viewModelFactoryProvider;

  public Provider networkProvider;

  public Provider analyticsProvider;

  /**
   * The fields are assigned before initialize runs. Any provider created there that reads
   * applicationContext or dataModule through this sees the values already set.
   */
  public ApplicationComponentImpl(AppModule applicationContextModule,
      ApplicationContextModule dataModule) {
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
      final ApplicationContextModule dataModuleParam) {
    this.dataSourceProvider = DoubleCheck.provider(new FilterUiState(this, 2));
    this.repositoryProvider = DoubleCheck.provider(new FilterUiState(this, 1));
    this.useCaseProvider = DoubleCheck.provider(new FilterUiState(this, 6));
    this.viewModelFactoryProvider = DoubleCheck.provider(new FilterUiState(this, 5));
    this.networkProvider = DoubleCheck.provider(new FilterUiState(this, 4));
    this.databaseProvider = DoubleCheck.provider(new FilterUiState(this, 3));
    this.preferenceProvider = DoubleCheck.provider(new FilterUiState(this, 0));
    this.analyticsProvider = DoubleCheck.provider(new FilterUiState(this, 7));
  }
}
