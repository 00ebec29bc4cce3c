/*
 * Serves as the per-activity component in this Hilt graph. SingletonComponentImpl creates it with
 * the application component and that retained component, and it hands both on to what it builds.
 * Its view-model factory pairs a fixed set of view-model class names with a
 * ViewModelFactoryProvider, and FragmentComponentImpl reuses this same method for fragments.
 * Fragment components come from the builder it returns, and each one is made over the application
 * component and this activity component.
 */
package com.example.dr1_draw_sketch;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import app.converters.ViewModelFactoryProvider;

public final class ActivityComponentImpl implements ContentMarker, com.example.dr1_draw_sketch.screen.onboarding.OnBoardingComponent, com.example.dr1_draw_sketch.screen.splash.SplashComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
  public final ActivityComponentImpl selfComponent = this;

  /**
   * The application-level component, which is passed unchanged to every FragmentComponentImpl
   * built here and to each ViewModelFactoryProvider.
   */
  public final ApplicationComponentImpl applicationComponentImpl;

  /**
   * The retained component whose builder created this one. It goes into ViewModelFactoryProvider
   * but is not handed to fragment components.
   */
  public final SingletonComponentImpl singletonComponentImpl;

  public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
      SingletonComponentImpl singletonComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
    this.singletonComponentImpl = singletonComponentImpl;


  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // A fresh map is built on each call, and nothing is cached. Maps.asMap turns the set of 26
    // fully qualified view-model names into a map where every value is Boolean.TRUE, and
    // LazyClassKeyMap lets that string-keyed map be queried by class. A view model is in the map
    // only if its exact class name is listed, so renaming or moving one means editing its string
    // here too.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(Maps.asMap(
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
          "com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalVM"), key -> Boolean.TRUE)), new ViewModelFactoryProvider(applicationComponentImpl, singletonComponentImpl));
  }

  /**
   * Builds a FragmentComponentImpl over the application component and this one.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // The fragment passed to fragment() is not kept, and each build call returns a new
    // FragmentComponentImpl, so no two fragments share one.
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public FragmentComponent build() {
        return new FragmentComponentImpl(applicationComponentImpl, ActivityComponentImpl.this);
      }
    };
  }
}
