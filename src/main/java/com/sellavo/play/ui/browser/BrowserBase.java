/*
 * Abstract base that holds the hosting FragmentActivity and a logger for browser helper classes.
 */
package com.sellavo.play.ui.browser;

import androidx.fragment.app.FragmentActivity;

import logging.Log;
import logging.LogFactory;

public abstract class BrowserBase {
    /**
     * getClass() runs on the concrete subclass, so each subclass logs under its own simple name.
     */
    protected final Log.Logger log = LogFactory.getLogger(getClass().getSimpleName());

    protected FragmentActivity activity;

    public BrowserBase(FragmentActivity activity) {
        this.activity = activity;
    }
}
