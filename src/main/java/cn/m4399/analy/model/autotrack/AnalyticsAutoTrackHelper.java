/*
 * Static hooks turn UI events into analytics events: view, list, dialog, menu, expandable-list and
 * tab clicks, plus fragment visibility changes. Each public track method first checks
 * AnalyticsSdk.getListener().isAutoTrace() and returns early when it is off. Otherwise it builds a
 * MobileEvent named "$AppClick" or "AutoFragmentViewScreen", fills its properties and commits it.
 * Errors are caught and logged rather than passed to the caller. Fragments are handled only
 * through reflection on public methods, so any fragment class exposing isHidden, isResumed,
 * getUserVisibleHint and getParentFragment works. Click events share putScreenAndTitle for screen
 * and title properties.
 */
package cn.m4399.analy.model.autotrack;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.Keep;

import cn.m4399.analy.Analytics;
import cn.m4399.analy.api.MobileEvent;
import cn.m4399.analy.ViewUtils;
import cn.m4399.analy.AnalyticsSdk;
import cn.m4399.analy.Logger;
import cn.m4399.analy.StringUtils;

import java.lang.reflect.Method;
import java.util.List;

public class AnalyticsAutoTrackHelper {

    /**
     * Matches by hash code: each Integer in the list is compared with cls.hashCode(). A null list
     * means nothing is listed. A null element would fail when unboxed.
     */
    public static boolean isClassInList(List<Integer> list, Class<?> cls) {
        if (list == null) {
            return false;
        }
        for (int want : list) {
            if (want == cls.hashCode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * getMethod finds only public methods. A missing method, a null fragment or a failed invoke is
     * logged and treated as false, meaning "not hidden".
     */
    public static boolean isFragmentHidden(Object fragment) {
        try {
            Method isHidden = fragment.getClass().getMethod("isHidden");
            return (Boolean) isHidden.invoke(fragment);
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }

    /**
     * On any reflection failure this returns false, so the fragment counts as not resumed and no
     * screen event is sent.
     */
    public static boolean isFragmentResumed(Object fragment) {
        try {
            Method isResumed = fragment.getClass().getMethod("isResumed");
            return (Boolean) isResumed.invoke(fragment);
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }


    @Keep
    public static void trackFragmentOnHiddenChanged(Object fragment, boolean hidden) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        Object parentFragment = null;
        try {
            // If the lookup fails, parentFragment stays null and the fragment is handled as
            // top-level.
            parentFragment = fragment.getClass().getMethod("getParentFragment").invoke(fragment);
        } catch (Exception e) {
            Logger.error(e);
        }
        if (parentFragment == null) {
            // Uses the hidden argument instead of isHidden(), because this hook reports the new
            // hidden state.
            if (!hidden && isFragmentResumed(fragment) && isFragmentUserVisible(fragment)) {
                trackFragmentScreen(fragment);
            }
        } else {
            // 存在父 Fragment 时，父 Fragment 也需处于可见状态
            if (!hidden && !isFragmentHidden(parentFragment) && isFragmentResumed(fragment)
                    && isFragmentResumed(parentFragment)) {
                if (isFragmentUserVisible(fragment) && isFragmentUserVisible(parentFragment)) {
                    trackFragmentScreen(fragment);
                }
            }
        }
    }

    @Keep
    public static void trackFragmentOnResume(Object fragment) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            // Here a reflection failure in getParentFragment skips tracking entirely, because the
            // whole decision is inside the try block.
            Object parentFragment = fragment.getClass().getMethod("getParentFragment").invoke(fragment);
            if (parentFragment == null) {
                // On resume, a fragment is tracked only if it is not hidden and is user-visible.
                // When it has a parent, the parent must also be not hidden and user-visible.
                if (!isFragmentHidden(fragment) && isFragmentUserVisible(fragment)) {
                    trackFragmentScreen(fragment);
                }
            } else {
                if (!isFragmentHidden(fragment) && isFragmentUserVisible(fragment)) {
                    if (!isFragmentHidden(parentFragment) && isFragmentUserVisible(parentFragment)) {
                        trackFragmentScreen(fragment);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Keep
    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        Object parentFragment = null;
        try {
            // A failure here is swallowed without logging, and the fragment is then treated as
            // having no parent.
            parentFragment = fragment.getClass().getMethod("getParentFragment").invoke(fragment);
        } catch (Exception e) {
        }

        if (parentFragment == null) {
            if (isVisibleToUser && isFragmentResumed(fragment) && !isFragmentHidden(fragment)) {
                trackFragmentScreen(fragment);
            }
        } else {
            // With a parent, the new hint must be true, both fragments must be resumed, the parent
            // must be user-visible, and neither may be hidden.
            if (isVisibleToUser && isFragmentUserVisible(parentFragment) && isFragmentResumed(fragment)
                    && isFragmentResumed(parentFragment)) {
                if (isFragmentHidden(fragment) || isFragmentHidden(parentFragment)) {
                } else {
                    trackFragmentScreen(fragment);
                }
            }
        }
    }

    @Keep
    public static void trackFragmentOnViewCreated(Object fragment, View view, Bundle savedInstanceState) {

    }

    /**
     * Reads the fragment's visibility hint by reflection. Any failure gives false, which stops the
     * fragment hooks from tracking it.
     */
    public static boolean isFragmentUserVisible(Object fragment) {
        try {
            Method getUserVisibleHint = fragment.getClass().getMethod("getUserVisibleHint");
            return (Boolean) getUserVisibleHint.invoke(fragment);
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }

    /**
     * Records the fragment's canonical class name as $screen_name. For anonymous or local classes,
     * getCanonicalName returns null.
     */
    public static void trackFragmentScreen(Object fragment) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            MobileEvent.maker("AutoFragmentViewScreen")
                    .property("$screen_name", fragment.getClass().getCanonicalName())
                    .commit();
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    @Keep
    private static void trackActivityViewScreen(Activity activity) {

    }

    /**
     * Catches Exception rather than Throwable, so errors such as an error from a ViewUtils call
     * are not caught here.
     */
    @Keep
    public static void trackViewOnClick(View view) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            MobileEvent event = MobileEvent.maker("$AppClick");
            event.property("$element_type", ViewUtils.getViewType(view));
            event.property("$element_id", ViewUtils.getViewIdName(view));

            String viewText = ViewUtils.getViewText(view);
            event.property("$element_content", viewText);
            // findActivity works from the view's context. If no activity is found,
            // putScreenAndTitle records empty screen and title values.
            Activity activity = ViewUtils.findActivity(view.getContext());
            putScreenAndTitle(activity, event);
            event.commit();
        } catch (Exception e) {
            Logger.logStackTrace(e);
        }
    }

    @Keep
    public static void trackViewOnClick(AdapterView<?> adapterView, View view, int position) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            Context context = adapterView.getContext();
            if (context == null) {
                return;
            }
            MobileEvent event = MobileEvent.maker("$AppClick");
            Activity activity = ViewUtils.findActivity(context);
            event.property("$element_id", ViewUtils.getViewIdName(adapterView));
            putScreenAndTitle(activity, event);
            // $element_type is set first from ViewUtils, then set again below for Spinner,
            // ListView and GridView.
            event.property("$element_type", ViewUtils.getViewType(adapterView));
            event.property("element_position", position);
            if (adapterView instanceof Spinner) {
                event.property("$element_type", "Spinner");
                // For a Spinner, the content is the adapter item at the position, and only if it
                // is a String. The clicked view's text is not used.
                Object selectView = adapterView.getItemAtPosition(position);
                if (selectView != null && (selectView instanceof String)) {
                    event.property("$element_content", (String) selectView);
                }
            } else {
                if (adapterView instanceof ListView) {
                    event.property("$element_type", "ListView");
                } else if (adapterView instanceof GridView) {
                    event.property("$element_type", "GridView");
                }
                // ListView, GridView and any other AdapterView take their content from the clicked
                // row's text.
                String viewText = ViewUtils.getViewText(view);
                event.property("$element_content", viewText);
            }
            event.commit();
        } catch (Throwable e) {
            Logger.logStackTrace(e);
        }
    }

    @Keep
    public static void trackViewOnClick(DialogInterface dialog, int which) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            Activity activity = null;
            Dialog dialogInterface = null;
            // Only Dialog instances can be tracked. Any other DialogInterface makes the method
            // return without committing an event.
            if (dialog instanceof Dialog) {
                dialogInterface = (Dialog) dialog;
            }
            if (dialogInterface == null) {
                return;
            }
            // The context of a dialog may not lead to an activity, so the owner activity set on
            // the dialog is the fallback.
            activity = ViewUtils.findActivity(dialogInterface.getContext());
            if (activity == null) {
                activity = dialogInterface.getOwnerActivity();
            }
            MobileEvent event = MobileEvent.maker("$AppClick");
            putScreenAndTitle(activity, event);
            Button button = null;
            // which is the button constant passed to the click callback, for example
            // DialogInterface.BUTTON_POSITIVE. Both the framework and AndroidX AlertDialog are
            // checked. Other dialogs send the event without $element_content.
            if (dialogInterface instanceof AlertDialog) {
                button = ((AlertDialog) dialogInterface).getButton(which);
            } else if (dialogInterface instanceof androidx.appcompat.app.AlertDialog) {
                button = ((androidx.appcompat.app.AlertDialog) dialogInterface).getButton(which);
            }
            if (button != null) {
                event.property("$element_content", button.getText().toString());
            }
            event.property("$element_type", "Dialog");
            event.commit();
        } catch (Throwable e) {
            Logger.logStackTrace(e);
        }
    }

    @Keep
    public static void trackViewOnClick(CompoundButton compoundButton, boolean isChecked) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            Context context = compoundButton.getContext();
            if (context == null) {
                return;
            }
            Activity activity = ViewUtils.findActivity(context);
            MobileEvent event = MobileEvent.maker("$AppClick");
            event.property("$element_id", ViewUtils.getViewIdName(compoundButton));
            putScreenAndTitle(activity, event);
            String viewText = ViewUtils.getViewText(compoundButton);
            event.property("$element_content", viewText);
            event.property("$element_type", ViewUtils.getViewType(compoundButton));
            // Records the new checked state next to the usual click properties.
            event.property("element_checked", isChecked);
            event.commit();
        } catch (Throwable e) {
            Logger.logStackTrace(e);
        }
    }

    @Keep
    public static void trackViewOnClick(DialogInterface dialog, int which, boolean isChecked) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            Dialog dialogInterface = null;
            if (dialog instanceof Dialog) {
                dialogInterface = (Dialog) dialog;
            }
            if (dialogInterface == null) {
                return;
            }
            Activity activity = ViewUtils.findActivity(dialogInterface.getContext());
            if (activity == null) {
                activity = dialogInterface.getOwnerActivity();
            }
            MobileEvent event = MobileEvent.maker("$AppClick");
            putScreenAndTitle(activity, event);
            ListView listView = null;
            if (dialogInterface instanceof AlertDialog) {
                listView = ((AlertDialog) dialogInterface).getListView();
            } else if (dialogInterface instanceof androidx.appcompat.app.AlertDialog) {
                listView = ((androidx.appcompat.app.AlertDialog) dialogInterface).getListView();
            }
            if (listView != null) {
                // which is the index of the checked item. A null adapter or an out-of-range index
                // throws and is caught below, so no event is sent.
                Object selectView = listView.getAdapter().getItem(which);
                if (selectView != null && (selectView instanceof String)) {
                    event.property("$element_content", (String) selectView);
                }
            }
            event.property("element_checked", isChecked);
            event.property("$element_type", ViewUtils.getViewType(dialogInterface));
            event.commit();
        } catch (Exception e) {
            Logger.logStackTrace(e);
        }
    }

    @Keep
    public static void trackViewOnClick(Object ob, MenuItem menuItem) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            Context context = null;
            // ob is the object whose menu callback fired. Only when it is a Context are the item
            // id name and screen properties added.
            if (ob instanceof Context) {
                context = (Context) ob;
            }
            MobileEvent event = MobileEvent.maker("$AppClick");
            if (context != null) {
                int id = menuItem.getItemId();
                String idString = ViewUtils.getResourceNameById(context, id);
                if (!StringUtils.isEmpty(idString)) {
                    event.property("$element_id", idString);
                }
                Activity activity = ViewUtils.findActivity(context);
                putScreenAndTitle(activity, event);
            }
            event.property("$element_type", "MenuItem");
            // String.valueOf turns a null title into the text "null" instead of failing.
            event.property("$element_content", String.valueOf(menuItem.getTitle()));
            event.commit();
        } catch (Throwable e) {
            Logger.logStackTrace(e);
        }
    }

    @Keep
    public static void trackExpandableListViewChildOnClick(ExpandableListView listView, View view, int groupPstion, int childPstion) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            Context context = listView.getContext();
            if (context == null) {
                return;
            }
            MobileEvent event = MobileEvent.maker("$AppClick");
            Activity activity = ViewUtils.findActivity(context);
            putScreenAndTitle(activity, event);

            // -1 marks a group click. For example, group 2 child 5 is sent as "2:5", while a click
            // on group 2 alone is sent as 2.
            if (childPstion != -1) {
                event.property("element_position", StringUtils.format("%d:%d", groupPstion, childPstion));
            } else {
                event.property("element_position", groupPstion);
            }
            event.property("$element_id", ViewUtils.getViewIdName(listView));
            event.property("$element_type", "ExpandableListView");

            String viewText = ViewUtils.getViewText(view);
            event.property("$element_content", viewText);

            event.commit();
        } catch (Throwable e) {
            Logger.logStackTrace(e);
        }
    }

    @Keep
    public static void trackExpandableListViewGroupOnClick(ExpandableListView listView, View v, int groupPosition) {
        // Passes -1 as the child position so the shared method records only the group index.
        trackExpandableListViewChildOnClick(listView, v, groupPosition, -1);
    }

    @Keep
    public static void trackTabHost(String tabName) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        try {
            MobileEvent event = MobileEvent.maker("$AppClick");
            event.property("$element_type", "TabHost");
            // No screen or id properties are added; the event carries only the type and tab name.
            event.property("$element_content", tabName);
            event.commit();
        } catch (Throwable e) {
            Logger.logStackTrace(e);
        }
    }

    @Keep
    public static void trackActivityStart(Activity activity) {

    }

    @Keep
    public static void trackActivityStopped(Activity activity) {

    }

    @Keep
    public static void trackActivityResumed(Activity activity) {
        if (!AnalyticsSdk.getListener().isAutoTrace()) {
            return;
        }
        // 过滤List 中配置的不需要自动埋点的 Activity
        if (!isClassInList(Analytics.getInstance().getIgnoredList(), activity.getClass())) {
            trackActivityViewScreen(activity);
        }
    }

    @Keep
    public static void trackActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Keep
    public static void trackActivityPaused(Activity activity) {

    }

    @Keep
    public static void trackActivityDestroyed(Activity activity) {

    }

    /**
     * Both properties are always written. If activity is null, both are empty strings.
     */
    public static void putScreenAndTitle(Activity activity, MobileEvent event) {
        String screenName = "";
        String title = "";
        if (activity != null) {
            screenName = activity.getClass().getCanonicalName();
            //获取Activity的标题，ActionBar 存在时以其标题为准
            CharSequence activityTitle = activity.getTitle();
            // activityTitle starts as the activity's own title. It is replaced by the ActionBar
            // title when getActionBar returns non-null and the emptiness checks on title pass.
            if (StringUtils.isEmpty(title)) {
                ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) {
                    activityTitle = actionBar.getTitle();
                }
                if (StringUtils.isEmpty(title)) {
                    // A null title becomes an empty string, so $title is never null.
                    title = activityTitle == null ? "" : activityTitle.toString();
                }
            }
        }
        event.property("$screen_name", screenName);
        event.property("$title", title);
    }
}
