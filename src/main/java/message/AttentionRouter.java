/*
 * Obtains the attention message fragment from ARouter by route path; instances come only from the
 * static factory because the constructor is private.
 */
package message;

import com.alibaba.android.arouter.launcher.ARouter;

public class AttentionRouter {
    public static AttentionRouter newInstance() {
        return new AttentionRouter();
    }

    private AttentionRouter() {
    }
    public MsgAttentionFragment getAttentionFragment() {
        return (MsgAttentionFragment) ARouter.getInstance().build("/page/msg/attention").navigation();
    }
}
