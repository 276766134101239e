/*
 * Fluent builder for the pay result route: newBuilder, optional setPage and setResult, then
 * buildPostcard for an ARouter postcard or navigate to build and open it.
 */
package com.sellavo.play.ui.pay.result;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.pay.PayResult;

/**
 * Builds and opens the route to the pay result page.
 */
public class PayResultRouter {
    private String page;

    private PayResult result;

    private PayResultRouter() {}

    public static PayResultRouter newBuilder() {
        return new PayResultRouter();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/pay/result");
        // Each extra is added only when its field was set, so unset values never reach the
        // postcard.
        if (page != null) {
            postcard.withString("page", page);
        }
        if (result != null) {
            // The PayResult goes in as an object extra under "result", while the page travels as a
            // plain string.
            postcard.withObject("result", result);
        }
        return postcard;
    }

    public PayResultRouter setPage(String page) {
        this.page = page;
        return this;
    }

    public PayResultRouter setResult(PayResult result) {
        this.result = result;
        return this;
    }
}
