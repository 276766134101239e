/*
 * Floating panel for picking one of three download channels for a package. Tapping the entry view
 * slides the panel in, first refreshing the checked channel from the saved download URL of
 * packageName. Tapping a different channel redraws the check icons, collapses the panel and
 * reports the number to the ChannelChangeListener. Every open or close first hides the channel
 * tip. Backgrounds are picked once in initView from the saved theme or the system night mode.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.common.Analytics;
import app.events.AnimationEndListener;
import app.view.BindingView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.databinding.ViewFloatExpandBinding;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.Kidnap.KidnapHandler;

public class ExpandFloatView extends BindingView<ViewFloatExpandBinding> {
    Animation showAnimation;
    Animation hideAnimation;
    /**
     * Selected channel; updateChannelCheck draws icons only for 1, 2 and 3.
     */
    private int channel = 1;
    /**
     * True while the panel is open; cleared when the hide animation starts, though the panel stays
     * VISIBLE until that animation ends.
     */
    boolean expanded = false;
    String packageName;
    ChannelChangeListener channelListener;

    public ExpandFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_translate_right_in);
    }

    @Override
    public void initView(AttributeSet attrs) {
        //进入下载通道
        binding.initView.setOnClickListener(this::onInitClick);
        //下载通道切换
        binding.channelFirst.setOnClickListener(this::onChannelFirstClick);
        binding.channelSecond.setOnClickListener(this::onChannelSecondClick);
        binding.channelThird.setOnClickListener(this::onChannelThirdClick);
        //关闭展开状态
        binding.expandView.setOnClickListener(this::onExpandViewClick);
        //点击时触发关闭tip
        binding.channelTip.setOnClickListener(this::onTipClick);
        updateChannelCheck(channel);
        //关闭动画
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale_right_out);
        }
        // The panel becomes GONE only when the hide animation ends, so it stays drawn while
        // scaling out.
        hideAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.expandView.setVisibility(GONE);
            }
        });

        // -1 follows the system: night mode maps to 2, which picks night backgrounds; any other
        // value picks white ones.
        int theme = KVUtils.get().getInt("app_theme_type", -1);
        //跟随系统
        if (theme == -1) {
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                theme = 2;
            }
        }
        if (theme == 2) {
            binding.channelTip.setBackgroundResource(R.drawable.app_chat_shadow_bg_night);
            binding.initView.setBackgroundResource(R.drawable.app_rect_shadow_half_night);
            binding.expandView.setBackgroundResource(R.drawable.app_rect_shadow_half_night);
        } else {
            binding.channelTip.setBackgroundResource(R.drawable.app_chat_shadow_bg_white);
            binding.initView.setBackgroundResource(R.drawable.app_rect_shadow_half_white);
            binding.expandView.setBackgroundResource(R.drawable.app_rect_shadow_half_white);
        }
    }

    private void onInitClick(View view) {
        Analytics.logEvent("download_line_button");
        setExpandVisible(true);
    }

    private void onExpandViewClick(View view) {
        setExpandVisible(false);
    }

    private void onTipClick(View v) {
        setChannelTipVisible(true);
    }

    /**
     * Tapping the channel already chosen does nothing: no collapse and no callback.
     */
    private void onChannelFirstClick(View v) {
        if (channel != 1) {
            channel = 1;
            applyChannel();
        }
    }

    private void onChannelSecondClick(View v) {
        if (channel != 2) {
            channel = 2;
            applyChannel();
        }
    }

    private void onChannelThirdClick(View v) {
        if (channel != 3) {
            channel = 3;
            applyChannel();
        }
    }

    //应用修改后下载通道，触发回调
    private void applyChannel() {
        // Checks are redrawn and the close animation started before the listener hears the new
        // channel.
        updateChannelCheck(channel);
        setExpandVisible(false);
        if (channelListener != null) {
            channelListener.onChannelChanged(channel);
        }
    }

    /**
     * Any value other than 1, 2 or 3 leaves every icon as it was.
     */
    private void updateChannelCheck(int channel) {
        switch (channel) {
            case 1: {
                binding.channelFirstCheck.setBackgroundResource(R.drawable.ico_checkbox_checked);
                binding.channelSecondCheck.setBackgroundResource(R.drawable.ico_checkbox_uncheck);
                binding.channelThirdCheck.setBackgroundResource(R.drawable.ico_checkbox_uncheck);
                break;
            }
            case 2: {
                binding.channelFirstCheck.setBackgroundResource(R.drawable.ico_checkbox_uncheck);
                binding.channelSecondCheck.setBackgroundResource(R.drawable.ico_checkbox_checked);
                binding.channelThirdCheck.setBackgroundResource(R.drawable.ico_checkbox_uncheck);
                break;
            }
            case 3: {
                binding.channelFirstCheck.setBackgroundResource(R.drawable.ico_checkbox_uncheck);
                binding.channelSecondCheck.setBackgroundResource(R.drawable.ico_checkbox_uncheck);
                binding.channelThirdCheck.setBackgroundResource(R.drawable.ico_checkbox_checked);
                break;
            }
        }
    }

    //设置展开布局是否可显示
    public void setExpandVisible(boolean visible) {
        //先关闭tip
        setChannelTipVisible(true);
        // The tip is hidden on every call, even when the call then returns early.
        if (visible) {
            //已经展开直接返回
            if (binding.expandView.getVisibility() == VISIBLE) {
                return;
            }
            //初始化选择通道
            if (!TextUtils.isEmpty(packageName)) {
                // Each opening re-derives the channel from the saved download URL, replacing any
                // value from setChannel; with no package name or no download record the current
                // channel stays.
                DownloadModel model = DownloadManager.getInstance().getDownloadInfo(packageName);
                if (null != model) {
                    channel = KidnapHandler.getChannel(model.getDownloadUrl());
                    updateChannelCheck(channel);
                }
            }
            binding.expandView.startAnimation(showAnimation);
            binding.expandView.setVisibility(VISIBLE);
            expanded = true;
        } else {
            // Closing acts only when expanded is set and the panel is not GONE; expanded is
            // cleared before the animation starts, so a second close during it does nothing.
            if (expanded) {
                //已经收起直接返回
                if (binding.expandView.getVisibility() == GONE) {
                    return;
                }
                expanded = false;
                binding.expandView.startAnimation(hideAnimation);
            }
        }
    }

    //设置下载通道
    public void setChannel(int channel, String packageName) {
        // Redraws the checks without notifying the listener.
        this.channel = channel;
        this.packageName = packageName;
        updateChannelCheck(channel);
    }

    //设置进入状态
    public void reset(boolean visible) {
        // Stops any hide animation and hides the panel at once rather than through the end
        // callback. expanded is left as it was; postExpandSync can realign it.
        hideAnimation.cancel();
        binding.expandView.clearAnimation();
        binding.expandView.setVisibility(GONE);
        setVisibility(visible ? VISIBLE : GONE);
    }

    //文字提示是否可见
    public void setChannelTextVisible(boolean visible) {
        // true sets channelText GONE, but only when the tip is not visible and the text is not
        // already GONE; false makes the text VISIBLE if it is not already.
        if (visible) {
            if (binding.channelTip.getVisibility() == VISIBLE) {
                return;
            }
            if (binding.channelText.getVisibility() == GONE) {
                return;
            }
        } else {
            if (binding.channelText.getVisibility() == VISIBLE) {
                return;
            }
        }
        binding.channelText.setVisibility(visible ? GONE : VISIBLE);
    }

    //关闭坐标提示
    public void setChannelTipVisible(boolean visible) {
        // true sets the tip GONE, returning early if it already is; false makes the tip VISIBLE
        // and then makes channelText VISIBLE through setChannelTextVisible(false).
        if (visible) {
            if (binding.channelTip.getVisibility() == GONE) {
                return;
            }
        }
        binding.channelTip.setVisibility(visible ? GONE : VISIBLE);
        if (!visible) {
            //显示提示时同步显示文字
            setChannelTextVisible(false);
        }
    }

    private void syncExpandedState() {
        expanded = binding.expandView.getVisibility() == VISIBLE;
    }

    //恢复状态判断
    public void postExpandSync() {
        // After 150 ms, expanded is set from the panel's real visibility, so the flag matches the
        // view after a reset or restore.
        binding.expandView.postDelayed(this::syncExpandedState, 150);
    }

    public void setChannelChangeListener(ChannelChangeListener channelChangeListener) {
        this.channelListener = channelChangeListener;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public interface ChannelChangeListener {
        void onChannelChanged(int channel);
    }
}
