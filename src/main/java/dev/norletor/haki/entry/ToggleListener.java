/*
 * Writes a switch's checked state straight into one of two ToggleSettings preferences on every
 * change: kind 0 targets togglePrefA, and every other kind targets togglePrefB.
 */
package dev.norletor.haki.entry;

import android.widget.CompoundButton;

import kotlin.reflect.KProperty;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public ToggleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                {
                    ToggleSettings settings = ToggleSettings.instance;
                    Boolean value = isChecked;
                    // The property index must match the preference being written: 1 for
                    // togglePrefA here, and 2 for togglePrefB in the default branch.
                    KProperty property = ToggleSettings.delegatedProperties[1];
                    ToggleSettings.togglePrefA.setValue(settings, property, value);
                    return;
                }
            default:
                {
                    ToggleSettings settings = ToggleSettings.instance;
                    Boolean value = isChecked;
                    KProperty property = ToggleSettings.delegatedProperties[2];
                    ToggleSettings.togglePrefB.setValue(settings, property, value);
                    return;
                }
        }
    }
}
