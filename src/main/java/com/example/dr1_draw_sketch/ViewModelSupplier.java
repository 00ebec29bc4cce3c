/*
 * Builds view models on demand for the view-model map. Each instance holds an application
 * component and an index. Every call to get switches on that index to construct a fresh view
 * model, pulling its dependencies from the component's providers at that moment. Nothing is cached
 * here, so two calls with the same index return two distinct objects.
 */
package com.example.dr1_draw_sketch;

import android.content.Context;

import com.example.dr1_draw_sketch.data.mapper.AlbumMapper;
import com.example.dr1_draw_sketch.data.mapper.ImageMapper;
import com.example.dr1_draw_sketch.data.repository.DrawRepository;
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl;
import com.example.dr1_draw_sketch.screen.album.AlbumVM;
import com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumVM;
import com.example.dr1_draw_sketch.screen.customcamera.CameraVM;
import com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionVM;
import com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperVM;
import com.example.dr1_draw_sketch.screen.draw.drawsketch.DrawSketchVM;
import com.example.dr1_draw_sketch.screen.draw.success.SuccessVM;
import com.example.dr1_draw_sketch.screen.explore.ExploreVM;
import com.example.dr1_draw_sketch.screen.favorite.FavoriteVM;
import com.example.dr1_draw_sketch.screen.guideline.GuidelineVM;
import com.example.dr1_draw_sketch.screen.home.HomeVM;
import com.example.dr1_draw_sketch.screen.home.categorytab.car.CarVM;
import com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonVM;
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopVM;
import com.example.dr1_draw_sketch.screen.home.categorytab.other.OtherVM;
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalVM;
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterVM;
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterVM;
import com.example.dr1_draw_sketch.screen.home.search.SearchVM;
import com.example.dr1_draw_sketch.screen.home.survey.SurveyVM;
import com.example.dr1_draw_sketch.screen.listimage.ListImageVM;
import com.example.dr1_draw_sketch.screen.onboarding.OnboardingVM;
import com.example.dr1_draw_sketch.screen.pickimage.PickImageVM;
import com.example.dr1_draw_sketch.screen.premium.PremiumVM;
import com.example.dr1_draw_sketch.screen.setting.SettingVM;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelSupplier implements Provider<Object> {
  /**
   * Source of every dependency: preferenceProvider, repositoryProvider, databaseProvider,
   * analyticsProvider, networkProvider and dataModule are all read from it.
   */
  public final ApplicationComponentImpl component;

  /**
   * Set once per instance. Valid values are 0 to 25, one per case below, and they must match the
   * field-to-index assignment in ViewModelComponentImpl.
   */
  public final int index;

  public ViewModelSupplier(ApplicationComponentImpl component, int index) {
    this.component = component;
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        return new AlbumVM(component.preferenceProvider.get());
      }

      case 1: {
        // Provider calls happen in argument order here: preference, then repository, then
        // database.
        return new AnimeAlbumVM(component.preferenceProvider.get(), component.repositoryProvider.get(), component.databaseProvider.get());
      }

      case 2: {
        return new CameraVM(component.preferenceProvider.get());
      }

      case 3: {
        return new CarVM(component.preferenceProvider.get());
      }

      case 4: {
        return new CartoonVM(component.preferenceProvider.get());
      }

      case 5: {
        return new CategoryFilterVM(component.preferenceProvider.get());
      }

      case 6: {
        return new DrawOptionVM(component.preferenceProvider.get(), component.repositoryProvider.get());
      }

      case 7: {
        // Cases 7 and 8 need the application Context, which comes from the context module held in
        // dataModule.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.dataModule);
        // checkNotNullFromProvides throws NullPointerException if the provided Context is null, so
        // neither view model is built with a null context.
        Preconditions.checkNotNullFromProvides(context);
        return new DrawPaperVM(context, component.preferenceProvider.get());
      }

      case 8: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.dataModule);
        Preconditions.checkNotNullFromProvides(context);
        return new DrawSketchVM(context, component.analyticsProvider.get(), component.preferenceProvider.get());
      }

      case 9: {
        // Fetching into locals sets the provider call order to preference, database, repository.
        // The constructor still receives preference, repository, database. Cases 10, 14 and 15
        // follow the same pattern.
        DrawRepository drawRepository = component.preferenceProvider.get();
        RemoteRepositoryImpl remoteRepository = component.databaseProvider.get();
        return new ExploreVM(drawRepository, component.repositoryProvider.get(), remoteRepository);
      }

      case 10: {
        DrawRepository drawRepository = component.preferenceProvider.get();
        RemoteRepositoryImpl remoteRepository = component.databaseProvider.get();
        return new FavoriteVM(drawRepository, component.repositoryProvider.get(), remoteRepository);
      }

      case 11: {
        // Cases 11, 12, 13, 17, 18, 20 and 24 take no dependencies and build their view model with
        // a no-argument constructor.
        return new FilterVM();
      }

      case 12: {
        return new GuidelineVM();
      }

      case 13: {
        return new HomeVM();
      }

      case 14: {
        DrawRepository drawRepository = component.preferenceProvider.get();
        RemoteRepositoryImpl remoteRepository = component.databaseProvider.get();
        return new KpopVM(drawRepository, component.repositoryProvider.get(), remoteRepository);
      }

      case 15: {
        DrawRepository drawRepository = component.preferenceProvider.get();
        RemoteRepositoryImpl remoteRepository = component.databaseProvider.get();
        return new ListImageVM(drawRepository, component.repositoryProvider.get(), remoteRepository);
      }

      case 16: {
        return new MainVM(component.preferenceProvider.get());
      }

      case 17: {
        return new OnboardingVM();
      }

      case 18: {
        return new OtherVM();
      }

      case 19: {
        return new PickImageVM(component.preferenceProvider.get());
      }

      case 20: {
        return new PremiumVM();
      }

      case 21: {
        return new SearchVM(component.preferenceProvider.get(), component.databaseProvider.get());
      }

      case 22: {
        // SettingVM is the only case that uses networkProvider.
        return new SettingVM(component.preferenceProvider.get(), component.networkProvider.get());
      }

      case 23: {
        return new SuccessVM(component.preferenceProvider.get());
      }

      case 24: {
        return new SurveyVM();
      }

      case 25: {
        // A new AlbumMapper wrapping a new ImageMapper is made on each call, so two TotalVM
        // instances never share mappers. The providers are called in the order preference,
        // database, repository.
        return new TotalVM(component.preferenceProvider.get(), component.databaseProvider.get(), component.repositoryProvider.get(), new AlbumMapper(new ImageMapper()));
      }

      default: {
        // An index outside 0 to 25 fails at once with an AssertionError carrying that index; for
        // example, 26 throws AssertionError(26).
        throw new AssertionError(index);
      }
    }
  }
}
