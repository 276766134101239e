package pay;

import com.sellavo.play.model.entity.pay.WeChatInfo;

/**
 * An order ready to be paid: the payment channel it was created for, the web payment address and,
 * for WeChat, the parameters of the WeChat payment request.
 */
public class PayOrderEvent {

    private final int channel;

    private final String payUrl;

    private final WeChatInfo weChatInfo;

    public PayOrderEvent(int channel, String payUrl, WeChatInfo weChatInfo) {
        this.channel = channel;
        this.payUrl = payUrl;
        this.weChatInfo = weChatInfo;
    }

    public int getChannel() {
        return channel;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public WeChatInfo getWeChatInfo() {
        return weChatInfo;
    }
}
