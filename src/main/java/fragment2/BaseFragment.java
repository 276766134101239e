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

import ci.c_2;
import ci.m_2;

import com.sellavo.play.arch.dialog.LoadingDialog;
import com.sellavo.play.arch.utils.KeyBoardUtils;

import events.HideKeyboardEvent;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;
import logging.Logging;

import app.mvvm.BaseViewModel2;

import org.greenrobot.eventbus.ThreadMode;

import res.ResIds;

import th.t1_2;

public abstract class BaseFragment extends Fragment {
    /**
     * Named after the runtime class, so log lines show the concrete subclass rather than
     * BaseFragment.
     */
    protected Logging.Logger logger = Logger2.getLogger(getClass().getName());
    private LoadingDialog loadingDialog;
    private final List<t1_2> jobs = new ArrayList<>();
    private boolean isFirstResume = true;


    private void hideKeyboard() {
        if (k0() != null) {
            KeyBoardUtils.hideSoftInputFromWindow(k0());
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onEvent(Void unused) {

    }

    @Override
    public void F0(Bundle savedInstanceState) {
        super.F0(savedInstanceState);
        // register with the event bus only once
        if (!c_2.c().j(this))
            c_2.c().p(this);
    }

    @Override
    public void K0() {
        super.K0();
        if (c_2.c().j(this))
            c_2.c().r(this);
        // cancel jobs that are still running when the host goes away
        for (t1_2 job : jobs) {
            if (job.isActive() && !job.b0()) {
                logger.log("宿主销毁，job结束");
                job.b(null);
            }
        }
    }

    @Override
    public void a1() {
        super.a1();
        // Runs on every resume, including the first, and before loadData; a subclass returning
        // false from shouldRefreshOnResume gets only loadData.
        if (shouldRefreshOnResume()) {
            refreshData();
        }
        // Cleared before loadData runs, so loadData is called at most once per fragment instance.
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
        showLoadingDialog(this.g0(ResIds.loading));
    }

    public void showLoadingDialog(CharSequence msg) {
        // One dialog is reused across calls; a repeated call only replaces its message.
        if(loadingDialog ==null){
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.setMessage(msg);
        loadingDialog.E2();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.y2();
            // Dropping the reference makes the next show build a new dialog.
            this.loadingDialog = null;
        }
    }


    public boolean shouldRefreshOnResume() {
        return true;
    }

    public <T extends ViewModel> T getFragmentViewModel2(Class<T> clazz) {
        T viewModel = new ViewModelProvider(this).get(clazz);
        if (viewModel instanceof LifecycleObserver) {
            this.a().a((LifecycleObserver) viewModel);
        }

        return viewModel;
    }

    public <T extends ViewModel> T getActivityViewModel(Class<T> clazz) {
        T viewModel = new ViewModelProvider(I1()).get(clazz);
        if (viewModel instanceof LifecycleObserver) {
            this.a().a((LifecycleObserver) viewModel);
        }
        return viewModel;
    }

    public <T extends BaseViewModel2> T getAppViewModel(Class<T> clazz) {
        // The cast throws ClassCastException unless the Application implements
        // ViewModelStoreOwner; the ViewModel is then one instance per class for the whole
        // application.
        return new ViewModelProvider((ViewModelStoreOwner) I1().getApplication()).get(clazz);
    }

    public int getColor4(int colorId) {
        return ContextCompat.getColor(K1(), colorId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same gate as on resume, so a configuration change calls refreshData only when a resume
        // would.
        if (shouldRefreshOnResume()) {
            refreshData();
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onEvent(HideKeyboardEvent event) {
        // Hiding waits 500 ms on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            hideKeyboard();
        }, 500);
    }


}
