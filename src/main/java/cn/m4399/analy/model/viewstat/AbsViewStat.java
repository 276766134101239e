/*
 * Times one view visit between start and end, committing a $ViewStart event and a $ViewEnd event
 * that carries $duration; subclasses add data through dispatchEvent before each commit.
 */
package cn.m4399.analy.model.viewstat;

import android.os.SystemClock;

import cn.m4399.analy.api.MobileEvent;

public abstract class AbsViewStat {

  public long startTime;
  public boolean started;

  public synchronized void start() {
    // Repeated starts are ignored until end or reset clears the flag.
    if (started) {
      return;
    }
    startTime = SystemClock.elapsedRealtime();

    MobileEvent start = MobileEvent.maker("$ViewStart");
    dispatchEvent(ViewStatEventType.START, start);
    start.commit();

    started = true;
  }

  public synchronized void end() {
    if (!started) {
      return;
    }

    // elapsedRealtime is monotonic, so wall-clock changes do not skew this millisecond duration.
    long duration = SystemClock.elapsedRealtime() - startTime;
    MobileEvent end =
        MobileEvent.maker("$ViewEnd")
            .property("$duration", Long.valueOf(duration));
    dispatchEvent(ViewStatEventType.END, end);
    end.commit();

    reset();
  }

  public final void reset() {
    started = false;
  }

  public abstract void dispatchEvent(ViewStatEventType eventType, MobileEvent event);

  public enum ViewStatEventType {
    START,
    END
  }
}
