/*
 * Abstract base combining the fragment contract, fragment callbacks and Hilt component interfaces,
 * with no members.
 */
package com.sellavo.play;

import fragment.FragmentContract;

import hooks.FragmentHooks;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseFragment implements FragmentContract, FragmentHooks.FragmentCallbacks, GeneratedComponent {}
