/*
 * Handles clicks on the update screen: action 0 closes the activity, and any other action starts
 * an update flow chosen by the activity's fakeUpdate flag.
 */
package dev.norletor.haki.in_app_update;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.t_2;

public final class AppUpdateClickListener implements View.OnClickListener {
    public final int action;
    public final AppUpdateActivity activity;

    public AppUpdateClickListener(AppUpdateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AppUpdateActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    activity.finish();
                    return;
                }
            default:
                {
                    // A true fakeUpdate calls InAppUpdate.showDefaultUpdate and hides the loading
                    // view. A false one passes the activity's lifecycle scope and a new
                    // AppUpdateActivity$showUpdateFake$1 for this activity to a4.c.x.
                    if (activity.fakeUpdate) {
                        InAppUpdate inAppUpdate = activity.inAppUpdate;
                        inAppUpdate.showDefaultUpdate(activity);
                        activity.getBinding().viewLoading.setVisibility(View.GONE);
                    } else {
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                        a4.c.x(lifecycleScope, t_2.a_4, null, new AppUpdateActivity$showUpdateFake$1(activity, null), 2);
                    }
                    return;
                }
        }
    }
}
