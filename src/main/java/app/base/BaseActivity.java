/*
 * Base for the app's screens: wraps the base context for language, keeps the base configuration
 * except the override's uiMode, and in onCreate injects routed extras, registers with EventBus,
 * hands the launch intent to handleIntent and fixes orientation. Subclasses turn immersive bars
 * and the portrait lock on or off through two overridable flags. Coroutine jobs added with addJob
 * are cancelled in onDestroy. A single loading dialog is reused between showLoading and
 * dismissLoading.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.event.ActivityResultEvent;
import event.HideKeyboardEvent;
import app.event.RestoredEvent;
import app.language.LanguageHelper;
import logging.LoggerFactory;
import logging.Logging;
import app.res.R;

import com.sellavo.play.arch.dialog.LoadingDialog;
import com.sellavo.play.arch.network.NetworkHelper;
import com.sellavo.play.arch.utils.BarUtils;
import com.sellavo.play.arch.utils.KeyBoardUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlinx.coroutines.Job;

public abstract class BaseActivity extends AppCompatActivity {

  protected Logging.Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

  private final List<Job> jobs = new ArrayList<>();

  private LoadingDialog loadingDialog;

  @Override
  public void applyOverrideConfiguration(Configuration overrideConfiguration) {
    // The base resources' configuration is copied over the override and then the override's uiMode
    // is put back, so only its day/night mode survives and every other field, such as locale,
    // comes from the base context; a null override passes through untouched.
    if (overrideConfiguration != null) {
      int uiMode = overrideConfiguration.uiMode;
      overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
      overrideConfiguration.uiMode = uiMode;
    }
    super.applyOverrideConfiguration(overrideConfiguration);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // The LanguageHelper wrapper becomes the base context, while applyConfiguration then runs on
    // the unwrapped newBase.
    super.attachBaseContext(LanguageHelper.getInstance().wrapContext(newBase));
    LanguageHelper.getInstance().applyConfiguration(newBase);
  }

  @Override
  public void finish() {
    KeyBoardUtils.close(this);
    super.finish();
  }

  /**
   * When true, onResume and onConfigurationChanged both re-run getImmersionBar().init().
   */
  public boolean isImmersionEnabled() {
    return true;
  }

  /**
   * True locks onCreate to portrait; false requests sensor landscape rather than free rotation.
   */
  public boolean isPortraitOnly() {
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 10086 posts ActivityResultEvent(true) whatever the result code; 10087 posts
    // ActivityResultEvent(false), but only on API 30 (R) and later, so older devices post nothing
    // for it.
    if (requestCode == 10086) {
      EventBus.getDefault().post(new ActivityResultEvent(true));
    } else if (requestCode == 10087) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        EventBus.getDefault().post(new ActivityResultEvent(false));
      }
    }
  }

  @Override
  public void onBackPressed() {
    KeyBoardUtils.close(this);
    super.onBackPressed();
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration config) {
    super.onConfigurationChanged(config);
    if (isImmersionEnabled()) {
      getImmersionBar().init();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @Autowired fields from the route's extras before subclasses read them.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    // EventBus throws when an object registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    if (getIntent() != null) {
      // The hook runs after routed fields are injected, but before any code that follows a
      // subclass's super.onCreate call.
      handleIntent(getIntent());
    }

    // Posted only when recreating from saved state; this activity is already registered, so it
    // receives the event too.
    if (savedInstanceState != null) {
      EventBus.getDefault().post(new RestoredEvent());
    }
    getLifecycle().addObserver(NetworkHelper.getInstance());
    if (isPortraitOnly()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
  }

  @Override
  protected void onDestroy() {
    // Unregistering first stops event handlers from running while jobs are being cancelled.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    // Jobs that are active and not yet cancelled get cancel(null) here. The list itself is not
    // cleared.
    for (Job job : jobs) {
      if (job.isActive() && !job.isCancelled()) {
        logger.log("宿主销毁，job结束");
        job.cancel(null);
      }
    }

    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(Void event) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(HideKeyboardEvent event) {
    // The keyboard closes 500 ms later on the main looper; the pending runnable holds this
    // activity until it runs.
    new Handler(Looper.getMainLooper()).postDelayed(this::hideKeyboard, 500);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isImmersionEnabled()) {
      getImmersionBar().init();
    }
  }

  /**
   * Jobs are cancelled only in onDestroy; until then every added job stays in the list, finished
   * or not.
   */
  public void addJob(@NonNull Job job) {
    jobs.add(job);
  }

  public void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismissDialog();
      // Clearing the field makes the next showLoading build a new dialog.
      loadingDialog = null;
    }
  }

  public <T extends ViewModel> T createViewModel(Class<T> tClass) {
    // Scoped to this activity, so a second call with the same class returns the existing instance;
    // one that is a LifecycleObserver then follows this activity's lifecycle.
    ViewModel viewModel = new ViewModelProvider(this).get(tClass);
    if (viewModel instanceof LifecycleObserver) {
      getLifecycle().addObserver((LifecycleObserver) viewModel);
    }
    return (T) viewModel;
  }

  public void handleIntent(Intent intent) {}

  private void hideKeyboard() {
    KeyBoardUtils.close(this);
  }

  public ImmersionBar getImmersionBar() {
    // Each call goes through BarUtils.init; callers still call init() on the result.
    return BarUtils.init(this);
  }

  public void showDefaultLoading() {
    showLoading(getString(R.string.loading_message));
  }

  public void showLoading(CharSequence message) {
    // An existing dialog is reused and only its message changes before it is shown again.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog();
    }
    loadingDialog.setMessage(message);
    loadingDialog.showDialog();
  }

  public int resolveColor(int id) {
    return ContextCompat.getColor(this, id);
  }
}
