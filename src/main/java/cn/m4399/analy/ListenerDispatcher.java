/*
 * Delivers an A/B test result to a listener on the main thread. Freshly fetched results that have
 * both a layer id and an experiment id are also recorded as an event through EventRegistry. The
 * Handler is static, bound to the main Looper and shared by every dispatcher.
 */
package cn.m4399.analy;

import android.os.Handler;
import android.os.Looper;

import cn.m4399.analy.spi.OnABTestReceiveListener;

/**
 * Send request result to the listener in main thread.
 *
 * @param <T> The result of request.
 */
public class ListenerDispatcher<T> {

  public final OnABTestReceiveListener<T> listener;
  public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  public ListenerDispatcher(OnABTestReceiveListener<T> listener) {
    this.listener = listener;
  }

  public void dispatch(final boolean useCache, final String layerId, final String expId,
      final T abParameterList) {
    // Returns at once; the listener runs later on the main thread, after the task that is
    // currently running there.
    MAIN_HANDLER.post(() -> deliver(abParameterList, useCache, layerId, expId));
  }

  private void deliver(final Object result, final boolean useCache, final String layerId,
      final String expId) {
    if (listener != null) {
      listener.onResult((T) result);
    }

    // Cached results, and results missing either id, are not recorded. Recording happens after the
    // listener call, also on the main thread.
    if (!useCache && !StringUtils.isEmpty(layerId) && !StringUtils.isEmpty(expId)) {
      EventRegistry.recordEvent(layerId, expId, result);
    }
  }
}
