/*
 * Gives each view model subclass a logger named after its runtime simple class name.
 */
package app.mvvm;

import androidx.lifecycle.ViewModel;

import logging.LogFacade;
import logging.AppLog;

public abstract class BaseViewModel2 extends ViewModel {

    protected final LogFacade.Logger logger = AppLog.create(getClass().getSimpleName());

}
