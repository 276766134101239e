package com.sellavo.play.ui.settings.download.log;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.dialog.ListDialog;
import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.f_2;

import eventbus.platform.DownloadLogDialogInjector;

import e1.a_2;

import eg.c_2;
import eg.d_2;
import eg.e_2;

public abstract class Hilt_DownloadLogDialog<VM extends ListViewModel, VB extends a_2> extends ListDialog<VM, VB> implements c_2 {
    private volatile f_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set on first attach and then kept. A later attach must bring the same activity.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the base context at the same time componentContext is set.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Initializes and caches the initial given Context as the component context wrapper if the
     * component context wrapper has not been set.
     */
    private void initContext() {
        // Only the first call wraps the context, so repeated attaches keep the same wrapper.
        if (componentContext == null) {
            componentContext = f_2.b(super.G(), this);
            disableGetContextFix = zf.a_2.a(super.G());
        }
    }

    @Override
    public void B0(Activity activity) {
        super.B0(activity);
        // Fails with the given message if this fragment is attached again to a different activity
        // than the one already wrapped.
        d_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void C0(Context context) {
        super.C0(context);
        // The context is wrapped before inject() runs.
        initContext();
        inject();
    }

    /**
     * Returns the component context wrapper the Fragment currently is associated with.
     */
    @Override
    public Context G() {
        // we need to check for the fixedContext if we are not disabling the GET_CONTEXT_FIX
        if (super.G() == null && !disableGetContextFix) {
            // Once the base context is gone, returns null instead of the cached wrapper, unless
            // the fix is disabled.
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O0(savedInstanceState);
        // Inflates with the component context so views created here see the same wrapper.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    /**
     * Lazily creates the component manager.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking. componentManager is volatile, so the built manager is seen
            // whole.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /**
     * Creates the component manager for this fragment.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Injects the fragment if it was not yet injected.
     */
    protected void inject() {
        // Both attach paths call inject(). This flag keeps it to one injection.
        if (!injected) {
            injected = true;
            ((DownloadLogDialogInjector) f()).inject((DownloadLogDialog) e_2.a(this));
        }
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public l0_2.b_2 k() {
        return cg.a_2.b(this, super.k());
    }
}
