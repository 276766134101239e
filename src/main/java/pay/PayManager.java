package pay;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.sellavo.play.R;
import com.sellavo.play.model.entity.pay.PayResult;
import com.sellavo.play.model.entity.pay.WeChatInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.action.ActionDispatcher;
import event.VisibilityState;

/**
 * Hands a created order to its payment channel: WeChat orders go to the WeChat app, every other
 * channel pays on its web page in the in-app browser. The outcome comes back as a
 * {@link VisibilityState} event, from the WeChat result or from the web page.
 */
public final class PayManager {

    /** Channel code of WeChat payment, as the payment dialog sends it with the order. */
    private static final int CHANNEL_WECHAT = 1;

    /** Result count the payment dialog reads as "the user did not pay". */
    private static final int RESULT_CANCELLED = -2;

    /** Result count the payment dialog reads as "the payment failed". */
    private static final int RESULT_FAILED = -1;

    /**
     * Told once the order has been handed to its channel, or could not be.
     */
    public interface Callback {
        void onHandled();
    }

    private static final PayManager INSTANCE = new PayManager();

    private PayOrderEvent orderEvent;

    private final List<Callback> callbacks = new ArrayList<>();

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setOrderEvent(PayOrderEvent orderEvent) {
        this.orderEvent = orderEvent;
    }

    public synchronized void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Forgets the order and the callbacks, for example when the payment dialog closes. */
    public synchronized void reset() {
        orderEvent = null;
        callbacks.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The payment web page reports through its bridge (payGameResult) as a PayResult; the dialog
     * reads results as VisibilityState, -1 being a failed payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResult result) {
        EventBus.getDefault().post(new VisibilityState(result.isSucceed(), result.isSucceed() ? 0 : RESULT_FAILED));
    }

    /**
     * Starts paying the current order; without one nothing happens.
     */
    public void pay(Context context) {
        PayOrderEvent order;
        synchronized (this) {
            order = orderEvent;
        }
        if (order == null || context == null) {
            return;
        }
        if (order.getChannel() == CHANNEL_WECHAT) {
            payWithWeChat(context, order.getWeChatInfo());
        } else if (!TextUtils.isEmpty(order.getPayUrl())) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            ActionDispatcher.openUrl(order.getPayUrl());
        } else {
            EventBus.getDefault().post(new VisibilityState(false, RESULT_CANCELLED));
        }
        notifyHandled();
    }

    private void payWithWeChat(Context context, WeChatInfo info) {
        if (info == null) {
            EventBus.getDefault().post(new VisibilityState(false, RESULT_CANCELLED));
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, info.getAppId(), true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(R.string.dialog_wechat_uninstalled);
            EventBus.getDefault().post(new VisibilityState(false, RESULT_CANCELLED));
            return;
        }
        api.registerApp(info.getAppId());
        PayReq request = new PayReq();
        request.appId = info.getAppId();
        request.partnerId = info.getPartnerId();
        request.prepayId = info.getPrepayId();
        request.packageValue = info.getPackAge();
        request.nonceStr = info.getNonceStr();
        request.timeStamp = info.getTimeStamp();
        request.sign = info.getSign();
        api.sendReq(request);
    }

    private void notifyHandled() {
        List<Callback> pending;
        synchronized (this) {
            pending = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Callback callback : pending) {
            callback.onHandled();
        }
    }
}
