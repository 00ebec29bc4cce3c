/*
 * Stands as the per-fragment component in this Hilt graph, built by ActivityComponentImpl's
 * fragment builder with the application component and that activity component. Its one method
 * forwards view-model factory requests to the activity component. As a result, a fragment and its
 * activity get factories built from the same list of view-model names and the same kind of
 * ViewModelFactoryProvider.
 */
package com.example.dr1_draw_sketch;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class FragmentComponentImpl implements com.example.dr1_draw_sketch.screen.customcamera.CameraEntryPoint, com.example.dr1_draw_sketch.screen.home.search.SearchEntryPoint, com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterEntryPoint, com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterEntryPoint, com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionEntryPoint, com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperEntryPoint, com.example.dr1_draw_sketch.screen.draw.drawsketch.DrawSketchEntryPoint, com.example.dr1_draw_sketch.screen.listimage.ListImageEntryPoint, com.example.dr1_draw_sketch.screen.premium.PremiumComponent, com.example.dr1_draw_sketch.screen.setting.SettingComponent, com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopFragmentComponent, com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragmentComponent, com.example.dr1_draw_sketch.screen.pickimage.PickImageComponent, com.example.dr1_draw_sketch.screen.home.HomeEntryPoint, com.example.dr1_draw_sketch.screen.onboarding.OnBoardingComponentHolder, com.example.dr1_draw_sketch.screen.favorite.FavoriteFragmentInjector, com.example.dr1_draw_sketch.screen.explore.ExploreFragmentInjector, com.example.dr1_draw_sketch.screen.home.categorytab.car.CarFragmentInjector, com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonFragmentInjector, com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumFragmentInjector, com.example.dr1_draw_sketch.screen.album.AlbumFragmentInjector, com.example.dr1_draw_sketch.screen.ai_generate.AiGenerateFragmentInjector, com.example.dr1_draw_sketch.screen.draw.success.SuccessFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
  // The same application component that the activity component holds, because the activity builder
  // passes its own reference through.
  public final ApplicationComponentImpl applicationComponent;

  // The activity component whose builder created this one. View-model factory requests are routed
  // to it.
  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(ApplicationComponentImpl applicationComponent,
      ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;


  }

  /**
   * The fragment's view models come from the same factory as its activity's.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call runs the activity component's method, which builds a new factory and map every
    // time, so repeated calls from a fragment get distinct objects.
    return activityComponent.getHiltInternalFactoryFactory();
  }
}
