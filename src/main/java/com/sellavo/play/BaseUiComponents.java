/*
 * Gathers the activity-level injection interfaces of the app's screens into one abstract type that
 * also stands as Hilt's ActivityComponent. The class declares no members of its own, so every
 * abstract method it carries comes from the interfaces on its declaration, and a concrete subclass
 * must implement all of them. Alongside the screen injectors, entry points and callback
 * interfaces, it takes in Hilt's activity entry point for default view-model factories and the
 * builder entry point for fragment components, through which fragment-level components are created
 * beneath an activity-level one. GeneratedComponent marks it as a component type for Hilt's
 * component managers.
 */
package com.sellavo.play;

import com.sellavo.play.ui.accessrecord.AccessRecordActivityInjector;
import com.sellavo.play.ui.blacklist.BlackListInjector;
import com.sellavo.play.ui.browser.MiniGameBrowserCallback;
import com.sellavo.play.ui.browser.ActionCallback;
import com.sellavo.play.ui.browser.BrowserActivityInjector;
import com.sellavo.play.ui.category.AllCategoryActivityInjector;
import com.sellavo.play.ui.category.config.CategoryConfigInjector;
import com.sellavo.play.ui.category.detail.CategoryDetailActivityInjector;
import com.sellavo.play.ui.drafts.DraftsActivityInjector;
import com.sellavo.play.ui.feedback.FeedbackActivityInjector;
import com.sellavo.play.ui.feedback.detail.FeedbackDetailActivityInjector;
import com.sellavo.play.ui.feedback.record.FeedbackRecordInjector;
import com.sellavo.play.ui.firm.fans.FirmFansInjector;
import com.sellavo.play.ui.firm.home.FirmHomeInjector;
import com.sellavo.play.ui.game.comment.CommentEditorInjector;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailInjector;
import com.sellavo.play.ui.game.detail.GameDetailInjector;
import com.sellavo.play.ui.game.play.VideoPlayActivityInjector;
import com.sellavo.play.ui.game.urge.UrgeActivityInjector;
import com.sellavo.play.ui.guessLike.GuessLikeActivityInjector;
import com.sellavo.play.ui.home.HomeActivityInjector;
import com.sellavo.play.ui.image.crop.ImageCropInjector;
import com.sellavo.play.ui.image.preview.PreviewActivityInjector;
import com.sellavo.play.ui.index.ranklist.RankActivityEntryPoint;
import com.sellavo.play.ui.index.recent.RecentActivityEntryPoint;
import com.sellavo.play.ui.login.LoginActivityInjector;
import com.sellavo.play.ui.login.auto.LoginAuthInjector;
import com.sellavo.play.ui.main.MainActivityInjector;
import com.sellavo.play.ui.mygame.MyGameActivityInjector;
import com.sellavo.play.ui.mygame.ignored.IgnoredUpgradeInjector;
import com.sellavo.play.ui.order.detail.OrderDetailActivityInjector;
import com.sellavo.play.ui.order.drawback.DrawbackActivityInjector;
import com.sellavo.play.ui.order.list.OrderListActivityInjector;
import com.sellavo.play.ui.pay.result.PayResultActivityInjector;
import com.sellavo.play.ui.report.comment.ReportCommentInjector;
import com.sellavo.play.ui.report.game.ReportGameInjector;
import com.sellavo.play.ui.report.user.ReportUserInjector;
import com.sellavo.play.ui.search.SearchInjector;
import com.sellavo.play.ui.settings.SettingsInjector;
import com.sellavo.play.ui.settings.account.AccountSecurityInjector;
import com.sellavo.play.ui.settings.account.close.CloseAccountInjector;
import com.sellavo.play.ui.settings.assistant.AssistantInjector;
import com.sellavo.play.ui.settings.dark.SettingsDarkActivityInjector;
import com.sellavo.play.ui.settings.device.DeviceActivityInjector;
import com.sellavo.play.ui.settings.download.SettingsDownloadActivityInjector;
import com.sellavo.play.ui.settings.general.SettingsGeneralActivityInjector;
import com.sellavo.play.ui.settings.language.SettingsLanguageInjector;
import com.sellavo.play.ui.settings.message.SettingsMessageInjector;
import com.sellavo.play.ui.settings.permission.SettingsPermissionInjector;
import com.sellavo.play.ui.settings.privacy.SettingsPrivacyInjector;
import com.sellavo.play.ui.settings.testconfig.TestPermissionInjector;
import com.sellavo.play.ui.settings.testconfig.TestUIInjector;
import com.sellavo.play.ui.settings.testconfig.TestInjector;
import com.sellavo.play.ui.settings.testconfig.TestLifecycleInjector;
import com.sellavo.play.ui.settings.testconfig.TestPalettaInjector;
import com.sellavo.play.ui.settings.video.SettingsVideoInjector;
import com.sellavo.play.ui.share.AppShareInjector;
import com.sellavo.play.ui.splash.SplashActivityInjector;
import com.sellavo.play.ui.user.attention.MyAttentionActivityInjector;
import com.sellavo.play.ui.user.bindphone.BindPhoneActivityInjector;
import com.sellavo.play.ui.user.collection.MyCollectionActivityInjector;
import com.sellavo.play.ui.user.comment.CommentInjector;
import com.sellavo.play.ui.user.country.RegionInjector;
import com.sellavo.play.ui.user.fans.FansActivityInjector;
import com.sellavo.play.ui.user.nickname.NicknameActivityInjector;
import com.sellavo.play.ui.user.popcorn.PopcornActivityInjector;
import com.sellavo.play.ui.user.popcorn.auth.AuthActivityInjector;
import com.sellavo.play.ui.user.popcorn.transfer.TransferComponent;
import com.sellavo.play.ui.user.realname.RealNameComponent;
import com.sellavo.play.ui.user.signature.SignatureComponent;
import com.sellavo.play.ui.user.userinfo.UserInfoInjector;
import com.sellavo.play.ui.visitor.detail.VisitorDetailInjector;
import com.sellavo.play.ui.visitor.recommend.VisitorRecommendInjector;

/**
 * Listing a screen's injector here is what puts its inject method on the activity component; an
 * interface left off this list contributes no method to the type. Because all these interfaces
 * merge into one class, any two that declare a method with the same name and parameter types must
 * agree on its return type, or the class stops compiling. Entry-point style interfaces such as
 * these are usually reached by casting the component to the interface, as KipoAppBase casts its
 * component to KipoAppInjector.
 */
public abstract class BaseUiComponents implements AccessRecordActivityInjector, BlackListInjector, ActionCallback, BrowserActivityInjector, MiniGameBrowserCallback, AllCategoryActivityInjector, CategoryConfigInjector, CategoryDetailActivityInjector, DraftsActivityInjector, FeedbackActivityInjector, FeedbackDetailActivityInjector, FeedbackRecordInjector, FirmFansInjector, FirmHomeInjector, CommentEditorInjector, GameCommentDetailInjector, GameDetailInjector, VideoPlayActivityInjector, UrgeActivityInjector, GuessLikeActivityInjector, HomeActivityInjector, ImageCropInjector, PreviewActivityInjector, RankActivityEntryPoint, RecentActivityEntryPoint, LoginActivityInjector, LoginAuthInjector, MainActivityInjector, MyGameActivityInjector, IgnoredUpgradeInjector, OrderDetailActivityInjector, DrawbackActivityInjector, OrderListActivityInjector, PayResultActivityInjector, ReportCommentInjector, ReportGameInjector, ReportUserInjector, SearchInjector, SettingsInjector, AccountSecurityInjector, CloseAccountInjector, AssistantInjector, SettingsDarkActivityInjector, DeviceActivityInjector, SettingsDownloadActivityInjector, SettingsGeneralActivityInjector, SettingsLanguageInjector, SettingsMessageInjector, SettingsPermissionInjector, SettingsPrivacyInjector, TestInjector, TestLifecycleInjector, TestPalettaInjector, TestPermissionInjector, TestUIInjector, SettingsVideoInjector, AppShareInjector, SplashActivityInjector, MyAttentionActivityInjector, BindPhoneActivityInjector, MyCollectionActivityInjector, CommentInjector, RegionInjector, FansActivityInjector, NicknameActivityInjector, PopcornActivityInjector, AuthActivityInjector, TransferComponent, RealNameComponent, SignatureComponent, UserInfoInjector, VisitorDetailInjector, VisitorRecommendInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
