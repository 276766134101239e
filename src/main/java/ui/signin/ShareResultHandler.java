/*
 * Base activity that shares a ShareInfo and reacts to share results that arrive as WxAuthEvent on
 * the main thread. shareContent prepares ShareHelper and then takes one path. A bitmap held in
 * memory is shared as an image. A URL is loaded through ImageUtils and shared as an image, with a
 * plain share if loading fails. No URL at all means a plain share. An event with type 1 and status
 * 2 shows a success toast and passes the event's data to the subclass through onShareSucceeded.
 */
package ui.signin;

import app.common.ShareHelper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.base.activity.SingleViewModelToolbarActivity;
import app.event.WxAuthEvent;
import app.events.ResourceTarget;
import app.share.ShareInfo;

import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.request.transition.Transition;
import com.sellavo.play.R;
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;
import com.sellavo.play.arch.utils.ImageUtils;
import com.hjq.toast.ToastUtils;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.ThreadMode;

public abstract class ShareResultHandler<VM extends LifecycleViewModel, VB extends ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxAuthEvent event) {
        // Only the combination of type 1 and status 2 is acted on; any other event is ignored
        // here.
        if (event.getType() == 1 && event.getStatus() == 2) {
            ToastUtils.show(R.string.share_succeed);
            onShareSucceeded(event.getData());
        }
    }

    public abstract void onShareSucceeded(Object extra);

    public void shareContent(final ShareInfo info) {
        // A null info returns before prepare, so nothing is shared.
        if (info == null) return;
        // prepare runs ahead of every sharing path.
        ShareHelper.getInstance().prepare();
        //use bitmap data
        if (info.getBitmap() != null) {
            ShareHelper.getInstance().shareImage(info, info.getBitmap());
            return;
        }

        //use image url
        if (TextUtils.isEmpty(info.getUrl())) {
            ShareHelper.getInstance().share(info);
        } else {
            // The load is asynchronous, so the share happens later in one of these two callbacks,
            // not before shareContent returns.
            ImageUtils.show(info.getUrl(), new ResourceTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ShareHelper.getInstance().shareImage(info, resource);
                }

                @Override
                public void onLoadFailed(Drawable error) {
                    ShareHelper.getInstance().share(info);
                }
            });
        }
    }

}
