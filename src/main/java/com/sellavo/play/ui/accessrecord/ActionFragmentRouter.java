/*
 * Creates an ActionFragment by resolving "/page/accessrecord/action" through ARouter.
 */
package com.sellavo.play.ui.accessrecord;

public class ActionFragmentRouter {

    public ActionFragment getActionFragment() {
        // The cast assumes the route is bound to ActionFragment, as its @Route annotation
        // declares.
        return (ActionFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/accessrecord/action").navigation();
    }

    private ActionFragmentRouter() {
    }

    public static ActionFragmentRouter newInstance() {
        return new ActionFragmentRouter();
    }
}
