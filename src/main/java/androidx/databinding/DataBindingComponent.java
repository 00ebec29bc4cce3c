package androidx.databinding;

/**
 * The component the data-binding compiler would generate. The app's binding adapters
 * (app.util.ViewTintHelper) are static, so it holds no adapter instances.
 */
public interface DataBindingComponent {
}
