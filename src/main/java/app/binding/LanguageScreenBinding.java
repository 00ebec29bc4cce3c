/*
 * Abstract binding for a layout with an ads container, back and save buttons wrapped in
 * FrameLayouts, and a RecyclerView list. Its inflate takes only an inflater and builds
 * fragment_language without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class LanguageScreenBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final FrameLayout adsContainer;

  public final FrameLayout backButton;

  public final RecyclerView languageList;

  public final FrameLayout saveButton;

  public LanguageScreenBinding(Object _bindingComponent, View _root,
      FrameLayout adsContainer, FrameLayout backButton, RecyclerView languageList,
      FrameLayout saveButton) {
    // 0 observable local fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.adsContainer = adsContainer;
    this.backButton = backButton;
    this.languageList = languageList;
    this.saveButton = saveButton;
  }

  /**
   * Inflates fragment_language for an activity's content view, with the default binding component.
   */
  @NonNull
  public static LanguageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no parent layout params are applied, so the caller must attach
    // the root itself, for example with setContentView(getRoot()).
    return ViewDataBinding.<LanguageScreenBinding>inflateInternal(inflater, R.layout.fragment_language, null, false,
            DataBindingUtil.getDefaultComponent());
  }
}
