/*
 * Adds a translate button under a text block. The button toggles between an item's original text
 * and a machine translation fetched through AppViewModel. bind stores the item (tip list, intro,
 * developer message, update history, comment or reply) as the button's tag and restores its
 * display flag. A click then either switches back to the original, reuses a cached translation, or
 * sends the texts as a JSON array and writes the returned strings into the item. After each
 * switch, statusCallback is told whether the original text is now shown.
 */
package com.sellavo.play.view;

import app.common.Analytics;
import app.common.ButtonStyler;
import app.common.ResponseUtils;
import app.common.ViewModelUtils;
import app.http.TaskRunner;
import app.language.LanguageHelper;
import app.view.BindingView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import callback.ResponseCallback;

import com.sellavo.play.AppViewModel;
import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ViewTranslateBinding;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.base.ListResult;
import com.sellavo.play.model.entity.comment.CommentInfo;
import com.sellavo.play.model.entity.comment.ReplyInfo;
import com.sellavo.play.model.entity.gamedetail.detail.DeveloperMsg;
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory;
import com.sellavo.play.model.entity.gamedetail.detail.GameIntro;
import com.sellavo.play.model.entity.gamedetail.detail.GameTip;
import com.sellavo.play.model.entity.gamedetail.detail.TipsInfo;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity;
import com.sellavo.play.ui.game.detail.comment.GameCommentFragment;
import com.sellavo.play.ui.game.detail.info.GameInfoFragment;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

public class TranslateView extends BindingView<ViewTranslateBinding> implements LifecycleEventObserver {

    /**
     * Fetched lazily in initView and used only to start translation requests.
     */
    private AppViewModel appViewModel;

    /**
     * True while the original text is displayed and the button offers to translate; setStatusText
     * is the only place that updates it after bind.
     */
    private boolean showOriginal = true;

    private boolean translating = false; // 防重复点击
    /**
     * Handle of the most recent translation request, cancelled when the lifecycle reaches
     * ON_DESTROY.
     */
    private Job translateJob;

    /**
     * Receives the new showOriginal value after every switch, including the fallback to the
     * original when a request fails.
     */
    private ResponseCallback<Boolean> statusCallback;

    public TranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The item travels as the button's tag so requestTranslation can read it. If the item is none
     * of the six known types, showOriginal keeps its previous value.
     */
    public void bind(Object data, ResponseCallback<Boolean> statusCallback) {
        // Balanced by unregister in onDetachedFromWindow and on ON_DESTROY.
        ButtonStyler.register(getContext(), this);

        binding.translate.setTag(data);
        this.statusCallback = statusCallback;

        if (data instanceof TipsInfo) {
            showOriginal = ((TipsInfo) data).isShowOriginalText();
        } else if (data instanceof GameIntro) {
            showOriginal = ((GameIntro) data).isShowOriginalText();
        } else if (data instanceof DeveloperMsg) {
            showOriginal = ((DeveloperMsg) data).isShowOriginalText();
        } else if (data instanceof GameHistory) {
            showOriginal = ((GameHistory) data).isShowOriginalText();
        } else if (data instanceof CommentInfo) {
            showOriginal = ((CommentInfo) data).isShowOriginalText();
        } else if (data instanceof ReplyInfo) {
            showOriginal = ((ReplyInfo) data).isShowOriginalText();
        }

        setStatusText(showOriginal);
    }

    /**
     * Same as {@link #bind(Object, ResponseCallback)}.
     */
    public void bindTranslate(Object data, ResponseCallback<Boolean> statusCallback) {
        bind(data, statusCallback);
    }

    /**
     * Same as {@link #bind(Object, ResponseCallback)}.
     */
    public void setTranslateData(Object data, ResponseCallback<Boolean> statusCallback) {
        bind(data, statusCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButtonStyler.unregister(getContext(), this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Cancelling the job only stops the pending request.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (translateJob != null) {
                translateJob.cancel(null);
            }
            ButtonStyler.unregister(getContext(), this);
        }
    }

    @Override
    public void initView(AttributeSet attrs) {
        if (appViewModel == null) {
            appViewModel = ViewModelUtils.get(AppViewModel.class);
        }
        // If no global settings are loaded, a fixed label is shown instead of the formatted one
        // naming the translation source.
        if (AppConfig.globalSetting != null) {
            binding.platform.setText(String.format(ResUtils.getString(R.string.translate_view_platform_text2),
                    AppConfig.globalSetting.getTranslateSource()));
        } else {
            binding.platform.setText(R.string.translate_view_platform_text1);
        }

        binding.translate.setOnClickListener(this::requestTranslation);
    }

    /**
     * There are three outcomes. If a translation is showing, the view flips back to the original
     * with no checks. If the item is already translated, it flips to the cached translation
     * without using the network. Otherwise it builds a request whose result list must line up
     * one-to-one with texts.
     */
    private void requestTranslation(View view) {
        if (!showOriginal) {
            setStatusText(true);
            if (statusCallback != null) {
                statusCallback.call(true);
            }
            return;
        }

        // Together with disabling the button below, this stops a second request from starting
        // while one is pending.
        if (translating) {
            return;
        }
        if (!NetUtils.isConnected()) {
            // 无网状态下不切换按钮状态
            ToastUtils.show(R.string.default_network_error);
            return;
        }

        // Request order matters: the response is matched to these entries by position.
        List<String> texts = new ArrayList<>();

        Object tag = view.getTag();
        if (tag instanceof TipsInfo) {
            TipsInfo data = (TipsInfo) tag;
            if (data.isTranslated()) {
                setStatusText(false);
                if (statusCallback != null) {
                    statusCallback.call(false);
                }
                return;
            }
            // Each tip adds two entries, title then content. For example, 3 tips give 6 texts:
            // title at 2i and content at 2i+1.
            for (GameTip t : data.getTips()) {
                texts.add(t.getTitle());
                texts.add(t.getContent());
            }
        } else if (tag instanceof GameIntro) {
            GameIntro data = (GameIntro) tag;
            if (data.isTranslated()) {
                setStatusText(false);
                if (statusCallback != null) {
                    statusCallback.call(false);
                }
                return;
            }
            texts.add(data.getIntroduction());
        } else if (tag instanceof DeveloperMsg) {
            DeveloperMsg data = (DeveloperMsg) tag;
            if (data.isTranslated()) {
                setStatusText(false);
                if (statusCallback != null) {
                    statusCallback.call(false);
                }
                return;
            }
            texts.add(data.getContent());
        } else if (tag instanceof GameHistory) {
            GameHistory data = (GameHistory) tag;
            if (data.isTranslated()) {
                setStatusText(false);
                if (statusCallback != null) {
                    statusCallback.call(false);
                }
                return;
            }
            texts.add(data.getContent());
        } else if (tag instanceof CommentInfo) {
            CommentInfo data = (CommentInfo) tag;
            if (data.isTranslated()) {
                setStatusText(false);
                if (statusCallback != null) {
                    statusCallback.call(false);
                }
                return;
            }
            texts.add(data.getContent());
        } else if (tag instanceof ReplyInfo) {
            ReplyInfo data = (ReplyInfo) tag;
            if (data.isTranslated()) {
                setStatusText(false);
                if (statusCallback != null) {
                    statusCallback.call(false);
                }
                return;
            }
            texts.add(data.getContent());
        }

        // Reached when the tag is of no known type or a tip list has no tips; the view is left
        // unchanged.
        if (ListUtils.isEmpty(texts)) {
            // 数据问题，提示一下
            ToastUtils.debugShow("要翻译的内容为空，给客户端排查问题看得");
            return;
        }

        // The texts are sent as a single JSON array string together with the current locale.
        String content = JsonUtils.object2json(texts);
        if (TextUtils.isEmpty(content)) {
            // 序列化错误，数据问题，提示一下
            ToastUtils.debugShow("要翻译的内容为空，给客户端排查问题看得");
            return;
        }

        translating = true;
        binding.translate.setEnabled(false);
        binding.translate.setText(R.string.translating);
        // The callback writes into tag, the object read at click time, even if bind has since
        // given the button a new tag.
        translateJob = appViewModel.translateText(content, LanguageHelper.getInstance().getCurrentLocaleString(), new ResponseCallback<BaseResp<ListResult<String>>>() {
            @Override
            public void call(BaseResp<ListResult<String>> resp) {
                // The busy flag and the button are restored on every response, success or failure.
                // The button text is then reset by setStatusText in both branches.
                translating = false;
                binding.translate.setEnabled(true);

                ListResult<String> result = ResponseUtils.unwrap(resp);
                // Any failure reverts to the original text and reports true. This covers a failed
                // response, a missing or empty list, or a count that differs from texts; for 3
                // tips, anything but 6 strings is rejected.
                if (!resp.isSuccess() || result == null || ListUtils.isEmpty(result.getList()) ||
                        (!ListUtils.isEmpty(result.getList()) && result.getList().size() != texts.size())) {
                    setStatusText(true);
                    if (statusCallback != null) {
                        statusCallback.call(true);
                    }
                } else {
                    List<String> translateResult = result.getList();
                    // Because the counts match, index stays in range. For the single-text types,
                    // entry 0 is the whole translation.
                    if (tag instanceof TipsInfo) {
                        TipsInfo data = (TipsInfo) tag;
                        // The translated flag makes later clicks reuse these strings instead of
                        // sending another request.
                        data.setTranslated(true);
                        int index = 0;
                        for (GameTip t : data.getTips()) {
                            t.setTranslateTitle(translateResult.get(index));
                            t.setTranslatecontent(translateResult.get(index + 1));
                            index += 2;
                        }
                        Analytics.logEvent("gamedetail_translate_x", "温馨提示");
                    } else if (tag instanceof GameIntro) {
                        GameIntro data = (GameIntro) tag;
                        data.setTranslated(true);
                        data.setTranslateIntroduction(translateResult.get(0));
                        Analytics.logEvent("gamedetail_translate_x", "游戏介绍");
                    } else if (tag instanceof DeveloperMsg) {
                        DeveloperMsg data = (DeveloperMsg) tag;
                        data.setTranslated(true);
                        data.setTranslateContent(translateResult.get(0));
                        Analytics.logEvent("gamedetail_translate_x", "开发者的话");
                    } else if (tag instanceof GameHistory) {
                        GameHistory data = (GameHistory) tag;
                        data.setTranslated(true);
                        data.setTranslateContent(translateResult.get(0));
                        Analytics.logEvent("gamedetail_translate_x", "更新日志");
                    } else if (tag instanceof CommentInfo) {
                        CommentInfo data = (CommentInfo) tag;
                        data.setTranslated(true);
                        data.setTranslateComment(translateResult.get(0));
                        // Page tracking is run through TaskRunner instead of inline on this
                        // callback.
                        TaskRunner.execute(() -> trackTranslatePage());
                    } else if (tag instanceof ReplyInfo) {
                        ReplyInfo data = (ReplyInfo) tag;
                        data.setTranslated(true);
                        data.setTranslateContent(translateResult.get(0));
                    }

                    setStatusText(false);
                    if (statusCallback != null) {
                        statusCallback.call(false);
                    }
                }
            }

            // Maps the current page name to an analytics label. For any other page the label stays
            // empty and no event is logged.
            private void trackTranslatePage() {
                String pageName = ButtonStyler.getCurrentPageName(getContext());
                String symbolName;
                if (GameInfoFragment.class.getSimpleName().equals(pageName)) {
                    symbolName = "游戏详情页-详情";
                } else if (GameCommentFragment.class.getSimpleName().equals(pageName)) {
                    symbolName = "游戏详情页-评价";
                } else if (GameCommentDetailActivity.class.getSimpleName().equals(pageName)) {
                    symbolName = "评价详情页";
                } else {
                    symbolName = "";
                }
                if (!TextUtils.isEmpty(symbolName)) Analytics.logEvent("comment_translate_x", symbolName);
            }
        });
    }

    /**
     * The argument becomes showOriginal. True shows the "see translation" text and hides the
     * platform label; false shows "show original" and reveals the platform label.
     */
    private void setStatusText(boolean translated) {
        showOriginal = translated;
        if (showOriginal) {
            binding.translate.setText(R.string.see_translate);
            binding.platform.setVisibility(View.GONE);
        } else {
            binding.translate.setText(R.string.show_original);
            binding.platform.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取点击view
     */
    public View getClickView() {
        return binding.translate;
    }

}
