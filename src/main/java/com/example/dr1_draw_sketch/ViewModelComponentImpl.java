/*
 * Supplies the view-model map that Hilt's view-model factory reads. The constructor creates one
 * ViewModelSupplier per view model, each bound to the application component and a set index.
 * getHiltViewModelMap pairs every supplier with its view model's fully qualified class name. A
 * lookup by class resolves to a supplier whose get builds a new instance through the matching
 * switch case in ViewModelSupplier. The assisted map is empty, so all 26 view models come from the
 * plain map.
 */
package com.example.dr1_draw_sketch;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

/**
 * It implements both the component and the factories entry point, so the same object answers the
 * factory's request for both maps.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  /**
   * Each field's index, set in the constructor, picks the switch case in ViewModelSupplier.get. A
   * field's name and its case must describe the same view model, or the factory gets an object of
   * a different class from the one requested.
   */
  public ViewModelSupplier albumVmProvider;

  public ViewModelSupplier animeAlbumVmProvider;

  public ViewModelSupplier cameraVmProvider;

  public ViewModelSupplier carVmProvider;

  public ViewModelSupplier cartoonVmProvider;

  public ViewModelSupplier categoryFilterVmProvider;

  public ViewModelSupplier drawOptionVmProvider;

  public ViewModelSupplier drawPaperVmProvider;

  public ViewModelSupplier drawSketchVmProvider;

  public ViewModelSupplier exploreVmProvider;

  public ViewModelSupplier favoriteVmProvider;

  public ViewModelSupplier filterVmProvider;

  public ViewModelSupplier guidelineVmProvider;

  public ViewModelSupplier homeVmProvider;

  public ViewModelSupplier kpopVmProvider;

  public ViewModelSupplier listImageVmProvider;

  /**
   * Index 16. Unlike the others, MainVM sits in the root package, and its map key reflects that.
   */
  public ViewModelSupplier mainVmProvider;

  public ViewModelSupplier onboardingVmProvider;

  public ViewModelSupplier otherVmProvider;

  public ViewModelSupplier pickImageVmProvider;

  public ViewModelSupplier premiumVmProvider;

  public ViewModelSupplier searchVmProvider;

  public ViewModelSupplier settingVmProvider;

  public ViewModelSupplier successVmProvider;

  public ViewModelSupplier surveyVmProvider;

  public ViewModelSupplier totalVmProvider;

  /**
   * Only applicationComponentImpl feeds the suppliers. Each supplier reads its dependencies from
   * that component's providers when get is called, not here.
   */
  public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
      SingletonComponentImpl singletonComponentImpl) {

    // Indexes run from 0 to 25 in field order. An index outside that range makes
    // ViewModelSupplier.get throw AssertionError.
    this.albumVmProvider = new ViewModelSupplier(applicationComponentImpl, 0);
    this.animeAlbumVmProvider = new ViewModelSupplier(applicationComponentImpl, 1);
    this.cameraVmProvider = new ViewModelSupplier(applicationComponentImpl, 2);
    this.carVmProvider = new ViewModelSupplier(applicationComponentImpl, 3);
    this.cartoonVmProvider = new ViewModelSupplier(applicationComponentImpl, 4);
    this.categoryFilterVmProvider = new ViewModelSupplier(applicationComponentImpl, 5);
    this.drawOptionVmProvider = new ViewModelSupplier(applicationComponentImpl, 6);
    this.drawPaperVmProvider = new ViewModelSupplier(applicationComponentImpl, 7);
    this.drawSketchVmProvider = new ViewModelSupplier(applicationComponentImpl, 8);
    this.exploreVmProvider = new ViewModelSupplier(applicationComponentImpl, 9);
    this.favoriteVmProvider = new ViewModelSupplier(applicationComponentImpl, 10);
    this.filterVmProvider = new ViewModelSupplier(applicationComponentImpl, 11);
    this.guidelineVmProvider = new ViewModelSupplier(applicationComponentImpl, 12);
    this.homeVmProvider = new ViewModelSupplier(applicationComponentImpl, 13);
    this.kpopVmProvider = new ViewModelSupplier(applicationComponentImpl, 14);
    this.listImageVmProvider = new ViewModelSupplier(applicationComponentImpl, 15);
    this.mainVmProvider = new ViewModelSupplier(applicationComponentImpl, 16);
    this.onboardingVmProvider = new ViewModelSupplier(applicationComponentImpl, 17);
    this.otherVmProvider = new ViewModelSupplier(applicationComponentImpl, 18);
    this.pickImageVmProvider = new ViewModelSupplier(applicationComponentImpl, 19);
    this.premiumVmProvider = new ViewModelSupplier(applicationComponentImpl, 20);
    this.searchVmProvider = new ViewModelSupplier(applicationComponentImpl, 21);
    this.settingVmProvider = new ViewModelSupplier(applicationComponentImpl, 22);
    this.successVmProvider = new ViewModelSupplier(applicationComponentImpl, 23);
    this.surveyVmProvider = new ViewModelSupplier(applicationComponentImpl, 24);
    // totalVmProvider takes index 25, the last case ViewModelSupplier handles.
    this.totalVmProvider = new ViewModelSupplier(applicationComponentImpl, 25);
  }

  /**
   * The view-model factory looks a view model's class name up here and calls get() on its
   * supplier; the keys are the names listed in ActivityComponentImpl.getHiltInternalFactoryFactory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // LazyClassKeyMap.of answers a lookup by Class using the class's name, so moving or renaming a
    // view model class means changing its string here. The builder is sized for the 26 entries,
    // and ImmutableMap's build throws IllegalArgumentException if two puts share a key. The raw
    // Provider casts let each ViewModelSupplier, a Provider<Object>, stand in as a
    // Provider<ViewModel>.
    return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(26)
        .put("com.example.dr1_draw_sketch.screen.album.AlbumVM", (Provider) albumVmProvider)
        .put("com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumVM", (Provider) animeAlbumVmProvider)
        .put("com.example.dr1_draw_sketch.screen.customcamera.CameraVM", (Provider) cameraVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.categorytab.car.CarVM", (Provider) carVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonVM", (Provider) cartoonVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterVM", (Provider) categoryFilterVmProvider)
        .put("com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionVM", (Provider) drawOptionVmProvider)
        .put("com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperVM", (Provider) drawPaperVmProvider)
        .put("com.example.dr1_draw_sketch.screen.draw.drawsketch.DrawSketchVM", (Provider) drawSketchVmProvider)
        .put("com.example.dr1_draw_sketch.screen.explore.ExploreVM", (Provider) exploreVmProvider)
        .put("com.example.dr1_draw_sketch.screen.favorite.FavoriteVM", (Provider) favoriteVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterVM", (Provider) filterVmProvider)
        .put("com.example.dr1_draw_sketch.screen.guideline.GuidelineVM", (Provider) guidelineVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.HomeVM", (Provider) homeVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopVM", (Provider) kpopVmProvider)
        .put("com.example.dr1_draw_sketch.screen.listimage.ListImageVM", (Provider) listImageVmProvider)
        .put("com.example.dr1_draw_sketch.MainVM", (Provider) mainVmProvider)
        .put("com.example.dr1_draw_sketch.screen.onboarding.OnboardingVM", (Provider) onboardingVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.categorytab.other.OtherVM", (Provider) otherVmProvider)
        .put("com.example.dr1_draw_sketch.screen.pickimage.PickImageVM", (Provider) pickImageVmProvider)
        .put("com.example.dr1_draw_sketch.screen.premium.PremiumVM", (Provider) premiumVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.search.SearchVM", (Provider) searchVmProvider)
        .put("com.example.dr1_draw_sketch.screen.setting.SettingVM", (Provider) settingVmProvider)
        .put("com.example.dr1_draw_sketch.screen.draw.success.SuccessVM", (Provider) successVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.survey.SurveyVM", (Provider) surveyVmProvider)
        .put("com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalVM", (Provider) totalVmProvider)
        .build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // An empty map, so no view model here is created through an assisted factory and a lookup for
    // one finds nothing.
    return ImmutableMap.of();
  }
}
