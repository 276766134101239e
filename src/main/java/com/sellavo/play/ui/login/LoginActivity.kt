/*
 * Runs the login screen, which holds three login fragments (phone, email and last-used) and
 * switches between them with hide/show transactions on R.id.container, with currentFragment
 * tracking the visible one. The Google and WeChat buttons do not sign in directly: after an
 * agreement check they set the view model's loading or submitting LiveData flags, and observers
 * react by calling signInWithGoogle or shareToWeChat. A login result arriving on loginLiveData
 * either logs the user in at once or routes through phone binding, where the forced case waits for
 * a PhoneBindEvent. A language popup changes the app language and restarts to the splash screen.
 */
package com.sellavo.play.ui.login

import app.common.ClickThrottle
import app.common.AppPackageUtils
import app.common.ResponseUtils
import app.common.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ActivityCollector
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ActivityLoginBinding
import com.sellavo.play.dialog.LoginAcceptDialog
import com.sellavo.play.model.entity.LoginInfo
import com.sellavo.play.model.entity.login.LanguageType
import com.sellavo.play.router.SchemeActivity
import com.sellavo.play.ui.game.detail.comment.CommentFilterAdapter
import com.sellavo.play.ui.user.bindphone.BindPhoneActivity
import com.sellavo.play.AppConfig
import com.gyf.immersionbar.ImmersionBar

import app.event.LoginResultEvent
import app.event.PhoneBindEvent
import app.event.WxAuthEvent
import app.event.LanguageChangeEvent
import event.LoginCancelEvent

import org.greenrobot.eventbus.ThreadMode

import app.navigation.Navigator
import app.language.LanguageHelper
import user.UserManager

@Route(path = "/app/login", name = "登录页")
class LoginActivity : BaseLoginActivity<LoginViewModel, ActivityLoginBinding>() {

    private var phoneFragment: PhoneLoginFragment? = null
    private var emailFragment: EmailLoginFragment? = null
    private var lastFragment: LoginLastFragment? = null
    private var routeExtras: Bundle? = null
    private var languagePopup: PopupWindow? = null
    /**
     * Starts as an empty placeholder so the first hide() in switchFragment has a target. onCreate
     * replaces it with the visible container fragment when the screen is recreated.
     */
    private var currentFragment: Fragment = Fragment()
    /**
     * Read from the intent in onCreate; a screen opened through startLogin has no such extra, so
     * this becomes null.
     */
    private var routePath: String? = ""
    override fun initImmersionBar(): ImmersionBar {
        return super.initImmersionBar().titleBar(binding.toolbar)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    private fun observeViewModel() {
        // Fills the user info with how and with what account the user signed in, then picks
        // between direct login, optional phone binding and forced phone binding.
        viewModel.loginLiveData.observe(this) { resp ->
            val result = ResponseUtils.getData(resp)
            if (result != null) {
                if (result.getUserInfo() != null) {
                    result.getUserInfo()!!.loginWay = viewModel.loginType
                    // Login ways 3 and 4 store the third-party nickname as the account. Any other
                    // way stores the account typed into the view model, so restoreLastLoginWay can
                    // prefill it next time.
                    if (result.getUserInfo()!!.loginWay == 4 || result.getUserInfo()!!.loginWay == 3) {
                        result.getUserInfo()!!.loginAccount = result.thirdNickname
                    } else {
                        result.getUserInfo()!!.loginAccount = viewModel.account
                    }
                    result.getUserInfo()!!.areaCode = viewModel.areaCode
                }
                // 强制绑定手机号还是非强制绑定手机号 在下面isSkipToBindMobile里面都会用到
                if (result.isSkipToBindMobile) {
                    if (!result.isForceBind) {    //非强制绑定手机号
                        UserManager.getInstance().login(result.getUserInfo())
                        // Optional binding: the user is logged in now, and the LoginResultEvent
                        // carries an empty path, because navigation to routePath has already
                        // happened here.
                        if (!TextUtils.isEmpty(routePath)) Navigator.navigateToPathWithBundle(
                            routePath!!, routeExtras
                        )
                        EventBus.getDefault().post(LoginResultEvent(result, "", null))
                        // The bind-phone page is opened with skip_enable true (isForceBind is
                        // false in this branch), and only while AppConfig.flagged is off.
                        if (!AppConfig.flagged) {
                            val bundle = Bundle()
                            bundle.putBoolean("skip_enable", !result.isForceBind)
                            bundle.putSerializable("user_info", result.getUserInfo())
                            Navigator.navigateToPathWithBundle("/app/bind/phone", bundle)
                        }
                        finish()
                    }
                    else {//强制绑定手机号
                        // Kept so the PhoneBindEvent handler can finish the login once
                        // BindPhoneActivity reports success. The activity stays open until then.
                        viewModel.loginResult = result
                        BindPhoneActivity.start(this, !result.isForceBind, result.getUserInfo())
                    }
                } else {
                    // 本地登录成功动作在这里
                    UserManager.getInstance().login(result.getUserInfo())
                    // Unlike the optional-binding branch, navigation is left to whoever receives
                    // the event, which gets the route path and extras.
                    finish()
                    EventBus.getDefault().post(LoginResultEvent(result, routePath, routeExtras))
                }
            }
        }
        viewModel.loading.observe(this) {
            if (it) {
                // The loading flag is reused as the trigger for Google sign-in. It is reset once
                // used, so a recreated screen does not start it again.
                viewModel.loading.value = false
                signInWithGoogle()
            }
        }
        viewModel.submitting.observe(this) {
            if (it) {
                // Reset before acting, like the loading flag, so re-observing after recreation
                // does not start WeChat authorization again.
                viewModel.submitting.value = false
                //防止点击太快导致授权界面被唤起两次
                if (ClickThrottle.isCalledWithin(1500))
                    return@observe
                shareToWeChat()
            }
        }
        viewModel.selectedPosition.observe(this) {
            switchFragment(it)
        }

    }

    /**
     * Finds the agreement view of whichever known fragment is shown. If none of the three types is
     * current, the click is ignored.
     */
    private val clickListener = View.OnClickListener { view ->
        val agreement = if (currentFragment is PhoneLoginFragment) (currentFragment as PhoneLoginFragment).agreementView
        else if (currentFragment is EmailLoginFragment) (currentFragment as EmailLoginFragment).agreementView
        else if (currentFragment is LoginLastFragment) (currentFragment as LoginLastFragment).agreementView
        else null
        if (agreement == null) return@OnClickListener
        // When the agreement is not accepted, the dialog's accept callback ticks the box and then
        // fires the same trigger the button would have. Declining leaves nothing triggered.
        if(!LoginViewModel.isAgreementAccepted(agreement)){
            val dlg = LoginAcceptDialog()
            dlg.setAcceptCallback {
                agreement.setChecked(true)
                if (view === binding.google) viewModel.loading.setValue(true)
                else if (view === binding.wechat){
                    viewModel.submitting.setValue(true)
                }
            }
            dlg.show()
            return@OnClickListener
        }
        if (view === binding.google) {
            viewModel.loading.setValue(true)
        } else if (view === binding.wechat) {
            viewModel.submitting.setValue(true)
        }
    }

    /**
     * Restores the last login from the JSON stored under current_login_info. For example, a stored
     * loginWay of 2 prefills the email and shows fragment 2, while a loginWay of 3 falls to the
     * else branch and shows fragment 1. No stored info shows the phone fragment.
     */
    private fun restoreLastLoginWay() {
        val lastLoginInfo =
            JsonUtils.json2object(KVUtils.get().getString("current_login_info"), LoginInfo::class.java)
        if (lastLoginInfo == null) {
            switchFragment(0)
        } else {
            when (lastLoginInfo.loginWay) {
                1 -> {
                    if (!TextUtils.isEmpty(lastLoginInfo.areaCode)) viewModel.areaCode = lastLoginInfo.areaCode
                    // The saved account for way 1 goes into viewModel.token, not into an account
                    // field.
                    if (!TextUtils.isEmpty(lastLoginInfo.loginAccount)) viewModel.token = lastLoginInfo.loginAccount
                    switchFragment(0)
                }
                2 -> {
                    if (!TextUtils.isEmpty(lastLoginInfo.loginAccount)) viewModel.email = lastLoginInfo.loginAccount
                    switchFragment(2)
                }
                else -> switchFragment(1)
            }
        }
    }

    /**
     * Arrow up while the popup is open and down after it is dismissed, driven by showLanguagePopup
     * and its dismiss listener.
     */
    private fun updateLanguageArrow(up: Boolean) {
        binding.language
            .setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (up) ResUtils.getDrawable(this, R.drawable.ic_arrows_up_2level)
                else ResUtils.getDrawable(this, R.drawable.ic_arrows_down_2level),
                null
            )
    }

    private fun bindClickListeners() {
        binding.google.setOnClickListener(clickListener)
        binding.wechat.setOnClickListener(clickListener)
        binding.language.setOnClickListener(View.OnClickListener { view: View -> //防止箭头向上又弹窗还显示的时候多次重复弹窗
            if (languagePopup != null && languagePopup!!.isShowing == true) {
                languagePopup!!.dismiss()
                return@OnClickListener
            }
            showLanguagePopup(binding.language)
        })
    }

    // Language types: 1 English, 2 Simplified Chinese, 3 Traditional Chinese
    private fun updateLanguageText() {
        // Any other type leaves the label as set by the layout.
        when (LanguageHelper.getInstance().currentLanguageType) {
            1 -> binding.language.text = "English"
            2 -> binding.language.text = "简体中文"
            3 -> binding.language.text = "繁體中文"
        }
    }

    /**
     * Builds a new PopupWindow on every call, while the language list is reused from the view
     * model.
     */
    private fun showLanguagePopup(anchor: TextView) {
        val width = DensityUtils.dp2px(100f)
        languagePopup = PopupWindow(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Built only once per view model, so the selected flags reflect the language at the first
        // opening. Menu order is English, Traditional, Simplified.
        if (viewModel.languageTypes == null) {
            val currentLanguageType = LanguageHelper.getInstance().currentLanguageType
            viewModel.languageTypes = ArrayList()
            viewModel.languageTypes!!.add(LanguageType("English", currentLanguageType == 1, 1))
            viewModel.languageTypes!!.add(
                LanguageType(
                    "繁體中文",
                    currentLanguageType == 3,
                    3
                )
            )
            viewModel.languageTypes!!.add(
                LanguageType(
                    "简体中文",
                    currentLanguageType == 2,
                    2
                )
            )
        }
        val content = View.inflate(this, R.layout.language_layout, null)
        val recyclerView = content.findViewById<RecyclerView>(R.id.recycler_view)
        val languageMenuAdapter = CommentFilterAdapter.LanguageMenuAdapter(viewModel.languageTypes!!)
        languageMenuAdapter.setItemSelectListener { _, _, languageType ->
            if (LanguageHelper.getInstance().currentLanguageType != languageType.type) {
                LanguageHelper.getInstance().setLanguage(languageType.type)
                EventBus.getDefault().post(LanguageChangeEvent())
                saveLanguage(languageType.type)
                binding.language.text = languageType.title
                AppConfig.flagged = false
                AppPackageUtils.restartToSplash(this)
            }
            languagePopup!!.dismiss()
        }
        recyclerView.adapter = languageMenuAdapter
        languagePopup!!.contentView = content
        languagePopup!!.isFocusable = true
        languagePopup!!.isTouchable = true
        languagePopup!!.isOutsideTouchable = true
        // Drops below the anchor, aligned to its end, with an x offset of 16dp minus 60px and a y
        // offset of minus 16dp.
        languagePopup!!.showAsDropDown(anchor, DensityUtils.dp2px(16f) - 60, -DensityUtils.dp2px(16f), Gravity.END)
        updateLanguageArrow(true)
        // Registered after the arrow is turned up, so closing the popup by any route turns it back
        // down.
        languagePopup!!.setOnDismissListener { this.updateLanguageArrow(false) }
    }

    // 0: phone login, 1: last used login, 2: email login
    private fun switchFragment(i: Int) {
        when (i) {
            0 -> {
                if (phoneFragment == null) {
                    // After recreation the fragment manager may already hold this fragment.
                    // Reusing it avoids adding a second copy to the container. Navigator supplies
                    // a new one only when none exists.
                    phoneFragment = supportFragmentManager.fragments.filterIsInstance<PhoneLoginFragment>().firstOrNull() ?: Navigator.getLoginHelper()
                }
                switchFragment(phoneFragment!!)
            }
            1 -> {
                if (lastFragment == null) {
                    lastFragment = supportFragmentManager.fragments.filterIsInstance<LoginLastFragment>().firstOrNull() ?: Navigator.getLoginPage()
                }
                switchFragment(lastFragment!!)
            }
            2 -> {
                if (emailFragment == null) {
                    emailFragment = supportFragmentManager.fragments.filterIsInstance<EmailLoginFragment>().firstOrNull() ?: Navigator.getLoginService()
                }
                switchFragment(emailFragment!!)
            }
        }
    }

    /**
     * Always hides the current fragment first. It adds the target the first time and only shows it
     * on later switches, so fragment state survives switching back and forth.
     */
    private fun switchFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.hide(currentFragment).add(R.id.container, fragment).commit()
        } else {
            transaction.hide(currentFragment).show(fragment).commit()
        }
        currentFragment = fragment
    }

    companion object {

        @JvmStatic
        fun startLogin(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        @JvmStatic
        fun openLogin() {
            Navigator.openLoginVerify()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores fragments, so the visible one in the
        // container becomes currentFragment before restoreLastLoginWay switches away from it.
        supportFragmentManager.fragments.lastOrNull { it.id == R.id.container && !it.isHidden }?.let { currentFragment = it }
        restoreLastLoginWay()
        updateLanguageText()
        bindClickListeners()
        observeViewModel()

        // LiveData delivers to observers only once the activity is started, so these values are
        // set before any login result is handled.
        routePath = intent?.getStringExtra("route_path")
        routeExtras = intent?.extras
    }

    /**
     * With AppConfig.flagged set, calls finishAllRetainScheme with the simple names of
     * SchemeActivity and this class before finishing itself.
     */
    override fun finish() {
        if (AppConfig.flagged) {
            ActivityCollector.getInstance().finishAllRetainScheme(
                SchemeActivity::class.java.simpleName,
                LoginActivity::class.java.simpleName
            )
        }
        super.finish()
    }

    override fun onDestroy() {
        // Leaving without a logged-in user counts as a cancelled login
        if (!UserManager.getInstance().isLogin()) {
            EventBus.getDefault().post(LoginCancelEvent())
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(phoneBindEvent: PhoneBindEvent) {
        // Ends the forced-binding path using the result stored when BindPhoneActivity was started.
        // If no result was stored, login receives null user info.
        UserManager.getInstance().login(viewModel.loginResult?.getUserInfo())
        finish()
        EventBus.getDefault().post(LoginResultEvent(viewModel.loginResult, routePath, routeExtras))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(wxAuthEvent: WxAuthEvent) {
        val errCode = wxAuthEvent.errCode
        val type = wxAuthEvent.type
        val obj = wxAuthEvent.data
        // Only errCode 1 with type 1 leads to a login. The data is cast to String and passed to
        // loginWithWechat; other combinations are ignored.
        if (errCode == 1 && type == 1) {
            viewModel.loginWithWechat(obj as String)
        }
    }

    /**
     * Maps the language type to the label sent to analytics. A type other than 1, 2 or 3 logs a
     * null label.
     */
    private fun saveLanguage(i: Int) {
        var language: String? = null
        when (i) {
            2 -> {
                language = "简中"
            }
            3 -> {
                language = "繁中"
            }
            1 -> {
                language = "英文"
            }
        }
        Analytics.logEvent("login_language_x", language)
    }

}
