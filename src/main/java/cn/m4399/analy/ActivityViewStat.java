/*
 * Collects an activity's class name and title and attaches them to every dispatched event. START
 * events also carry an ext object whose $is_first flag is true only for the first START since the
 * class was loaded. isFirstStart is static, so all instances and all activities share that flag.
 */
package cn.m4399.analy;

import android.app.Activity;

import cn.m4399.analy.api.MobileEvent;
import cn.m4399.analy.model.viewstat.AbsViewStat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ActivityViewStat is a collection of data required for view record Activity
 */
public class ActivityViewStat extends AbsViewStat {
    public static boolean isFirstStart = true;

    public final String className;
    public final String title;

    public ActivityViewStat(Activity activity) {
        className = AndroidUtils.getActivityName(activity);
        title = AndroidUtils.getActivityTitle(activity);
    }

    @Override
    public void dispatchEvent(ViewStatEventType eventType, MobileEvent event) {
        event.property("$class", className)
                .property("$title", title);

        if (eventType == ViewStatEventType.START) {
            JSONObject extObj = new JSONObject();
            try {
                extObj.put("$is_first", isFirstStart);
            } catch (JSONException e) {
                Logger.logStackTrace(e);
            }
            event.property("ext", extObj);
            // The first START event reports true and every later START reports false, whichever
            // activity it comes from.
            if (isFirstStart)
                isFirstStart = false;
        }
    }

    @Override
    public synchronized void start() {
        // When AnalyticsSdk.isEnableOaid() is false, super.start() is not called at all.
        if (!AnalyticsSdk.isEnableOaid()) return;
        super.start();
    }

    @Override
    public synchronized void end() {
        super.end();
    }
}
