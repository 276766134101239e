/*
 * Adapter over the fragment lifecycle callbacks. Every override only forwards to the superclass,
 * so a subclass overrides just the events it needs and inherits the rest. The signatures keep the
 * framework's nullness: the saved-state bundle is unannotated on created, activity-created and
 * view-created, while the manager, fragment, context, view and outState are non-null. Registration
 * with a FragmentManager and the order of the events are both left to the framework.
 */
package app.events;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 空实现。
 */
public class FragmentCallbacksAdapter extends FragmentManager.FragmentLifecycleCallbacks {

    /* 空实现 */
    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f,
                                   @NonNull Context context) {
        super.onFragmentAttached(fm, f, context);
    }

    /* 空实现 */
    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                  Bundle savedInstanceState) {
        // savedInstanceState is null when the fragment is created fresh rather than restored.
        super.onFragmentCreated(fm, f, savedInstanceState);
    }

    /* 空实现 */
    @Override
    public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                          Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
    }

    /* 空实现 */
    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                      @NonNull View v, Bundle savedInstanceState) {
        // Receives the fragment's root view, which is non-null here, together with the possibly
        // null restored state.
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
    }

    /* 空实现 */
    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStarted(fm, f);
    }

    /* 空实现 */
    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
    }

    /* 空实现 */
    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentPaused(fm, f);
    }

    /* 空实现 */
    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStopped(fm, f);
    }

    /* 空实现 */
    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f,
                                            @NonNull Bundle outState) {
        // outState is the bundle being written for this save, so an override adds its keys to it.
        super.onFragmentSaveInstanceState(fm, f, outState);
    }

    /* 空实现 */
    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        // Arrives after the view is torn down but before onFragmentDestroyed, so an override can
        // release view references here.
        super.onFragmentViewDestroyed(fm, f);
    }

    /* 空实现 */
    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDestroyed(fm, f);
    }

    /* 空实现 */
    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDetached(fm, f);
    }
}
