/*
 * Looks up a Hilt entry point from any Context by resolving the Application behind its application
 * context and asking EntryPoints for the type.
 */
package app.di

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointLocator {

    @JvmStatic
    fun <T> get(context: Context, entryPoint: Class<T>): T {
        val applicationContext = context.applicationContext
        val component = Contexts.getApplication(applicationContext)
        return EntryPoints.get(component, entryPoint)
    }
}
