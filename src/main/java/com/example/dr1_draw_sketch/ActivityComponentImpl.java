package com.example.dr1_draw_sketch;

import com.google.common.collect.ImmutableSet;

import app.converters.ViewModelFactoryProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component. It keeps both parent components so that each call to getHiltInternalFactoryFactory() can build a
 * view-model factory provider from them.
 */
public final class ActivityComponentImpl implements ContentMarker, com.example.dr1_draw_sketch.screen.onboarding.OnboardingActivityInjector, com.example.dr1_draw_sketch.screen.splash.SplashActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * Points at this same instance.
   */
  public final ActivityComponentImpl selfComponent = this;

  public final ApplicationComponentImpl applicationComponentImpl;

  public final SingletonComponentImpl singletonComponentImpl;

  /**
   * Both references are stored without null checks and are passed on unchanged into every
   * ViewModelFactoryProvider built by getHiltInternalFactoryFactory().
   */
  public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
      SingletonComponentImpl singletonComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
    this.singletonComponentImpl = singletonComponentImpl;


  }

  /**
   * Builds a new set and a new ViewModelFactoryProvider on every call, so nothing is cached
   * between calls. The entries are plain fully qualified class-name strings. Moving or renaming
   * one of these classes does not update its string, so the old name would no longer match.
   * ImmutableSet rejects null elements, drops duplicates and keeps the order written.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        ImmutableSet.of(
          "com.example.dr1_draw_sketch.screen.album.AlbumVM", 
          "com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumVM", 
          "com.example.dr1_draw_sketch.screen.customcamera.CameraVM", 
          "com.example.dr1_draw_sketch.screen.home.categorytab.car.CarVM", 
          "com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonVM", 
          "com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterVM", 
          "com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionVM", 
          "com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperVM", 
          "com.example.dr1_draw_sketch.screen.draw.drawsketch.DrawSketchVM", 
          "com.example.dr1_draw_sketch.screen.explore.ExploreVM", 
          "com.example.dr1_draw_sketch.screen.favorite.FavoriteVM", 
          "com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterVM", 
          "com.example.dr1_draw_sketch.screen.guideline.GuidelineVM", 
          "com.example.dr1_draw_sketch.screen.home.HomeVM", 
          "com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopVM", 
          "com.example.dr1_draw_sketch.screen.listimage.ListImageVM", 
          "com.example.dr1_draw_sketch.MainVM", 
          "com.example.dr1_draw_sketch.screen.onboarding.OnboardingVM", 
          "com.example.dr1_draw_sketch.screen.home.categorytab.other.OtherVM", 
          "com.example.dr1_draw_sketch.screen.pickimage.PickImageVM", 
          "com.example.dr1_draw_sketch.screen.premium.PremiumVM", 
          "com.example.dr1_draw_sketch.screen.home.search.SearchVM", 
          "com.example.dr1_draw_sketch.screen.setting.SettingVM", 
          "com.example.dr1_draw_sketch.screen.draw.success.SuccessVM", 
          "com.example.dr1_draw_sketch.screen.home.survey.SurveyVM", 
          "com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalVM"), new ViewModelFactoryProvider(applicationComponentImpl, singletonComponentImpl));
  }
}
