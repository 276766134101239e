package app.event;

import com.sellavo.play.model.entity.pay.PayResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the outcome of a web payment as a {@link PayResult}.
 */
public final class PayEvents {

    private PayEvents() {
    }

    public static void postPayResult(boolean succeed, long billId) {
        EventBus.getDefault().post(new PayResult(billId, succeed));
    }
}
