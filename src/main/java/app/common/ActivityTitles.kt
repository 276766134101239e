/*
 * Gives each screen of the app the title to show for it. It does this by comparing the running
 * activity's simple class name with the simple names of a fixed set of screen classes. A match
 * loads a string resource through the activity itself, so the text follows that activity's current
 * locale and configuration. A few branches use a resource shared with other UI text, and one
 * returns a fixed literal. Classes with no branch fall through to the title the activity already
 * has. The lookup holds no state, so callers can use it any time after the activity is attached to
 * its context.
 */
package app.common

import android.app.Activity
import com.sellavo.play.R
import com.sellavo.play.ui.accessrecord.AccessRecordActivity
import com.sellavo.play.ui.blacklist.BlackListActivity
import com.sellavo.play.ui.browser.ActionActivity
import com.sellavo.play.ui.browser.BrowserActivity
import com.sellavo.play.ui.category.AllCategoryActivity
import com.sellavo.play.ui.category.config.CategoryConfigActivity
import com.sellavo.play.ui.category.detail.CategoryDetailActivity
import com.sellavo.play.ui.drafts.DraftsActivity
import com.sellavo.play.ui.feedback.FeedbackActivity
import com.sellavo.play.ui.feedback.detail.FeedbackDetailActivity
import com.sellavo.play.ui.feedback.record.FeedbackRecordActivity
import com.sellavo.play.ui.firm.fans.FirmFansActivity
import com.sellavo.play.ui.firm.home.FirmHomeActivity
import com.sellavo.play.ui.game.comment.CommentEditorActivity
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.ui.game.play.VideoPlayActivity
import com.sellavo.play.ui.game.urge.UrgeActivity
import com.sellavo.play.ui.home.UserHomeActivity
import com.sellavo.play.ui.image.crop.ImageCropActivity
import com.sellavo.play.ui.image.preview.PreviewActivity
import com.sellavo.play.ui.index.ranklist.RankActivity
import com.sellavo.play.ui.index.recent.RecentActivity
import com.sellavo.play.ui.login.LoginActivity
import com.sellavo.play.ui.main.MainActivity
import com.sellavo.play.ui.mygame.MyGameActivity
import com.sellavo.play.ui.mygame.ignored.IgnoredUpgradeActivity
import com.sellavo.play.ui.order.detail.OrderDetailActivity
import com.sellavo.play.ui.order.drawback.DrawbackActivity
import com.sellavo.play.ui.order.list.OrderListActivity
import com.sellavo.play.ui.report.comment.ReportCommentActivity
import com.sellavo.play.ui.report.game.ReportGameActivity
import com.sellavo.play.ui.report.user.ReportUserActivity
import com.sellavo.play.ui.search.SearchActivity
import com.sellavo.play.ui.settings.SettingsActivity
import com.sellavo.play.ui.settings.account.AccountSecurityActivity
import com.sellavo.play.ui.settings.account.close.CloseAccountActivity
import com.sellavo.play.ui.settings.assistant.AssistantActivity
import com.sellavo.play.ui.settings.dark.SettingsDarkActivity
import com.sellavo.play.ui.settings.device.DeviceActivity
import com.sellavo.play.ui.settings.download.SettingsDownloadActivity
import com.sellavo.play.ui.settings.general.SettingsGeneralActivity
import com.sellavo.play.ui.settings.language.SettingsLanguageActivity
import com.sellavo.play.ui.settings.message.SettingsMessageActivity
import com.sellavo.play.ui.settings.permission.SettingsPermissionActivity
import com.sellavo.play.ui.settings.privacy.SettingsPrivacyActivity
import com.sellavo.play.ui.settings.testconfig.TestActivity
import com.sellavo.play.ui.settings.video.SettingsVideoActivity
import com.sellavo.play.ui.share.AppShareActivity
import com.sellavo.play.ui.user.attention.MyAttentionActivity
import com.sellavo.play.ui.user.bindphone.BindPhoneActivity
import com.sellavo.play.ui.user.collection.MyCollectionActivity
import com.sellavo.play.ui.user.comment.MyCommentActivity
import com.sellavo.play.ui.user.country.RegionActivity
import com.sellavo.play.ui.user.fans.FansActivity
import com.sellavo.play.ui.user.nickname.NicknameActivity
import com.sellavo.play.ui.user.popcorn.PopcornActivity
import com.sellavo.play.ui.user.popcorn.auth.AuthActivity
import com.sellavo.play.ui.user.popcorn.transfer.TransferActivity
import com.sellavo.play.ui.user.realname.RealNameActivity
import com.sellavo.play.ui.user.signature.SignatureActivity
import com.sellavo.play.ui.user.userinfo.UserInfoActivity
import com.sellavo.play.ui.visitor.detail.VisitorDetailActivity
import com.sellavo.play.ui.visitor.recommend.VisitorRecommendActivity
import com.sellavo.play.wxapi.WXEntryActivity

/**
 * The class has no members of its own, and only its companion holds the lookup, so callers never
 * need an instance.
 */
class ActivityTitles {

    companion object TitleResolver {

        /**
         * Every resource branch calls getString on the activity, so the text comes from the
         * activity's own resources and language. Call this once the activity has its base context,
         * for example in or after onCreate.
         */
        fun activityTitle(activity: Activity): CharSequence {
            // Matching is by simple name, not by class identity. A subclass of a listed activity
            // has its own simple name, so it falls through to the else branch. A class in another
            // package that is also named SettingsActivity would get title_activity_settings.
            val simpleName = activity::class.java.simpleName
            // With non-constant conditions, the branches are checked from top to bottom and the
            // first equal name wins. If two imported classes ever shared a simple name, the later
            // branch could never be reached. The test configuration branch returns a fixed
            // literal, so its title does not change with locale. A class listed nowhere gets
            // activity.title, which is the label it already carries.
            return when (simpleName) {
                // region Login 登录
                LoginActivity::class.java.simpleName -> activity.getString(R.string.title_activity_login)
                // endregion

                // region HomeIndex 首页
                MainActivity::class.java.simpleName -> activity.getString(R.string.title_activity_main)
                // endregion

                // region Settings 设置
                DeviceActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings_device)
                // Most settings screens have their own title_activity_settings_* resource, so a
                // change to one leaves the other settings titles alone.
                SettingsActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings)
                SettingsGeneralActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings_general)
                SettingsDownloadActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings_download)
                SettingsMessageActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings_message)
                SettingsVideoActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings_video)
                SettingsLanguageActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings_language)
                SettingsDarkActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings_dark)
                // The permission screen uses settings_permission, which is outside the
                // title_activity_ family. Any change to that string also changes this title.
                SettingsPermissionActivity::class.java.simpleName -> activity.getString(R.string.settings_permission)
                SettingsPrivacyActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings_privacy)
                // The assistant screen sits in the settings region but uses its own
                // title_activity_assistant resource.
                AssistantActivity::class.java.simpleName -> activity.getString(R.string.title_activity_assistant)
                // The account security title comes from title_activity_settings_account.
                // CloseAccountActivity, from the same package, is matched in a later region, and
                // that causes no clash because the names differ.
                AccountSecurityActivity::class.java.simpleName -> activity.getString(R.string.title_activity_settings_account)
                // The share page title is the share_sellavo text, not a title_activity_ resource.
                // Any change to that string shows up here too.
                AppShareActivity::class.java.simpleName -> activity.getString(R.string.share_sellavo)
                // 测试配置
                TestActivity::class.java.simpleName -> "测试配置页"
                // endregion

                // region Search 搜索
                SearchActivity::class.java.simpleName -> activity.getString(R.string.title_activity_search)
                // endregion

                // region ImageCrop 裁剪
                ImageCropActivity::class.java.simpleName -> activity.getString(R.string.title_activity_image_crop)
                // endregion

                // region Rank 排行榜
                RankActivity::class.java.simpleName -> activity.getString(R.string.main_index_tab_rank)
                // endregion

                // region Visitor 访客
                VisitorRecommendActivity::class.java.simpleName -> activity.getString(R.string.main_index_tab_recommend)
                // The visitor detail screen reuses title_activity_game_detail, the same resource
                // as GameDetailActivity, so both screens show the same title. A change to that
                // resource changes both. The visitor recommend line above likewise borrows a home
                // tab label.
                VisitorDetailActivity::class.java.simpleName -> activity.getString(R.string.title_activity_game_detail)
                // endregion

                // region Category 分类
                AllCategoryActivity::class.java.simpleName -> activity.getString(R.string.title_activity_category_all)
                // The category detail title is the same for every category, because only the
                // activity's class is examined and never its data.
                CategoryDetailActivity::class.java.simpleName -> activity.getString(R.string.title_activity_category_detail)
                // The category configuration screen has its own resource, separate from the
                // all-categories and detail titles.
                CategoryConfigActivity::class.java.simpleName -> activity.getString(R.string.title_activity_category_config)
                // endregion

                // region GameDetail 游戏详情
                GameDetailActivity::class.java.simpleName -> activity.getString(R.string.title_activity_game_detail)
                // endregion

                // region RealName 实名认证
                RealNameActivity::class.java.simpleName -> activity.getString(R.string.title_activity_real_name)
                // endregion

                // region Recent 最近玩过的游戏
                RecentActivity::class.java.simpleName -> activity.getString(R.string.title_activity_recent_play)
                // endregion

                // region AccessRecord 访问记录
                AccessRecordActivity::class.java.simpleName -> activity.getString(R.string.title_activity_access_record)
                // endregion

                // region Account 个人 主页
                UserHomeActivity::class.java.simpleName -> activity.getString(R.string.title_activity_home)
                // The profile edit screens below each map to their own title_activity_ resource,
                // one per field being edited.
                UserInfoActivity::class.java.simpleName -> activity.getString(R.string.title_activity_user_info)
                // The nickname editor title does not depend on the user's current nickname, since
                // only the class name is used.
                NicknameActivity::class.java.simpleName -> activity.getString(R.string.title_activity_nickname)
                // The signature editor has a fixed title, the same for every user.
                SignatureActivity::class.java.simpleName -> activity.getString(R.string.title_activity_signature)
                // RegionActivity comes from the user.country package, and its title comes from
                // title_activity_region.
                RegionActivity::class.java.simpleName -> activity.getString(R.string.title_activity_region)
                // The phone binding title is the same whether or not a phone is already bound,
                // because no state is read here.
                BindPhoneActivity::class.java.simpleName -> activity.getString(R.string.title_activity_bind_phone)
                //关注
                MyAttentionActivity::class.java.simpleName -> activity.getString(R.string.title_activity_attention)
                // endregion

                // region Popcorn 爆米花
                PopcornActivity::class.java.simpleName -> activity.getString(R.string.title_activity_popcorn)
                // TransferActivity sits in the popcorn region. AuthActivity, from a sub-package of
                // popcorn, is matched in a separate region further down, and branch order does not
                // matter while the simple names differ.
                TransferActivity::class.java.simpleName -> activity.getString(R.string.title_activity_transfer)
                // endregion

                // region Firm 厂商主页
                FirmHomeActivity::class.java.simpleName -> activity.getString(R.string.title_firm_home)
                // endregion

                // region Account 设置
                CloseAccountActivity::class.java.simpleName -> activity.getString(R.string.title_activity_close_account)
                // endregion

                // region GameCollect 收藏功能
                MyGameActivity::class.java.simpleName -> activity.getString(R.string.title_activity_my_game)
                // The collection screen and MyGameActivity share this region but use different
                // resources.
                MyCollectionActivity::class.java.simpleName -> activity.getString(R.string.title_activity_my_collection)
                // endregion

                // region BlackList 黑名单
                BlackListActivity::class.java.simpleName -> activity.getString(R.string.title_activity_black_list)
                // endregion

                // region Order 订单
                OrderDetailActivity::class.java.simpleName -> activity.getString(R.string.order_details)
                // The order list and refund screens use my_orders and refund, which are not
                // title_activity_ resources. Changing either string elsewhere also changes these
                // titles.
                OrderListActivity::class.java.simpleName -> activity.getString(R.string.my_orders)
                // DrawbackActivity's title comes from the refund string, the same resource named
                // in the line above.
                DrawbackActivity::class.java.simpleName -> activity.getString(R.string.refund)
                // endregion

                // region Comment 评论
                MyCommentActivity::class.java.simpleName -> activity.getString(R.string.title_activity_my_comment)
                // The comment detail title is fixed and does not include the game or comment being
                // shown.
                GameCommentDetailActivity::class.java.simpleName -> activity.getString(R.string.title_activity_comment_detail)
                // The editor has one title whether it is creating or editing a comment.
                CommentEditorActivity::class.java.simpleName -> activity.getString(R.string.title_activity_comment_edit)
                // endregion

                // region Report 举报
                ReportGameActivity::class.java.simpleName -> activity.getString(R.string.title_activity_report_game)
                // Each report screen has its own title resource, so reports on games, users and
                // comments can be told apart by title.
                ReportUserActivity::class.java.simpleName -> activity.getString(R.string.title_activity_report_user)
                // The comment report title comes from title_activity_report_comment.
                ReportCommentActivity::class.java.simpleName -> activity.getString(R.string.title_activity_report_comment)
                // endregion

                // region Follow 粉丝/关注
                FansActivity::class.java.simpleName -> activity.getString(R.string.title_activity_fans)
                // FirmFansActivity shares title_activity_fans with FansActivity, so the firm and
                // user fan lists show the same title.
                FirmFansActivity::class.java.simpleName -> activity.getString(R.string.title_activity_fans)
                // endregion

                // region Popcorn
                AuthActivity::class.java.simpleName -> activity.getString(R.string.title_activity_auth)
                // endregion

                // region Preview 预览
                PreviewActivity::class.java.simpleName -> activity.getString(R.string.title_activity_preview)
                // endregion

                // region GameUrge 期待更新
                UrgeActivity::class.java.simpleName -> activity.getString(R.string.title_activity_urge)
                // endregion

                // region IgnoredUpgrade 忽略更新
                IgnoredUpgradeActivity::class.java.simpleName -> activity.getString(R.string.title_activity_ignored_upgrade)
                // endregion

                // region 反馈
                FeedbackActivity::class.java.simpleName -> activity.getString(R.string.title_activity_feedback)
                // The feedback record list has its own title, separate from the feedback form
                // above.
                FeedbackRecordActivity::class.java.simpleName -> activity.getString(R.string.title_activity_feedback_record)
                // The feedback detail screen has one fixed title for every feedback item.
                FeedbackDetailActivity::class.java.simpleName -> activity.getString(R.string.title_activity_feedback_detail)
                // endregion

                // region 视频播放
                VideoPlayActivity::class.java.simpleName -> activity.getString(R.string.title_activity_video_play)
                // endregion

                // region 浏览器
                BrowserActivity::class.java.simpleName -> activity.getString(R.string.title_activity_browser)
                // ActionActivity lives in the browser package but has its own
                // title_activity_action resource, separate from BrowserActivity.
                ActionActivity::class.java.simpleName -> activity.getString(R.string.title_activity_action)
                // endregion

                //  region 草稿箱
                DraftsActivity::class.java.simpleName -> activity.getString(R.string.title_activity_drafts)
                // endregion

                // region wxapi 微信回调
                WXEntryActivity::class.java.simpleName -> activity.getString(R.string.app_name)
                // endregion

                else -> activity.title
            }
        }
    }

}
