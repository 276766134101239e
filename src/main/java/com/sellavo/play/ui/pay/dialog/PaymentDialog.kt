/*
 * Shows a bottom-anchored payment sheet for one game. It lets the user pick among the WeChat,
 * Alipay and PayPal channels listed in payInfo, requests an order and hands it to PayManager.
 * Construction inflates and binds the views and preselects the channel stored under
 * "last_pay_channel_key"; onCreate sizes the window and subscribes to EventBus. Confirm runs
 * createOrder, which locks the dialog through setSubmitting until PayManager calls back, and may
 * first ask the user to accept a changed price. Payment outcomes arrive as EventBus events:
 * success and failure are parked in payResult and turned into navigation on the host's next
 * ON_RESUME, while the other outcomes end in dismiss.
 */
package com.sellavo.play.ui.pay.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.common.Analytics
import app.common.CurrencyUtils
import app.dialog.ConfirmDialog
import event.PayEventHelper
import event.TimestampHolder
import event.UrlHolder
import event.VisibilityState
import logging.AppLog
import app.mycollection.MCGameFragment
import app.mygame.installed.InstalledFragment
import app.navigation.Navigator
import pay.PayManager
import pay.PayOrderEvent
import app.repository.RepositoryProvider
import span.ClickableSpanItem
import span.SpannableBuilder
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.CommonGameInfo
import com.sellavo.play.model.entity.download.PriceInfo
import com.sellavo.play.model.entity.pay.GamePayInfo
import com.sellavo.play.model.entity.pay.PayResult
import com.sellavo.play.ui.accessrecord.GameFragment
import com.sellavo.play.ui.category.config.page.CategoryConfigFragment
import com.sellavo.play.ui.category.detail.CategoryDetailFragment
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.ui.home.dynamic.DynamicPageFragment
import com.sellavo.play.ui.home.game.HomeGameFragment
import com.sellavo.play.ui.index.ranklist.RankTabFragment
import com.sellavo.play.ui.index.recommend.RecommendFragment
import com.sellavo.play.ui.mygame.download.DownloadFragment
import com.sellavo.play.ui.mygame.ignored.IgnoredUpgradeActivity
import com.sellavo.play.ui.mygame.subscribe.SubscribeTabFragment
import com.sellavo.play.ui.mygame.upgrade.UpgradeFragment
import com.sellavo.play.ui.order.list.OrderListActivity
import com.sellavo.play.ui.pay.result.PayResultFragment
import com.sellavo.play.ui.search.result.game.SearchGameFragment
import com.sellavo.play.ui.settings.assistant.AssistantActivity
import com.sellavo.play.ui.user.comment.MyCommentActivity
import com.sellavo.play.view.text.TitleTextView
import com.hjq.toast.ToastUtils
import com.m4399.framework.rxbus.RxBus
import coming.ComingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * gameId is sent with the order request and stamped on new price info and results; payInfo
 * supplies the shown game, the prices and the offered channels. Lifecycle observation is set up
 * only when context is an AppCompatActivity; with any other context no ON_DESTROY or ON_RESUME
 * reaches this dialog, so parked results are never delivered.
 */
class PaymentDialog(
    context: Context,
    val gameId: Long,
    val payInfo: GamePayInfo
) : Dialog(context, R.style.default_dialog_style),
    LifecycleEventObserver {

    /**
     * View references filled once by initView from R.layout.dialog_payment. Several methods
     * force-unwrap them with !!, so every id looked up in initView must exist in that layout.
     */
    private var titleView: TitleTextView? = null
    private var closeView: ImageView? = null
    private var aliPayView: View? = null
    private var wechatPayView: View? = null
    private var paypalPayView: View? = null
    private var aliCheckIcon: ImageView? = null
    private var wechatCheckIcon: ImageView? = null
    private var paypalCheckIcon: ImageView? = null
    private var aliFlagView: View? = null
    private var wechatFlagView: View? = null
    private var paypalFlagView: View? = null
    private var priceText: TextView? = null
    private var priceCnText: TextView? = null
    private var confirmButton: TextView? = null
    private var iconView: ImageView? = null
    private var contentView: View? = null
    private var rootView: View? = null
    private var loadingView: View? = null

    /**
     * Created on first use and then reused, so getMetrics writes into the same instance on every
     * onCreate.
     */
    private var displayMetrics: DisplayMetrics? = null

    /**
     * Holds one of the TYPE_* codes, or 0 while nothing is selected. It is the channel payOrder
     * receives and decides both the currency symbol and which price field is shown; it changes
     * only through selectChannel.
     */
    var selectedChannel: Int = 0
        private set
    /**
     * True from the moment an order is requested until setSubmitting(false) runs; while set,
     * channel taps and repeated confirms are ignored.
     */
    private var submitting: Boolean = false
    /**
     * Outcome waiting for the host to resume; onStateChanged consumes it once and clears it, so
     * the result page opens a single time.
     */
    private var payResult: PayResult? = null
    /** The order request in flight, cancelled when the dialog closes. */
    private var orderJob: Job? = null

    /**
     * getPageDescription compares this value with screen class simple names during show, then show
     * overwrites it with the matching label, or with an empty string if nothing matches; analytics
     * events and the result page receive the overwritten value.
     */
    var pageName: String = ""

    /**
     * Views are built and bound here, before show, so payInfo and the preselected channel are
     * already in place; onCreate only attaches rootView and wires the window.
     */
    init {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setWindowAnimations(R.style.dialog_animation)
        // rootView was inflated in init, so the force-unwrap holds here.
        setContentView(rootView!!)

        val params = window!!.attributes

        // The window attributes get 92% of the display width and 68% of its height, pinned to the
        // bottom; for example, a 1080x2400 display gives 993x1632, because toInt truncates 993.6.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (displayMetrics == null) {
            displayMetrics = DisplayMetrics()
        }
        wm.defaultDisplay.getMetrics(displayMetrics)
        params.width = (displayMetrics!!.widthPixels * 0.92f).toInt()
        params.height = (displayMetrics!!.heightPixels * 0.68f).toInt()
        params.gravity = Gravity.BOTTOM

        setCanceledOnTouchOutside(true)

        closeView!!.setOnClickListener(::onCloseClick)
        confirmButton!!.setOnClickListener(::onConfirmClick)

        // EventBus throws when the same subscriber registers twice, so the guard keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun show() {
        super.show()
        // The label is computed after super.show, so pageName must already hold the caller's class
        // name by the time show is called.
        pageName = getPageDescription()
        // The transparent window background leaves only the layout's own drawing visible around
        // the content.
        window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /**
     * Every close path ends here, including errors, cancellation and host destruction. The order
     * request, the PayManager state and the EventBus subscription are released on each of them.
     */
    override fun dismiss() {
        // Cancelling the job stops collection of a late order response, so that response cannot
        // start a payment or a price dialog after this one has closed.
        super.dismiss()
        orderJob?.cancel()
        PayManager.getInstance().reset()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * ON_DESTROY closes the dialog together with its host. ON_RESUME delivers a parked result: the
     * result page opens and the dialog closes on the host's next resume rather than inside the
     * event callback. With nothing parked, a resume does nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        } else if (event == Lifecycle.Event.ON_RESUME) {
            payResult?.let {
                Navigator.openPayResult(pageName, it)
                payResult = null
                dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Every view lookup and the three channel click handlers are wired in a single pass over
        // the inflated root.
        rootView = View.inflate(context, R.layout.dialog_payment, null).also {
            contentView = it.findViewById(R.id.dialog_content)
            titleView = it.findViewById(R.id.gameTitleView)
            iconView = it.findViewById(R.id.icon)
            priceText = it.findViewById(R.id.pay_price)
            priceCnText = it.findViewById(R.id.pay_price_cn)
            confirmButton = it.findViewById(R.id.confirm_btn)
            wechatPayView = it.findViewById(R.id.wechat_pay)
            aliPayView = it.findViewById(R.id.ali_pay)
            paypalPayView = it.findViewById(R.id.paypal_pay)
            wechatCheckIcon = it.findViewById(R.id.pay_we_chat_check)
            aliCheckIcon = it.findViewById(R.id.pay_ali_check)
            paypalCheckIcon = it.findViewById(R.id.pay_paypal_check)
            wechatFlagView = it.findViewById(R.id.pre_wechat_flag)
            aliFlagView = it.findViewById(R.id.pre_ali_flag)
            paypalFlagView = it.findViewById(R.id.pre_paypal_flag)
            closeView = it.findViewById(R.id.close)
            loadingView = it.findViewById(R.id.loading)
            wechatPayView?.setOnClickListener(::onWechatPayClick)
            aliPayView?.setOnClickListener(::onAliPayClick)
            paypalPayView?.setOnClickListener(::onPaypalPayClick)
        }
        // The loading view is shown and hidden within this same synchronous call, so it is always
        // gone once initView returns.
        loadingView?.visibility = View.VISIBLE
        bindGameInfo(payInfo.gameInfo)
        // The header shows finalPrice with the default currency symbol, followed by finalPriceRMB
        // in parentheses with the yen symbol; without priceInfo both texts keep their layout
        // values.
        payInfo.priceInfo?.apply {
            priceText?.text = CurrencyUtils.getDefaultCurrencySymbol() + this.finalPrice
            priceCnText?.text = "(" + CurrencyUtils.getYenSymbol() + this.finalPriceRMB + ")"
        }
        loadingView?.visibility = View.GONE
        // This runs last because it may call selectChannel, which needs the views found above and
        // the price info.
        updateChannelVisibility(payInfo.payChannel)
    }

    /**
     * Null info leaves the icon and title untouched. Otherwise titleView must exist, since it is
     * force-unwrapped.
     */
    fun bindGameInfo(info: CommonGameInfo?) {
        info ?: return
        ImageUtils.show(iconView, info.icon)
        titleView!!.setServer(info.server)
        titleView!!.text = info.title
    }

    /**
     * This method only ever turns channel views visible, never hides them, and skips unknown
     * codes. A null array skips everything: no channel or flag changes and nothing is preselected.
     */
    private fun updateChannelVisibility(payChannels: IntArray?) {
        payChannels?.let {
            for (channel in it) {
                when (channel) {
                    TYPE_WECHAT_PAY -> wechatPayView?.visibility = View.VISIBLE
                    TYPE_ALI_PAY -> aliPayView?.visibility = View.VISIBLE
                    TYPE_PAY_PAL -> paypalPayView?.visibility = View.VISIBLE
                }
            }
            // The stored channel is preselected only when its view is visible. For example, a
            // stored 3 with channels [1, 2] enters the PayPal branch, but the check fails unless
            // the layout already shows that view, so selectedChannel stays 0.
            val lastChannel = KVUtils.get().getInt("last_pay_channel_key", 0)
            when (lastChannel) {
                TYPE_WECHAT_PAY -> {
                    if (wechatPayView?.visibility == View.VISIBLE) {
                        selectChannel(TYPE_WECHAT_PAY)
                        aliFlagView?.visibility = View.GONE
                        paypalFlagView?.visibility = View.GONE
                        wechatFlagView?.visibility = View.VISIBLE
                    }
                }

                TYPE_ALI_PAY -> {
                    if (aliPayView?.visibility == View.VISIBLE) {
                        selectChannel(TYPE_ALI_PAY)
                        aliFlagView?.visibility = View.VISIBLE
                        paypalFlagView?.visibility = View.GONE
                        wechatFlagView?.visibility = View.GONE
                    }
                }

                TYPE_PAY_PAL -> {
                    if (paypalPayView?.visibility == View.VISIBLE) {
                        selectChannel(TYPE_PAY_PAL)
                        aliFlagView?.visibility = View.GONE
                        wechatFlagView?.visibility = View.GONE
                        paypalFlagView?.visibility = View.VISIBLE
                    }
                }

                else -> {
                    aliFlagView?.visibility = View.GONE
                    wechatFlagView?.visibility = View.GONE
                    paypalFlagView?.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selectChannel(channel: Int) {
        if (submitting) return
        when (channel) {
            TYPE_WECHAT_PAY -> {
                selectedChannel = TYPE_WECHAT_PAY
                aliPayView!!.isSelected = false
                wechatPayView!!.isSelected = true
                paypalPayView!!.isSelected = false
                wechatCheckIcon!!.setImageResource(R.drawable.ico_checkbox_checked)
                aliCheckIcon!!.setImageResource(R.drawable.ico_checkbox_uncheck)
                paypalCheckIcon!!.setImageResource(R.drawable.ico_checkbox_uncheck)
                confirmButton?.isEnabled = true
                payInfo.priceInfo?.let {
                    confirmButton?.text = ResUtils.getString(R.string.confirm_pay) +
                            CurrencyUtils.getCurrencySymbol(selectedChannel == TYPE_WECHAT_PAY) +
                            it.finalPriceRMB
                }
            }

            TYPE_ALI_PAY -> {
                selectedChannel = TYPE_ALI_PAY
                aliPayView!!.isSelected = true
                wechatPayView!!.isSelected = false
                paypalPayView!!.isSelected = false
                wechatCheckIcon!!.setImageResource(R.drawable.ico_checkbox_uncheck)
                aliCheckIcon!!.setImageResource(R.drawable.ico_checkbox_checked)
                paypalCheckIcon!!.setImageResource(R.drawable.ico_checkbox_uncheck)
                paypalCheckIcon!!.setImageResource(R.drawable.ico_checkbox_uncheck)
                paypalCheckIcon!!.setImageResource(R.drawable.ico_checkbox_uncheck)
                confirmButton?.isEnabled = true
                payInfo.priceInfo?.let {
                    confirmButton?.text = ResUtils.getString(R.string.confirm_pay) +
                            CurrencyUtils.getCurrencySymbol(selectedChannel == TYPE_WECHAT_PAY) +
                            it.finalPrice
                }
            }

            TYPE_PAY_PAL -> {
                selectedChannel = TYPE_PAY_PAL
                aliPayView!!.isSelected = false
                wechatPayView!!.isSelected = false
                paypalPayView!!.isSelected = true
                wechatCheckIcon!!.setImageResource(R.drawable.ico_checkbox_uncheck)
                aliCheckIcon!!.setImageResource(R.drawable.ico_checkbox_uncheck)
                paypalCheckIcon!!.setImageResource(R.drawable.ico_checkbox_checked)
                confirmButton?.isEnabled = true
                payInfo.priceInfo?.let {
                    confirmButton?.text = ResUtils.getString(R.string.confirm_pay) +
                            CurrencyUtils.getCurrencySymbol(selectedChannel == TYPE_WECHAT_PAY) +
                            it.finalPrice
                }
            }
        }
    }

    /**
     * Locking blocks back-press and outside-touch cancel, sets the label to submit_now and dims
     * the button to 70% alpha. Unlocking restores cancelability and full alpha.
     */
    private fun setSubmitting(submitting: Boolean) {
        if (submitting) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            this.submitting = true
            confirmButton?.text = ResUtils.getString(R.string.submit_now)
            confirmButton?.alpha = 0.7f
        } else {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            this.submitting = false
            confirmButton?.alpha = 1.0f
            // The flag is already cleared above, so selectChannel does not return early and
            // rebuilds the price label that submit_now replaced. With selectedChannel at 0 the
            // label stays as submit_now.
            selectChannel(selectedChannel)
        }
    }

    /**
     * A second tap returns while the first order is in flight. A success needs code 10000 and a
     * non-null result: the order event goes to PayManager, a callback is registered to unlock the
     * dialog, and notifyPriceChanged then pays or asks first. Any other response shows its message
     * and closes the dialog.
     */
    private fun createOrder() {
        if (submitting) return

        Analytics.onEvent("paymentpop_confirmPay_x", pageName)

        setSubmitting(true)

        // A fresh main-dispatcher scope is created for each order, so the collect block can touch
        // views directly; only the job is kept, for dismiss to cancel.
        val scope = CoroutineScope(Dispatchers.Main)
        orderJob = scope.launch {
            RepositoryProvider.getInstance().accountRepository.payOrder(gameId, selectedChannel)
                .collect { result ->
                    val info = result.result
                    if (result.code == 10000 && info != null) {
                        PayManager.getInstance().setOrderEvent(
                            PayOrderEvent(selectedChannel, info.paypal, info.weChatInfo)
                        )
                        PayManager.getInstance().addCallback {
                            setSubmitting(false)
                        }

                        notifyPriceChanged(info.priceInfo)
                    } else {
                        ToastUtils.show(result.msg)
                        dismiss()
                    }
                }
        }
    }

    /**
     * Any URL carrying the "&url_type=paypal_pay" marker closes the dialog with the cancel_pay
     * toast; empty or other URLs are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UrlHolder) {
        val url = event.url
        if (!TextUtils.isEmpty(url) && url.contains("&url_type=paypal_pay")) {
            dismiss()
            ToastUtils.show(R.string.cancel_pay)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VisibilityState) {
        // Posting to titleView's message queue runs handlePayResult in a later main-thread
        // message, after the current event dispatch returns.
        titleView?.post { handlePayResult(event) }
    }

    /**
     * Every TimestampHolder event closes the dialog, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TimestampHolder) {
        dismiss()
    }

    private fun onWechatPayClick(v: View) {
        selectChannel(TYPE_WECHAT_PAY)
    }

    private fun onAliPayClick(v: View) {
        selectChannel(TYPE_ALI_PAY)
    }

    private fun onPaypalPayClick(v: View) {
        selectChannel(TYPE_PAY_PAL)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        createOrder()
    }

    /**
     * Checks the known screens in turn and returns the fixed analytics label for the simple class
     * name held in pageName. An empty or unmatched name yields an empty string.
     */
    private fun getPageDescription(): String {
        if (TextUtils.isEmpty(pageName)) return ""

        if (GameDetailActivity::class.java.simpleName == pageName) {
            return "\u6e38\u620f\u8be6\u60c5\u5e95\u90e8" //游戏详情底部
        } else if (SearchGameFragment::class.java.simpleName == pageName) {
            return "\u641c\u7d22\u5217\u8868" //搜索列表
        } else if (RecommendFragment::class.java.simpleName == pageName) {
            return "\u9996\u9875\u63a8\u8350" //首页推荐
        } else if (ComingFragment::class.java.simpleName == pageName) {
            return "\u9996\u9875\u5373\u5c06\u4e0a\u7ebf" //首页即将上线
        } else if (RankTabFragment::class.java.simpleName == pageName) {
            return "\u9996\u9875\u6392\u884c\u699c" //首页排行榜
        } else if (CategoryDetailFragment::class.java.simpleName == pageName) {
            return "\u5206\u7c7b\u5217\u8868\u9875\u9762" //分类列表页面
        } else if (CategoryConfigFragment::class.java.simpleName == pageName) {
            return "\u5206\u7c7b\u914d\u7f6e\u9875\u9762" //分类配置页面
        } else if (DynamicPageFragment::class.java.simpleName == pageName) {
            return "\u4e2a\u4eba\u4e3b\u9875\u52a8\u6001" //个人主页动态
        } else if (HomeGameFragment::class.java.simpleName == pageName) {
            return "\u4e2a\u4eba\u4e3b\u9875\u6e38\u620f" //个人主页游戏
        } else if (MCGameFragment::class.java.simpleName == pageName) {
            return "\u6211\u7684\u6536\u85cf\u6e38\u620f" //我的收藏游戏
        } else if (GameFragment::class.java.simpleName == pageName) {
            return "\u6d4f\u89c8\u8bb0\u5f55\u6e38\u620f" //浏览记录游戏
        } else if (MyCommentActivity::class.java.simpleName == pageName) {
            return "\u6211\u7684\u8bc4\u4ef7\u5217\u8868" //我的评价列表
        } else if (GameCommentDetailActivity::class.java.simpleName == pageName) {
            return "\u8bc4\u4ef7\u8be6\u60c5\u9875" //评价详情页
        } else if (IgnoredUpgradeActivity::class.java.simpleName == pageName) {
            return "\u6211\u7684\u6e38\u620f-\u5df2\u5ffd\u7565\u5217\u8868" //我的游戏-已忽略列表
        } else if (UpgradeFragment::class.java.simpleName == pageName) {
            return "\u6211\u7684\u6e38\u620f-\u66f4\u65b0" //我的游戏-更新
        } else if (DownloadFragment::class.java.simpleName == pageName) {
            return "\u6211\u7684\u6e38\u620f-\u4e0b\u8f7d" //我的游戏-下载
        } else if (InstalledFragment::class.java.simpleName == pageName) {
            return "\u6211\u7684\u6e38\u620f-\u5df2\u88c5" //我的游戏-已装
        } else if (SubscribeTabFragment::class.java.simpleName == pageName) {
            return "\u6211\u7684\u6e38\u620f-\u9884\u7ea6" //我的游戏-预约
        } else if (AssistantActivity::class.java.simpleName == pageName) {
            return "\u8f85\u52a9\u5de5\u5177" //辅助工具
        } else if (OrderListActivity::class.java.simpleName == pageName) {
            return "\u6211\u7684\u8ba2\u5355\uff08\u7f3a\u7701\u9875\uff09" //我的订单（缺省页）
        }
        return ""
    }

    /**
     * Without an original price the method returns before any payment starts. The prices are
     * compared in a channel-aware way, using the WeChat flag. A null or equal new price pays at
     * once. A price that became free for a limited time ends in a success result. Any other change
     * asks the user before paying.
     */
    private fun notifyPriceChanged(newPriceInfo: PriceInfo?) {
        val old = payInfo.priceInfo ?: return
        // Set before the comparison and before the RxBus post, so receivers of
        // game_newest_price_event get the game this price belongs to.
        newPriceInfo?.gameId = gameId
        if (newPriceInfo != null && !old.equals(newPriceInfo, selectedChannel == TYPE_WECHAT_PAY)) {
            if (newPriceInfo.isFreeForLimitedTime()) {
                // Dialog.cancel ends in dismiss, so the usual cleanup still runs before the
                // success result page and the new-price broadcast.
                cancel()
                PayResultFragment(PayResult(gameId, true), pageName).show()
                RxBus.get().post("game_newest_price_event", newPriceInfo)
                return
            }
            // The same symbol-prefixed new price fills both placeholders of price_change_tip and
            // is appended once more as a span coloured primary_middle, without underline.
            val finalPrice = newPriceInfo.getFinalPrice(selectedChannel == TYPE_WECHAT_PAY)
            ConfirmDialog(context).apply {
                titleText = (
                    SpannableBuilder.create(
                        this@PaymentDialog.context,
                        this@PaymentDialog.context.getString(
                            R.string.price_change_tip,
                            CurrencyUtils.getCurrencySymbol(selectedChannel == TYPE_WECHAT_PAY) + finalPrice,
                            CurrencyUtils.getCurrencySymbol(selectedChannel == TYPE_WECHAT_PAY) + finalPrice
                        )
                    ).append(
                        ClickableSpanItem(
                            CurrencyUtils.getCurrencySymbol(selectedChannel == TYPE_WECHAT_PAY) + finalPrice
                        ).setColor(ResUtils.getColor(this@PaymentDialog.context, R.color.primary_middle))
                            .setUnderline(false)
                    ).build()
                )
                // Cancel logs and closes this dialog, and continue logs and pays; the confirmation
                // dialog is shown over this one without closing it.
                setLeftButtonRes(R.string.cancel) { onContinuePayCancel() }
                setRightButtonRes(R.string.continue_pay) { onContinuePayConfirm() }
            }.show()
            return
        }
        PayManager.getInstance().pay(context)
    }

    /**
     * Logs the continue choice, then makes the same PayManager.pay call as the unchanged-price
     * path in notifyPriceChanged.
     */
    private fun onContinuePayConfirm() {
        Analytics.onEvent("paymentpop_continuepop_confirmPay_x", pageName)

        //继续支付
        PayManager.getInstance().pay(context)
    }

    /**
     * Declining the new price closes the dialog, and dismiss then resets PayManager and cancels
     * the order job.
     */
    private fun onContinuePayCancel() {
        Analytics.onEvent("paymentpop_continuepop_cancel_x", pageName)

        //取消支付
        dismiss()
    }

    /**
     * A visible state means success: the result is parked and broadcast. Otherwise count picks the
     * case: -1 parks and broadcasts a failure; -2 shows the cancel toast and closes; any other
     * value shows the same toast, logs the count and closes. Parked results appear only on the
     * host's next ON_RESUME.
     */
    private fun handlePayResult(event: VisibilityState) {
        if (event.isVisible()) {
            payResult = PayResult(gameId, true)
            PayEventHelper.postPayResult(true, gameId)
        } else {
            when (event.count) {
                -1 -> {
                    payResult = PayResult(gameId, false)
                    PayEventHelper.postPayResult(false, gameId)
                }

                -2 -> {
                    ToastUtils.show(R.string.cancel_pay)
                    dismiss()
                }

                else -> {
                    ToastUtils.show(R.string.cancel_pay)
                    AppLog.error("支付失败，未知异常: ${event.count}")
                    dismiss()
                }
            }
        }
    }

    /**
     * These channel codes are matched against payInfo.payChannel and the stored last channel and
     * are sent to payOrder. Code 0 means nothing is selected, so no constant may use it.
     */
    private companion object {
        const val TYPE_WECHAT_PAY = 1
        const val TYPE_ALI_PAY = 2
        const val TYPE_PAY_PAL = 3
    }
}
