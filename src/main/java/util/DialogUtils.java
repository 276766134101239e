/*
 * Dismisses the dialog fragments an activity holds, first through the platform fragment manager
 * and then, if the activity is a FragmentActivity, through the support one. Each manager lists
 * only its own fragments, so both have to be walked.
 */
package util;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;

import androidx.fragment.app.FragmentActivity;

/**
 * Dialog helpers of the login SDK.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Dismisses every dialog fragment the activity shows, from both its platform and its support
     * fragment managers.
     */
    @SuppressWarnings("deprecation")
    public static void dismissAll(Activity activity) {
        // A null or finishing activity is left alone, so callers may pass one that is already
        // closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            // Dismissing with state loss allowed keeps this from throwing once the activity's
            // state has been saved.
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
        if (activity instanceof FragmentActivity) {
            // Only a FragmentActivity has a support fragment manager.
            for (androidx.fragment.app.Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof androidx.fragment.app.DialogFragment) {
                    ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }
}
