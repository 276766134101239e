package com.sellavo.play.ui.settings.assistant;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * 助手 路由
 */
public class AssistantRouter {

    /**
     * 构造方法
     */
    private AssistantRouter() { }

    /**
     * 创建 助手路由
     *
     * @return AssistantRouter
     */
    public static AssistantRouter create() {
        // The constructor is private, so every router comes from here as a new instance.
        return new AssistantRouter();
    }

    /**
     * 前往 助手
     */
    public void navigate() {
        buildPostcard().navigation();
    }

    /**
     * 创建 助手
     *
     * @return Postcard
     */
    public Postcard buildPostcard() {
        // The path is /app/assistant, not under /app/settings, although the class sits in the
        // settings package.
        return com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/assistant");
    }
}
