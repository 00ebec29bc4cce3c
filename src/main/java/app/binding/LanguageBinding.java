/*
 * Binds one row of the language list. mapBindings fills four slots and all of them go to
 * LanguageBindingBase, with the row LinearLayout at slot 0 found through its binding tag. Dirty
 * state here uses bit 0x2, which invalidateAll sets before requesting a rebind. executeBindings
 * only clears the flags under the lock and updates no view. setVariable accepts variable id 1 as a
 * Boolean and reports every other id as unknown.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

public final class LanguageBinding extends LanguageBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until invalidateAll in the constructor sets 0x2.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLanguage, 1);
        sViewsWithIds.put(R.id.tvLanguage, 2);
        sViewsWithIds.put(R.id.rbLanguage, 3);
    }

    public LanguageBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // Four slots: 0 is the row, 1 the flag icon, 2 the name and 3 the radio button.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private LanguageBinding(View root, DataBindingComponent bindingComponent, Object[] mapped) {
        // The slot order follows LanguageBindingBase's parameters: icon, row, radio button, name.
        super(bindingComponent, root, (ImageView) mapped[1], (LinearLayout) mapped[0],
                (RadioButton) mapped[3], (TextView) mapped[2]);
        // languageRow is assigned by the super constructor, so this step must come after that
        // call.
        languageRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int id, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable 1 is accepted but not bound to any view.
        if (1 == id) {
            // A value of any other type throws ClassCastException; null passes the cast.
            Boolean isSelect = (Boolean) variable;
        } else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
