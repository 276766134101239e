/*
 * Abstract Hilt component base for the activity-retained scope, also exposing the entry points
 * Hilt uses to build activity components and reach the retained lifecycle.
 */
package com.sellavo.play;

public abstract class BaseHiltComponents implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
