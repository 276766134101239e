package app.common;

import androidx.lifecycle.ViewModel;

import com.sellavo.play.KipoApp;
import com.sellavo.play.arch.utils.ContextUtils;

/**
 * Looks up view models that live as long as the application, such as AppViewModel.
 */
public final class ViewModelUtils {

    private ViewModelUtils() {
    }

    public static <T extends ViewModel> T get(Class<T> modelClass) {
        KipoApp app = (KipoApp) ContextUtils.getApplication();
        return app.getAppViewModelProvider().get(modelClass);
    }

    public static <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return get(modelClass);
    }
}
