/*
 * Gets the message screen fragment by building the "/page/message" route with ARouter and casting
 * the result to MessageFragment; the private constructor means instances come from newInstance.
 */
package app.message3;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 消息界面
 * 通过路由获取MessageFragment实例
 */

public class MessageRouter {
    public static MessageRouter newInstance() {
        return new MessageRouter();
    }

    private MessageRouter() {
    }

    public MessageFragment createMessageFragment() {
        // The path matches the @Route on MessageFragment; the cast fails if the route resolves to
        // another type.
        return (MessageFragment) ARouter.getInstance()
                .build("/page/message")
                .navigation();
    }
}
