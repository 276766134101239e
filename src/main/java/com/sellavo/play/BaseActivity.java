package com.sellavo.play;

import checks.ContextChecks;

import component.ComponentContract;

/**
 * Abstract base that only joins the activity, check and component contracts.
 */
public abstract class BaseActivity implements ActivityContract, ContextChecks.ActivityChecks, dagger.hilt.android.internal.managers.b_2.b_3, ComponentContract {}
