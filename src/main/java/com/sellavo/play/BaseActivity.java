/*
 * Abstract base type that combines the app injector with Hilt entry-point and component
 * interfaces, and declares no members.
 */
package com.sellavo.play;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity implements KipoAppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {}
