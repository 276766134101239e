/*
 * Base class for screens that shares their lifecycle work. It injects routed arguments and joins
 * the default EventBus in onCreate, then leaves the bus and cancels still-running coroutine Jobs
 * in onDestroy. onResume and configuration changes drive the refreshData and loadData hooks. It
 * also holds one reusable LoadingDialog, hands out ViewModels scoped to the fragment, its activity
 * or the application, and hides the soft keyboard shortly after a HideKeyboardEvent arrives.
 */
package fragment2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.sellavo.play.arch.dialog.LoadingDialog;
import com.sellavo.play.arch.utils.KeyBoardUtils;

import event.HideKeyboardEvent;

import java.util.ArrayList;
import java.util.List;

import logging.AppLog;
import logging.Logging;

import app.mvvm.BaseViewModel2;

import org.greenrobot.eventbus.ThreadMode;

import res.ResIds;

import kotlinx.coroutines.Job;

public abstract class BaseFragment extends Fragment {
    /**
     * The logger is named after the runtime class, so each subclass logs under its own name.
     */
    protected Logging.Logger logger = AppLog.getLogger(getClass().getName());
    /**
     * Created by the first showLoadingDialog and set back to null by dismissLoading, so at most
     * one dialog is held at a time.
     */
    private LoadingDialog loadingDialog;
    private final List<Job> jobs = new ArrayList<>();
    /**
     * Stays true until the first onResume, so loadData runs only once per fragment instance.
     */
    private boolean isFirstResume = true;


    private void hideKeyboard() {
        // Skipped when the view is gone, for example when the delayed hide fires after the view
        // was destroyed.
        if (getView() != null) {
            KeyBoardUtils.hideSoftInputFromWindow(getView());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Void unused) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields from the route's arguments before the views read them.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // register with the event bus only once
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking registration first means unregister is only called on a fragment that is
        // registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // cancel jobs that are still running when the host goes away
        for (Job job : jobs) {
            // Only jobs that are still active and not yet cancelled are logged and cancelled;
            // finished ones are left alone.
            if (job.isActive() && !job.isCancelled()) {
                logger.log("宿主销毁，job结束");
                job.cancel(null);
            }
        }
    }

    /**
     * On the first resume refreshData runs and then loadData; later resumes call only refreshData.
     * When shouldRefreshOnResume returns false, only the first loadData runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefreshOnResume()) {
            refreshData();
        }
        if (isFirstResume){
            isFirstResume=false;
            loadData();
        }
    }

    public void loadData() {

    }

    public void refreshData() {

    }

    public void showDefaultLoading() {
        showLoadingDialog(this.getString(ResIds.loading));
    }

    /**
     * Reuses the held dialog if there is one and only updates its message, so two calls in a row
     * show one dialog with the latest text.
     */
    public void showLoadingDialog(CharSequence msg) {
        if(loadingDialog ==null){
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.setMessage(msg);
        loadingDialog.showDialog();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            this.loadingDialog = null;
        }
    }


    /**
     * Subclasses return false to skip refreshData both on resume and on a configuration change.
     */
    public boolean shouldRefreshOnResume() {
        return true;
    }

    /**
     * Scoped to this fragment. A ViewModel that is also a LifecycleObserver is added to this
     * fragment's lifecycle.
     */
    public <T extends ViewModel> T getFragmentViewModel2(Class<T> clazz) {
        T viewModel = new ViewModelProvider(this).get(clazz);
        if (viewModel instanceof LifecycleObserver) {
            this.getLifecycle().addObserver((LifecycleObserver) viewModel);
        }

        return viewModel;
    }

    /**
     * Shared by fragments of the same activity. A LifecycleObserver ViewModel is still added to
     * this fragment's lifecycle, not the activity's.
     */
    public <T extends ViewModel> T getActivityViewModel(Class<T> clazz) {
        T viewModel = new ViewModelProvider(requireActivity()).get(clazz);
        if (viewModel instanceof LifecycleObserver) {
            this.getLifecycle().addObserver((LifecycleObserver) viewModel);
        }
        return viewModel;
    }

    public <T extends BaseViewModel2> T getAppViewModel(Class<T> clazz) {
        // The cast throws ClassCastException unless the Application implements
        // ViewModelStoreOwner; the ViewModel then lives in that application-level store.
        return new ViewModelProvider((ViewModelStoreOwner) requireActivity().getApplication()).get(clazz);
    }

    /**
     * True while the page is on screen: a pager resumes only its current page, and a hidden
     * fragment is not shown.
     */
    public boolean isFragmentVisible() {
        return isResumed() && !isHidden();
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached to a context.
     */
    public int getColor(int colorId) {
        return ContextCompat.getColor(requireContext(), colorId);
    }

    /**
     * Refreshes after a configuration change reaches the fragment, under the same
     * shouldRefreshOnResume switch as onResume.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (shouldRefreshOnResume()) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideKeyboardEvent event) {
        // Waits 500 ms on the main looper before hiding the keyboard.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            hideKeyboard();
        }, 500);
    }


}
