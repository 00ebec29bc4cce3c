/*
 * Acts as the root of this component chain. It holds the two modules it is given and sets up eight
 * lazily created providers for the repository, database, Retrofit, ApiService and camera use-case
 * types. It also builds SingletonComponentImpl instances as the retained components beneath it.
 * Each provider is a DoubleCheck over a FilterUiState made with this component and its own index,
 * so the first get creates the value and every later get on that provider returns the same one.
 */
package com.example.dr1_draw_sketch;

import com.example.dr1_draw_sketch.data.dao.DrawDatabase;
import com.example.dr1_draw_sketch.data.repository.DrawRepository;
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl;
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl;
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl;
import com.example.dr1_draw_sketch.data.repository.remote.ApiService;
import com.example.dr1_draw_sketch.shared.camera.CameraXCameraUseCase;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import di.AppModule;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationComponentImpl implements EventMarker, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  public final ApplicationComponentImpl selfComponent = this;

  public final AppModule applicationContext;

  public final ApplicationContextModule dataModule;

  /**
   * These eight provider fields stay null until initialize runs from the constructor, and after
   * that each holds the DoubleCheck assigned there.
   */
  public Provider<RemoteRepositoryImpl> databaseProvider;

  public Provider<DrawRepository> preferenceProvider;

  public Provider<DrawDatabase> dataSourceProvider;

  public Provider<LocalRepositoryImpl> repositoryProvider;

  public Provider<Retrofit> useCaseProvider;

  public Provider<ApiService> viewModelFactoryProvider;

  public Provider<ApiRepositoryImpl> networkProvider;

  public Provider<CameraXCameraUseCase> analyticsProvider;

  public ApplicationComponentImpl(AppModule applicationContextModule,
      ApplicationContextModule dataModule) {
    // Both modules are stored before initialize runs, so they are already set if anything created
    // there reaches back to this component.
    this.applicationContext = applicationContextModule;
    this.dataModule = dataModule;
    initialize(applicationContextModule, dataModule);

  }

  private void initialize(final AppModule applicationContextModule,
      final ApplicationContextModule dataModuleParam) {
    // Indices 0 through 7 are each used exactly once, and the index is the only argument that
    // differs between the eight FilterUiState objects. DoubleCheck.provider only wraps them here,
    // so no provided value exists until a first get call.
    this.dataSourceProvider = DoubleCheck.provider(new FilterUiState<>(this, 2));
    this.repositoryProvider = DoubleCheck.provider(new FilterUiState<>(this, 1));
    this.useCaseProvider = DoubleCheck.provider(new FilterUiState<>(this, 6));
    this.viewModelFactoryProvider = DoubleCheck.provider(new FilterUiState<>(this, 5));
    this.networkProvider = DoubleCheck.provider(new FilterUiState<>(this, 4));
    this.databaseProvider = DoubleCheck.provider(new FilterUiState<>(this, 3));
    this.preferenceProvider = DoubleCheck.provider(new FilterUiState<>(this, 0));
    this.analyticsProvider = DoubleCheck.provider(new FilterUiState<>(this, 7));
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // The empty set supplies no value for this Hilt flag, so no override of the fragment
    // getContext behavior is given.
    return Collections.emptySet();
  }

  /**
   * Builds the activity-retained component (SingletonComponentImpl) over this component.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The SavedStateHandleHolder given to the builder is not kept. Every build call makes a new
    // SingletonComponentImpl, each with its own retained lifecycle provider.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        return new SingletonComponentImpl(ApplicationComponentImpl.this);
      }
    };
  }
}
