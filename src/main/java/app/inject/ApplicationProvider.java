/*
 * Keeps the Context it was built with and resolves the Application from it on demand through
 * Hilt's Contexts helper. getApplication is package-private, and ApplicationFactory in this
 * package calls it.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/**
 * 获取 Application 实例
 */
public final class ApplicationProvider {
    private final Context context;

    public ApplicationProvider(Context context) {
        this.context = context;
    }

    Application getApplication() {
        return Contexts.getApplication(context);
    }
}
