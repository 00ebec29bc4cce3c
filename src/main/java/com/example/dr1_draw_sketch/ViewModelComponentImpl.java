package com.example.dr1_draw_sketch;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds one ViewModelSupplier per view model, and all of them share the same application
 * component.
 */
public final class ViewModelComponentImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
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

  public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
      SingletonComponentImpl singletonComponentImpl) {

    // Indexes 0 to 25 run in the alphabetical order of the view model names and must match the
    // cases in ViewModelSupplier.get(). Swapping two numbers here builds the wrong view model for
    // both fields without any error. A number with no case throws AssertionError on its first
    // get(). Adding a view model needs a new field, a new index here and a new case there.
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
    this.totalVmProvider = new ViewModelSupplier(applicationComponentImpl, 25);
  }
}
