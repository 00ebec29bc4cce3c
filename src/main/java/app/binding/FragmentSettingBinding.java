/*
 * Binds the fragment_setting layout, whose root is a NestedScrollView, to eleven child fields
 * found by id. bind checks them in a fixed order and throws a NullPointerException naming the
 * first one absent; only a full set reaches the private constructor. inflate inflates the layout
 * detached, adds it to the parent when asked, and then calls bind, so every binding it returns has
 * already passed those checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for fragment_setting: the premium card, the setting rows and the premium-sharing code.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btCheckForUpdate;

  @NonNull
  public final LinearLayout btFeedback;

  @NonNull
  public final LinearLayout btLanguage;

  @NonNull
  public final ImageView btnCopyCode;

  @NonNull
  public final ImageView btnLinkAppCopy;

  @NonNull
  public final ImageView btnPasteCode;

  @NonNull
  public final LinearLayout btPolicy;

  @NonNull
  public final LinearLayout btRateUs;

  @NonNull
  public final ConstraintLayout clPremium;

  /**
   * The only EditText; if the id resolves to a view of another type, bind fails with
   * ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final TextView tvLinkApp;

  /**
   * Private; bind is the only caller, after every lookup succeeds, so all fields are non-null.
   */
  private FragmentSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btCheckForUpdate,
      @NonNull LinearLayout btFeedback,
      @NonNull LinearLayout btLanguage,
      @NonNull ImageView btnCopyCode,
      @NonNull ImageView btnLinkAppCopy,
      @NonNull ImageView btnPasteCode,
      @NonNull LinearLayout btPolicy,
      @NonNull LinearLayout btRateUs,
      @NonNull ConstraintLayout clPremium,
      @NonNull EditText edtCode,
      @NonNull TextView tvLinkApp) {
    this.rootView = rootView;
    this.btCheckForUpdate = btCheckForUpdate;
    this.btFeedback = btFeedback;
    this.btLanguage = btLanguage;
    this.btnCopyCode = btnCopyCode;
    this.btnLinkAppCopy = btnLinkAppCopy;
    this.btnPasteCode = btnPasteCode;
    this.btPolicy = btPolicy;
    this.btRateUs = btRateUs;
    this.clPremium = clPremium;
    this.edtCode = edtCode;
    this.tvLinkApp = tvLinkApp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, which is the view inflate optionally added to the parent.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root instead of the parent; the parent is still used
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.btCheckForUpdate;
      LinearLayout btCheckForUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btCheckForUpdate == null) {
        break missingId;
      }

      id = R.id.btFeedback;
      LinearLayout btFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btFeedback == null) {
        break missingId;
      }

      id = R.id.btLanguage;
      LinearLayout btLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btLanguage == null) {
        break missingId;
      }

      id = R.id.btnCopyCode;
      ImageView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btnLinkAppCopy;
      ImageView btnLinkAppCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkAppCopy == null) {
        break missingId;
      }

      id = R.id.btnPasteCode;
      ImageView btnPasteCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPasteCode == null) {
        break missingId;
      }

      id = R.id.btPolicy;
      LinearLayout btPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btPolicy == null) {
        break missingId;
      }

      id = R.id.btRateUs;
      LinearLayout btRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btRateUs == null) {
        break missingId;
      }

      id = R.id.clPremium;
      // ConstraintLayout comes from androidx, so the view under clPremium must be that class or a
      // subclass for this assignment to succeed.
      ConstraintLayout clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.tvLinkApp;
      TextView tvLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkApp == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; five LinearLayouts and three ImageViews are
      // passed by position, so reordering same-typed arguments would compile but bind the wrong
      // rows.
      return new FragmentSettingBinding((NestedScrollView) rootView, btCheckForUpdate, btFeedback, btLanguage, btnCopyCode, btnLinkAppCopy, btnPasteCode, btPolicy, btRateUs, clPremium, edtCode, tvLinkApp);
    }
    // Example: a layout lacking btPolicy gets through six lookups, breaks at the seventh with id
    // equal to R.id.btPolicy, and the message shows that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
