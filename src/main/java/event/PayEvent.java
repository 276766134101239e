package event;

import com.m4399.framework.rxbus.RxBus;

/**
 * Tells the download buttons the outcome of a game purchase: posts a {@link TimestampHolder}
 * (enabled = purchased, timestamp = game id) on the bus under "game_pay_success".
 */
public class PayEvent {

    public static final String TAG_PAY_SUCCESS = "game_pay_success";

    public static void post(boolean success, long gameId) {
        TimestampHolder holder = new TimestampHolder(success);
        holder.setTimestamp(gameId);
        RxBus.get().post(TAG_PAY_SUCCESS, holder);
    }
}
