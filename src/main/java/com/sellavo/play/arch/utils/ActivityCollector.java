/*
 * Tracks the app's live activities in a static list of weak references, appended in creation order
 * so the last entry is treated as the top one. Activities are matched by simple class name,
 * against names stored through setMainAndSplashActivityName or passed in, to finish all or all but
 * chosen screens, cap how many of one screen stay open, or test whether one exists. A separate
 * counter, moved by the resume and pause callbacks, answers whether any activity is in the
 * foreground.
 */
package com.sellavo.play.arch.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.LogFactory;
import logging.Logger;

public class ActivityCollector {

    /**
     * Weak references keep the list from holding destroyed activities in memory; entries whose
     * referent is gone stay until checkNull or removeActivity drops them.
     */
    public static List<WeakReference<Activity>> activityList = new ArrayList<>();

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile ActivityCollector sActivityCollector;

    private static String splashActivityName; // 启动页

    private static String mainActivityName; // 主页

    /**
     * Only as accurate as the pairing of callers: each onActivityResumed must be matched by one
     * onActivityPaused.
     */
    private int foregroundActivities; // 前台activity 个数

    private final Logger.Printer log = LogFactory.create(this.getClass().getSimpleName());

    private ActivityCollector() {
    }

    public static ActivityCollector getInstance() {
        if (sActivityCollector == null) {
            synchronized (ActivityCollector.class) {
                if (sActivityCollector == null) {
                    sActivityCollector = new ActivityCollector();
                }
            }

        }
        return sActivityCollector;
    }

    public static void setMainAndSplashActivityName(String splashName, String mainName) {
        splashActivityName = splashName;
        mainActivityName = mainName;
    }

    public void addActivity(Activity activity) {
        // Finishing activities are not recorded, so the list only gains screens that are still
        // running.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activityList.add(new WeakReference<>(activity));
    }

    public void checkNull() {
        Iterator<WeakReference<Activity>> iterator = activityList.iterator();
        // Removes through the iterator so the list can be changed while walking it.
        while (iterator.hasNext()) {
            WeakReference<Activity> next = iterator.next();
            if (next == null) {
                iterator.remove();
                continue;
            }
            Activity activity = next.get();
            if (activity == null || ContextUtils.isActivityDeath(activity)) {
                iterator.remove();
            }
        }
    }

    public void finishAll() {
        if (activityList.isEmpty()) return;
        // Iterates a copy because finish may lead back into removeActivity, which would change the
        // list under the loop; the real list is cleared afterwards in one step.
        ArrayList<WeakReference<Activity>> arrayList = new ArrayList<>(activityList);
        for (WeakReference<Activity> aar : arrayList) {
            Activity activity = aar.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // 不在for循环里删除item
        activityList.clear();
    }

    public void finishAllRetainMain() {
        if (activityList.isEmpty()) {
            return;
        }
        // checkNull first drops cleared and dead entries, so the copy holds only live activities.
        checkNull();
        List<WeakReference<Activity>> arrayList = new ArrayList<>(activityList);
        for (WeakReference<Activity> aar : arrayList) {
            Activity a = aar.get();
            // Compares simple names, so any class sharing the main screen's simple name is also
            // kept.
            if (a != null && !a.isFinishing() && !a.getClass().getSimpleName().equals(mainActivityName)) {
                a.finish();
            }
        }
        arrayList.clear();
    }

    public void finishAllRetainScheme(String schemeActivityName, String unlockActivityName) {
        if (activityList.isEmpty()) {
            return;
        }
        checkNull();
        List<WeakReference<Activity>> arrayList = new ArrayList<>(activityList);
        for (WeakReference<Activity> aar : arrayList) {
            Activity a = aar.get();
            // Keeps the two named screens and finishes every other tracked activity.
            if (!a.getClass().getSimpleName().equals(schemeActivityName) && !a.getClass().getSimpleName().equals(unlockActivityName)) {
                a.finish();
            }
        }
        arrayList.clear();
    }

    public void finishAllRetainSplash() {
        if (activityList.isEmpty()) {
            return;
        }
        checkNull();
        List<WeakReference<Activity>> arrayList = new ArrayList<>(activityList);
        for (WeakReference<Activity> aar : arrayList) {
            Activity a = aar.get();
            // Keeps only activities whose simple name matches the splash name.
            if (!a.getClass().getSimpleName().equals(splashActivityName)) {
                a.finish();
            }
        }
        arrayList.clear();
    }

    public Activity getTopActivity() {
        if (activityList.size() > 0) {
            // The last added entry; null when the list is empty or that activity has been
            // collected.
            return activityList.get(activityList.size() - 1).get();
        }
        return null;
    }

    public boolean isExistTargetActivity(String targetActivityName) {
        for (WeakReference<Activity> activity : activityList) {
            Activity a = activity.get();
            if (a == null) {
                continue;
            }
            String className = a.getClass().getSimpleName();
            if (targetActivityName.equals(className)) {
                return true;
            }
        }
        return false;
    }

    public boolean isOnForeground(Context context) {
        // Asks the system rather than the counter: true when a process named like the package has
        // foreground importance; a null process list yields false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String curPackName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(curPackName) && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public boolean isRunningForeground(boolean isLog) {
        if (isLog) {
            this.log.print("是否在前台状态：" + (foregroundActivities > 0));
        }
        // Same as foregroundActivities > 0.
        return !(foregroundActivities <= 0);
    }

    public void limitNum(String className, int maxNum) {
        // This check counts every tracked activity, not only matches: with 2 tracked and maxNum 3
        // it returns at once.
        if (activityList.size() < maxNum) return;

        if (TextUtils.isEmpty(className)) return;
        List<WeakReference<Activity>> classNameList = new ArrayList<>();
        for (WeakReference<Activity> ref : activityList) {
            Activity a = ref.get();
            if (a != null && className.equals(a.getClass().getSimpleName())) {
                classNameList.add(ref);
            }
        }

        // Matches are gathered in list order, oldest first, so the oldest are closed. Example:
        // maxNum 3 with 5 matching entries gives deleteNum 2, finishing and removing the first
        // two.
        int deleteNum = classNameList.size() - maxNum;
        if (deleteNum > 0) {
            for (int i = 0; i < deleteNum; i++) {
                WeakReference<Activity> weak = classNameList.get(i);
                Activity activity = weak.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                activityList.remove(weak);
            }
        }
        classNameList.clear();
    }

    public void removeActivity(Activity activity) {
        if (activityList.isEmpty()) return;
        Iterator<WeakReference<Activity>> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> next = iterator.next();
            // Matches by identity and removes every entry that refers to the given activity.
            if (next != null && next.get() == activity) {
                iterator.remove();
            }
        }
    }

    public void onActivityPaused() {
        foregroundActivities--;
    }

    public void onActivityResumed() {
        foregroundActivities++;
    }
}
