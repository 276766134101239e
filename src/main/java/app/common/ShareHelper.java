/*
 * Builds a WeChat media message from a ShareInfo and hands it to the WeChat SDK. share wraps the
 * info's url as a webpage, or its text when the url is empty, while shareImage wraps a bitmap and
 * adds a small JPEG thumbnail of it. Both pass through send, which calls prepare first, so the
 * shared IWXAPI is created and registered on first use. The message goes to Moments when the
 * info's platform is WECHAT_CIRCLE and to a chat otherwise.
 */
package app.common;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sellavo.play.arch.utils.ContextUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share.ShareChannel;
import app.share.ShareInfo;

/**
 * Shares text, links and images to WeChat chats or Moments through the WeChat SDK.
 */
public final class ShareHelper {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * WeChat rejects thumbnails above 32 KB, so they are scaled to this edge.
     */
    private static final int THUMB_SIZE = 150;

    private static final ShareHelper INSTANCE = new ShareHelper();

    /**
     * Set once by prepare under the instance lock and reused by every later send.
     */
    private IWXAPI api;

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the app with WeChat; sharing before this is ignored by WeChat.
     */
    public synchronized void prepare() {
        // The null check makes repeated prepare calls cheap: the API object is created and
        // registered with the first call only.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ContextUtils.getContext(), WECHAT_APP_ID, true);
            api.registerApp(WECHAT_APP_ID);
        }
    }

    /**
     * A link when the info has a url, plain text otherwise.
     */
    public void share(ShareInfo info) {
        WXMediaMessage message;
        if (!TextUtils.isEmpty(info.getUrl())) {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = info.getUrl();
            message = new WXMediaMessage(page);
        } else {
            WXTextObject text = new WXTextObject();
            text.text = info.getText();
            message = new WXMediaMessage(text);
        }
        message.title = info.getTitle();
        message.description = info.getDescription();
        send(info, message, "webpage");
    }

    public void shareImage(ShareInfo info, Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.title = info.getTitle();
        message.description = info.getDescription();
        message.thumbData = toThumb(bitmap);
        send(info, message, "img");
    }

    private void send(ShareInfo info, WXMediaMessage message, String type) {
        prepare();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type label followed by info.getShareIdOrNow(), for example "img"
        // plus that value, which WeChat returns with its response so the reply can be matched to
        // this request.
        req.transaction = type + info.getShareIdOrNow();
        req.message = message;
        req.scene = info.getPlatform() == ShareChannel.WECHAT_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] toThumb(Bitmap bitmap) {
        // Scales to exactly 150 by 150 whatever the source's aspect ratio, so a 300 by 150 image
        // is squeezed to half its width.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // JPEG at quality 85 keeps the thumbnail bytes small for the message's thumbData.
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
