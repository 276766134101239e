package com.sellavo.play;

import dagger.hilt.android.flags.FragmentGetContextFix;

import component.ComponentContract;

/**
 * Abstract base that only joins the activity, check and component contracts.
 */
public abstract class BaseActivity implements ActivityContract, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ComponentContract {}
