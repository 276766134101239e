/*
 * Fetches the fragment registered under /page/msg/reply through ARouter and casts it to
 * MsgReplyFragment; instances are obtained only through create.
 */
package app.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReplyRouter {

    public static ReplyRouter create() {
        return new ReplyRouter();
    }

    private ReplyRouter() {
    }

    public MsgReplyFragment navigate() {
        return (MsgReplyFragment) ARouter.getInstance().build("/page/msg/reply").navigation();
    }
}
