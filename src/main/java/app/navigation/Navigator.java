/*
 * Gathers the app's navigation behind static methods, so callers never touch the route builders
 * directly. Methods that return void build a route for a page, set each argument through chained
 * setters and end with navigate(). Methods that return a fragment end with navigate(), build(),
 * createFragment() or a similar call, and hand back the fragment instead of opening anything.
 * Three methods skip the typed builders and pass a Uri, a path, or a path with a Bundle to
 * ARouter's singleton. The class holds no state of its own. The closing group only forwards other
 * names to the methods above, so changing a target method changes every name that calls it.
 */
package app.navigation;

import android.net.Uri;
import android.os.Bundle;

import app.attentionfirm.AttentionFirmRouter;
import app.ui.binder.AttentionUserPageNavigator;
import app.category.CategoryConfigFragmentBuilder;
import mycollection.MyCollectionActionFragment;
import mycollection.MyCollectionActionRouter;
import app.mycollection.MCGameFragment;
import coming.ComingFragment;
import coming.ComingPageNavigator;
import app.category.data.DiscoverFragment;
import app.category.data.DiscoverNavigator;
import ui.mygame.download.DownloadFragmentNavigator;
import app.index.IndexFragment;
import app.index.IndexRouter;
import app.mygame.installed.InstalledFragment;
import app.mygame.installed.InstalledPageFactory;
import app.message4.MsgLikeFragment;
import app.message4.MsgLikeNavigator;
import app.message.SystemMessageFragment;
import app.message.SystemMessageListFragment;
import app.message.SystemMessageListNavigator;
import app.message.SystemMessageNavigator;
import app.message3.MessageFragment;
import app.message3.MessageRouter;
import app.messagepage.MessageListFragment;
import app.messagepage.MessageListRouter;
import app.messagepage.MessagePageFragment;
import app.messagepage.MessagePageRouter;
import app.mine.MineFragment;
import app.mine.MineRouter;
import app.recommend.RecommendFragmentFactory;
import app.fragment.MsgReplyFragment;
import app.fragment.ReplyRouter;
import ui.search.firm.SearchFirmRouter;
import app.search.binder.SearchGameFragmentBuilder;
import app.searchresult.SearchResultRouteBuilder;
import app.search.SearchUserNavigator;
import app.ui.list.InteractionFragmentRouter;
import app.ui.list.MessageInteractionFragment;
import app.upgrade.UpgradeNavigator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.comment.edit.CheckResult;
import com.sellavo.play.model.entity.discover.CategoryConfigListBean;
import com.sellavo.play.model.entity.pay.PayResult;
import com.sellavo.play.model.entity.rank.RankTabBean;
import com.sellavo.play.ui.accessrecord.AccessRecordActivityRouter;
import com.sellavo.play.ui.accessrecord.ActionFragment;
import com.sellavo.play.ui.accessrecord.ActionFragmentRouter;
import com.sellavo.play.ui.accessrecord.GameFragment;
import com.sellavo.play.ui.accessrecord.GameFragmentRouter;
import com.sellavo.play.ui.blacklist.BlackListRouter;
import com.sellavo.play.ui.browser.ActionRouteBuilder;
import com.sellavo.play.ui.browser.BrowserPostcardBuilder;
import com.sellavo.play.ui.category.AllCategoryFragment;
import com.sellavo.play.ui.category.CategoryPageNavigator;
import com.sellavo.play.ui.category.CategoryRouter;
import com.sellavo.play.ui.category.config.CategoryConfigActivityBuilder;
import com.sellavo.play.ui.category.config.page.CategoryConfigFragment;
import com.sellavo.play.ui.category.detail.CategoryDetailActivityBuilder;
import com.sellavo.play.ui.category.detail.CategoryDetailFragment;
import com.sellavo.play.ui.category.detail.CategoryDetailFragmentBuilder;
import com.sellavo.play.ui.drafts.DraftsRouter;
import com.sellavo.play.ui.feedback.FeedbackRouter;
import com.sellavo.play.ui.feedback.detail.FeedbackDetailRouter;
import com.sellavo.play.ui.feedback.record.FeedbackRecordRouter;
import com.sellavo.play.ui.firm.fans.FirmFansRouter;
import com.sellavo.play.ui.firm.home.FirmGameFragment;
import com.sellavo.play.ui.firm.home.FirmGameRouter;
import com.sellavo.play.ui.firm.home.FirmHomeRouter;
import com.sellavo.play.ui.game.comment.CommentEditorRouter;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailRouteBuilder;
import com.sellavo.play.ui.game.detail.GameDetailRouteBuilder;
import com.sellavo.play.ui.game.detail.comment.GameCommentFragment;
import com.sellavo.play.ui.game.detail.comment.GameCommentFragmentRouteBuilder;
import com.sellavo.play.ui.game.detail.info.GameInfoFragment;
import com.sellavo.play.ui.game.detail.info.GameInfoFragmentBuilder;
import com.sellavo.play.ui.game.detail.weal.GameWealFragment;
import com.sellavo.play.ui.game.detail.weal.GameWealFragmentBuilder;
import com.sellavo.play.ui.game.play.VideoPlayActivityBuilder;
import com.sellavo.play.ui.game.urge.UrgeRouteBuilder;
import com.sellavo.play.ui.guessLike.GuessLikeRouteBuilder;
import com.sellavo.play.ui.home.UserHomeActivityBuilder;
import com.sellavo.play.ui.home.about.HomeAboutFragment;
import com.sellavo.play.ui.home.about.HomeAboutFragmentBuilder;
import com.sellavo.play.ui.home.dynamic.DynamicPageFragment;
import com.sellavo.play.ui.home.dynamic.DynamicPageFragmentBuilder;
import com.sellavo.play.ui.home.dynamic.HomeDynamicFragment;
import com.sellavo.play.ui.home.dynamic.HomeDynamicNavigator;
import com.sellavo.play.ui.home.game.HomeGameFragment;
import com.sellavo.play.ui.home.game.HomeGameNavigator;
import com.sellavo.play.ui.image.preview.PreviewActivityBuilder;
import com.sellavo.play.ui.index.ranklist.RankActivityNavigator;
import com.sellavo.play.ui.index.ranklist.RankFragment;
import com.sellavo.play.ui.index.ranklist.RankPageRouter;
import com.sellavo.play.ui.index.ranklist.RankTabFragment;
import com.sellavo.play.ui.index.ranklist.RankTabFragmentNavigator;
import com.sellavo.play.ui.index.recent.RecentPageNavigator;
import com.sellavo.play.ui.index.recommend.RecommendFragment;
import com.sellavo.play.ui.login.AppLoginNavigator;
import com.sellavo.play.ui.login.EmailLoginFragment;
import com.sellavo.play.ui.login.EmailLoginNavigator;
import com.sellavo.play.ui.login.LastLoginNavigator;
import com.sellavo.play.ui.login.LoginLastFragment;
import com.sellavo.play.ui.login.LoginPhoneRouter;
import com.sellavo.play.ui.login.PhoneLoginFragment;
import com.sellavo.play.ui.main.MainRouteBuilder;
import com.sellavo.play.ui.mygame.MyGameRouteBuilder;
import com.sellavo.play.ui.mygame.download.DownloadFragment;
import com.sellavo.play.ui.mygame.ignored.IgnoredUpgradeRouter;
import com.sellavo.play.ui.mygame.subscribe.SubscribeFragment;
import com.sellavo.play.ui.mygame.subscribe.SubscribeFragmentRouter;
import com.sellavo.play.ui.mygame.subscribe.SubscribeTabFragment;
import com.sellavo.play.ui.mygame.subscribe.SubscribeTabRouter;
import com.sellavo.play.ui.mygame.upgrade.UpgradeFragment;
import com.sellavo.play.ui.order.detail.OrderDetailRouter;
import com.sellavo.play.ui.order.drawback.DrawbackRouter;
import com.sellavo.play.ui.order.list.OrderListRouter;
import com.sellavo.play.ui.pay.result.PayResultRouter;
import com.sellavo.play.ui.report.comment.ReportCommentNavigator;
import com.sellavo.play.ui.report.game.ReportGameNavigator;
import com.sellavo.play.ui.report.user.ReportUserRouteBuilder;
import com.sellavo.play.ui.search.SearchRouteBuilder;
import com.sellavo.play.ui.search.result.SearchResultFragment;
import com.sellavo.play.ui.search.result.firm.SearchFirmFragment;
import com.sellavo.play.ui.search.result.game.SearchGameFragment;
import com.sellavo.play.ui.search.result.user.SearchUserFragment;
import com.sellavo.play.ui.settings.SettingsRouteBuilder;
import com.sellavo.play.ui.settings.account.AccountSecurityRouter;
import com.sellavo.play.ui.settings.account.close.CloseAccountRouter;
import com.sellavo.play.ui.settings.assistant.AssistantRouter;
import com.sellavo.play.ui.settings.dark.SettingsDarkNavigator;
import com.sellavo.play.ui.settings.device.DeviceNavigator;
import com.sellavo.play.ui.settings.download.SettingsDownloadRouter;
import com.sellavo.play.ui.settings.general.SettingsGeneralRouter;
import com.sellavo.play.ui.settings.language.SettingsLanguageNavigator;
import com.sellavo.play.ui.settings.message.SettingsMessageNavigator;
import com.sellavo.play.ui.settings.permission.SettingsPermissionNavigator;
import com.sellavo.play.ui.settings.privacy.SettingsPrivacyNavigator;
import com.sellavo.play.ui.settings.video.SettingsVideoNavigator;
import com.sellavo.play.ui.share.AppShareNavigator;
import com.sellavo.play.ui.user.attention.MyAttentionRouter;
import com.sellavo.play.ui.user.attention.firm.AttentionFirmFragment;
import com.sellavo.play.ui.user.attention.user.AttentionUserFragment;
import com.sellavo.play.ui.user.bindphone.BindPhoneRouter;
import com.sellavo.play.ui.user.collection.MyCollectionRouter;
import com.sellavo.play.ui.user.comment.MyCommentNavigator;
import com.sellavo.play.ui.user.country.RegionNavigator;
import com.sellavo.play.ui.user.fans.FansActivityRouter;
import com.sellavo.play.ui.user.nickname.NicknameActivityRouter;
import com.sellavo.play.ui.user.popcorn.PopcornActivityRouter;
import com.sellavo.play.ui.user.popcorn.auth.AuthActivityRouter;
import com.sellavo.play.ui.user.popcorn.transfer.TransferRouteBuilder;
import com.sellavo.play.ui.user.realname.RealNameRouteBuilder;
import com.sellavo.play.ui.user.signature.SignatureRouteBuilder;
import com.sellavo.play.ui.user.userinfo.UserInfoRouter;
import com.sellavo.play.ui.visitor.detail.VisitorDetailRouter;
import com.sellavo.play.ui.visitor.recommend.VisitorRecommendNavigator;

import java.util.List;

import message.AttentionRouter;
import message.MsgAttentionFragment;

import dorriren.DorriRenFragment;
import dorriren.DorriRenRouter;

/**
 * Static entry points that open the app's pages and create its fragments through their route builders.
 */
public class Navigator {

    /**
     * Yields the DorriRenFragment built by DorriRenRouter; callers receive a fragment, not a
     * service object.
     */
    public static DorriRenFragment getAppConfigService() {
        // Uses the same two-step chain of create() then createFragment() as the message page,
        // message list, index and collection action getters.
        return DorriRenRouter.create().createFragment();
    }

    /**
     * uid and index go through withUid and withIndex in that order. index is forwarded without any
     * range check here.
     */
    public static void openAttentionAction(long uid, int index) {
        MyAttentionRouter.create().withUid(uid).withIndex(index).navigate();
    }

    /**
     * Returns the attention fragment even though the name says service. getMsgAttentionFragment
     * near the end of the class forwards here.
     */
    public static MsgAttentionFragment getCommonService() {
        return AttentionRouter.newInstance().getAttentionFragment();
    }

    /**
     * Uses the MyCollectionRouter imported from the user collection package. The class of the same
     * simple name in app.mycollection is a different class, reached only by its full name in
     * getGameCollectionFragment.
     */
    public static void openCollection() {
        MyCollectionRouter.create().navigate();
    }

    public static MessagePageFragment getMessagePageFragment() {
        return MessagePageRouter.create().createFragment();
    }

    public static void openUserComments() {
        MyCommentNavigator.create().navigate();
    }

    public static MessageListFragment getMessageListFragment() {
        return MessageListRouter.create().createFragment();
    }

    /**
     * All three values go through in order. For example, openMyGameTab(2, "index", true) sets
     * position 2, prePlace "index" and location true before navigate() runs.
     */
    public static void openMyGameTab(int position, String prePlace, boolean location) {
        MyGameRouteBuilder.newBuilder().setPosition(position).setPrePlace(prePlace).setLocation(location).navigate();
    }

    /**
     * Ends with getFragment() rather than createFragment(), but the chain still only returns a
     * fragment and opens nothing.
     */
    public static MessageInteractionFragment getMessageInteractionFragment() {
        return InteractionFragmentRouter.create().getFragment();
    }

    /**
     * The current nickname is handed to the builder through setData rather than through a named
     * setter.
     */
    public static void openNicknameEdit(String nickname) {
        NicknameActivityRouter.create().setData(nickname).navigate();
    }

    public static MsgLikeFragment getMsgLikeFragment() {
        return MsgLikeNavigator.create().createLikeFragment();
    }

    /**
     * orderId is forwarded as given. A null or empty id is not filtered here.
     */
    public static void openOrderDetail(String orderId) {
        OrderDetailRouter.newBuilder().setOrderId(orderId).navigate();
    }

    /**
     * ReplyRouter's navigate() returns a MsgReplyFragment, so this call builds a fragment instead
     * of starting a page.
     */
    public static MsgReplyFragment getMsgReplyFragment() {
        return ReplyRouter.create().navigate();
    }

    public static void openOrderList() {
        OrderListRouter.newBuilder().navigate();
    }

    /**
     * navigateToSystemMessage returns the fragment rather than opening a page.
     * getSystemMessagePage near the end of the class forwards here.
     */
    public static SystemMessageFragment getSystemMessageFragment() {
        return SystemMessageNavigator.create().navigateToSystemMessage();
    }

    /**
     * The page string and the PayResult travel together in one route, so the result page gets both
     * from a single navigate() call.
     */
    public static void openPayResult(String page, PayResult payResult) {
        PayResultRouter.newBuilder().setPage(page).setResult(payResult).navigate();
    }

    /**
     * navigateToSystemMessageList returns the fragment. getPService near the end of the class
     * forwards here.
     */
    public static SystemMessageListFragment getSystemMessageListFragment() {
        return SystemMessageListNavigator.create().navigateToSystemMessageList();
    }

    public static void openPopcornPage() {
        PopcornActivityRouter.create().navigate();
    }

    /**
     * MineRouter is reached through newInstance() and getMyFragment() instead of create().
     * getMineService forwards here.
     */
    public static MineFragment getMineFragment() {
        return MineRouter.newInstance().getMyFragment();
    }

    /**
     * The image list is handed over as given, and position is not checked against its size here. A
     * position of 5 with three images reaches the preview page unchanged.
     */
    public static void openImagePreview(List<String> images, int position, boolean hide, boolean download) {
        PreviewActivityBuilder.newBuilder().setImages(images).setPosition(position).setHide(hide).setDownload(download).navigate();
    }

    /**
     * RankPageRouter's navigate() returns a RankFragment, so despite the name nothing is opened
     * here.
     */
    public static RankFragment getRankService() {
        return RankPageRouter.create().navigate();
    }

    /**
     * position and prePlace are both set on the rank route before navigate(). position is not
     * range-checked here.
     */
    public static void openRankTab(int position, String prePlace) {
        RankActivityNavigator.create().withPosition(position).withPrePlace(prePlace).navigate();
    }

    /**
     * Each call builds one tab's fragment from its RankTabBean. navigate() on this builder returns
     * the fragment instead of opening a page.
     */
    public static RankTabFragment createRankTabFragment(RankTabBean rankTabBean, String prePlace) {
        return RankTabFragmentNavigator.create().withRankTabBean(rankTabBean).withPrePlace(prePlace).navigate();
    }

    /**
     * direct and who are forwarded unchanged. who is a plain int with no check here.
     */
    public static void openRealNameAuth(boolean direct, int who) {
        RealNameRouteBuilder.builder().withDirect(direct).withWho(who).navigate();
    }

    /**
     * Uses a factory rather than a router: newInstance() then createFragment() yields the
     * fragment.
     */
    public static RecommendFragment createRecommendFragment() {
        return RecommendFragmentFactory.newInstance().createFragment();
    }

    public static void openRecentPage() {
        RecentPageNavigator.create().navigate();
    }

    /**
     * The firm, game and user result fragments are built by three separate methods that each take
     * the keyword. Only the game one also takes prePlace.
     */
    public static SearchFirmFragment createSearchFirmFragment(String keyword) {
        return SearchFirmRouter.builder().withKeyword(keyword).navigate();
    }

    /**
     * name is the only value handed to the region route.
     */
    public static void openCountryPicker(String name) {
        RegionNavigator.create().withName(name).navigate();
    }

    /**
     * Ends with build() rather than navigate(). keyword and prePlace are both String, so passing
     * them in swapped order still compiles.
     */
    public static SearchGameFragment createSearchGameFragment(String keyword, String prePlace) {
        return SearchGameFragmentBuilder.builder().setKeyword(keyword).setPrePlace(prePlace).build();
    }

    /**
     * The five ids are all int, so the compiler cannot catch a swapped argument. They must arrive
     * in the order pid, fid, cid, rid, fUid, followed by avatar, nickname and content.
     */
    public static void openCommentReport(int pid, int fid, int cid, int rid, int fUid, String avatar, String nickname, String content) {
        ReportCommentNavigator.builder().setPid(pid).setFid(fid).setCid(cid).setRid(rid).setFUid(fUid).setAvatar(avatar).setNickname(nickname).setContent(content).navigate();
    }

    /**
     * type is forwarded as a plain int. Nothing here restricts it to a known set of values.
     */
    public static SearchResultFragment createSearchResultFragment(String keyword, int type, String prePlace) {
        return SearchResultRouteBuilder.builder().setKeyword(keyword).setType(type).setPrePlace(prePlace).build();
    }

    /**
     * gameId arrives as a long and goes to setGid. logo, name and server are forwarded as given.
     */
    public static void openGameReport(long gameId, String logo, String name, String server) {
        ReportGameNavigator.builder().setGid(gameId).setLogo(logo).setName(name).setServer(server).navigate();
    }

    /**
     * SearchUserNavigator's navigate() returns the user result fragment rather than opening a
     * page.
     */
    public static SearchUserFragment createSearchUserFragment(String keyword) {
        return SearchUserNavigator.builder().setKeyword(keyword).navigate();
    }

    /**
     * uid, avatar and nickname reach the user report builder in one chain, with no null checks
     * here.
     */
    public static void openUserReport(long uid, String avatar, String nickname) {
        ReportUserRouteBuilder.newBuilder().setUid(uid).setAvatar(avatar).setNickname(nickname).navigate();
    }

    /**
     * createAppointmentFragment at the end of the class forwards here, so both names give the same
     * kind of fragment.
     */
    public static SubscribeFragment createSubscribeFragment() {
        return SubscribeFragmentRouter.create().navigate();
    }

    /**
     * hintText, outKeyword and prePlace are all String, so swapping any two of them still
     * compiles. prePlacePos is the only int.
     */
    public static void openSearch(String hintText, String outKeyword, String prePlace, int prePlacePos) {
        SearchRouteBuilder.newBuilder().setHintText(hintText).setOutKeyword(outKeyword).setPrePlace(prePlace).setPrePlacePos(prePlacePos).navigate();
    }

    /**
     * tabPos is forwarded without a range check.
     */
    public static SubscribeTabFragment createSubscribeTabFragment(int tabPos) {
        return SubscribeTabRouter.create().setTabPos(tabPos).navigate();
    }

    public static void openSettings() {
        SettingsRouteBuilder.newBuilder().navigate();
    }

    /**
     * The chain reads create() then navigate(), but it returns an UpgradeFragment.
     */
    public static UpgradeFragment createUpgradeFragment() {
        return UpgradeNavigator.create().navigate();
    }

    public static void openDarkModeSettings() {
        SettingsDarkNavigator.create().navigate();
    }

    /**
     * The Uri goes straight to ARouter; no typed builder or argument check
     * sits in between.
     */
    public static void navigateToUri(Uri uri) {
        // ARouter.getInstance() is used, so ARouter must have been initialised before this runs.
        // The same holds for navigateToPath and navigateToPathWithBundle.
        ARouter.getInstance().build(uri).navigation();
    }

    public static void openDownloadSettings() {
        SettingsDownloadRouter.create().navigate();
    }

    /**
     * A raw path string goes to ARouter with no extras. A mistyped path still compiles and fails
     * only at run time.
     */
    public static void navigateToPath(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void openGeneralSettings() {
        SettingsGeneralRouter.create().navigate();
    }

    /**
     * with(bundle) puts the Bundle's entries on the postcard as extras, so the target reads them
     * by their keys. navigate(path, bundle) forwards here.
     */
    public static void navigateToPathWithBundle(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public static void openLanguageSettings() {
        SettingsLanguageNavigator.create().navigate();
    }

    /**
     * AccessRecordActivityRouter is reached through newInstance() where most routers here use
     * create().
     */
    public static void openAccessRecord() {
        AccessRecordActivityRouter.newInstance().navigate();
    }

    public static void openMessageSettings() {
        SettingsMessageNavigator.create().navigate();
    }

    public static void openAccountSettings() {
        AccountSecurityRouter.create().navigate();
    }

    public static void openPermissionSettings() {
        SettingsPermissionNavigator.create().navigate();
    }

    /**
     * openBrowser goes through ActionRouteBuilder and carries an id. openBrowserWithOptions goes
     * through BrowserPostcardBuilder with three flags instead, so the two are separate routes.
     */
    public static void openBrowser(String title, String url, long id) {
        ActionRouteBuilder.create().setTitle(title).setUrl(url).setId(id).navigate();
    }

    public static void openPrivacySettings() {
        SettingsPrivacyNavigator.newInstance().navigate();
    }

    /**
     * Despite the service name, this returns the access record ActionFragment built by
     * ActionFragmentRouter.
     */
    public static ActionFragment getAccessRecordService() {
        return ActionFragmentRouter.newInstance().getActionFragment();
    }

    public static void openCategory() {
        CategoryRouter.create().navigate();
    }

    public static void openVideoSettings() {
        SettingsVideoNavigator.create().navigate();
    }

    /**
     * The name says helper, but the value returned is the access record GameFragment.
     */
    public static GameFragment getAccessRecordHelper() {
        return GameFragmentRouter.newInstance().getGameFragment();
    }

    public static void openShare() {
        AppShareNavigator.create().navigate();
    }

    /**
     * The existing signature text is passed in, so the editor receives it through withSignature.
     */
    public static void openSignatureEdit(String signature) {
        SignatureRouteBuilder.builder().withSignature(signature).navigate();
    }

    /**
     * navigateToCategoryPage returns an AllCategoryFragment and opens nothing. openCategory is the
     * separate call that starts a page through CategoryRouter.
     */
    public static AllCategoryFragment getCategoryService() {
        return CategoryPageNavigator.create().navigateToCategoryPage();
    }

    public static void openAssistantSettings() {
        AssistantRouter.create().navigate();
    }

    /**
     * type is a String forwarded to the transfer route without validation.
     */
    public static void openPopcornTransfer(String type) {
        TransferRouteBuilder.builder().withType(type).navigate();
    }

    /**
     * AttentionFirmRouter's navigate() hands back a fragment built for the given firmId.
     */
    public static AttentionFirmFragment createAttentionFirmFragment(long firmId) {
        return AttentionFirmRouter.create().withFirmId(firmId).navigate();
    }

    public static void openPopcornAuth() {
        AuthActivityRouter.create().navigate();
    }

    /**
     * gameId and versionCode are both long, so the compiler will not flag them if they are
     * swapped. versionName sits between them as a String.
     */
    public static void openUrge(long gameId, String versionName, long versionCode) {
        UrgeRouteBuilder.builder().setGid(gameId).setVersionName(versionName).setVersionCode(versionCode).navigate();
    }

    /**
     * Ends with createFragment() on AttentionUserPageNavigator, while the firm counterpart above
     * ends with navigate().
     */
    public static AttentionUserFragment createAttentionUserFragment(long uid) {
        return AttentionUserPageNavigator.create().setUid(uid).createFragment();
    }

    /**
     * skipEnable and userInfo travel in one chain. userInfo is forwarded as given, with no null
     * check here.
     */
    public static void openBindPhone(boolean skipEnable, UserInfo userInfo) {
        BindPhoneRouter.create().withSkipEnable(skipEnable).withUserInfo(userInfo).navigate();
    }

    /**
     * userId picks whose home page opens. The home about, dynamic and game fragments are built by
     * separate methods that take the same userId.
     */
    public static void openHomePage(long userId) {
        UserHomeActivityBuilder.builder().withUserId(userId).navigate();
    }

    /**
     * categoryId, type, list and bigDataInfo are forwarded in that order. list gets no null or
     * empty check here.
     */
    public static CategoryConfigFragment createCategoryConfigFragment(int categoryId, int type, List<CategoryConfigListBean> list, BigDataInfo bigDataInfo) {
        return CategoryConfigFragmentBuilder.create().setCategoryId(categoryId).setType(type).setList(list).setBigDataInfo(bigDataInfo).navigate();
    }

    public static void openBlacklist() {
        BlackListRouter.create().navigate();
    }

    public static void openUserInfo() {
        UserInfoRouter.create().navigate();
    }

    /**
     * ids is forwarded as a String with no parsing here.
     */
    public static CategoryDetailFragment createCategoryDetailFragment(String ids, int type, BigDataInfo bigDataInfo) {
        return CategoryDetailFragmentBuilder.newBuilder().withIds(ids).withType(type).withBigDataInfo(bigDataInfo).navigate();
    }

    /**
     * The three booleans follow title and url in the order canGoBack, reload, tbs. Because they
     * share a type, a swapped pair still compiles.
     */
    public static void openBrowserWithOptions(String title, String url, boolean canGoBack, boolean reload, boolean tbs) {
        BrowserPostcardBuilder.create().setTitle(title).setUrl(url).setCanGoBack(canGoBack).setReload(reload).setTbs(tbs).navigate();
    }

    /**
     * url, autoPlay and cover go to the video play route in one chain.
     */
    public static void openGamePlay(String url, boolean autoPlay, String cover) {
        VideoPlayActivityBuilder.newBuilder().setUrl(url).setAutoPlay(autoPlay).setCover(cover).navigate();
    }

    /**
     * The name says resource service, but the value is the ComingFragment created by
     * ComingPageNavigator.
     */
    public static ComingFragment getResourceService() {
        return ComingPageNavigator.create().createFragment();
    }

    /**
     * Takes a single int categoryId, while openCategoryDetail takes categoryIds as a String. Both
     * also carry a title and bigDataInfo.
     */
    public static void openCategoryConfig(int categoryId, String title, BigDataInfo bigDataInfo) {
        CategoryConfigActivityBuilder.newBuilder().withCategoryId(categoryId).withTitle(title).withBigDataInfo(bigDataInfo).navigate();
    }

    /**
     * gameId goes to setGameId on the visitor detail route.
     */
    public static void openVisitorDetail(long gameId) {
        VisitorDetailRouter.create().setGameId(gameId).navigate();
    }

    /**
     * DiscoverNavigator builds the fragment with newDiscoverFragment(). getDiscoverService
     * forwards here.
     */
    public static DiscoverFragment getDiscoverFragment() {
        return DiscoverNavigator.create().newDiscoverFragment();
    }

    public static void openCategoryDetail(String categoryIds, String title, BigDataInfo bigDataInfo) {
        CategoryDetailActivityBuilder.newBuilder().withCategoryIds(categoryIds).withTitle(title).withBigDataInfo(bigDataInfo).navigate();
    }

    public static void openVisitorRecommend() {
        VisitorRecommendNavigator.create().navigate();
    }

    /**
     * DownloadFragmentNavigator's navigate() returns a DownloadFragment instead of opening a page.
     */
    public static DownloadFragment createDownloadFragment() {
        return DownloadFragmentNavigator.create().navigate();
    }

    public static void openAccountClose() {
        CloseAccountRouter.create().navigate();
    }

    /**
     * DynamicPageFragmentBuilder ends with build(). createHomeDynamicFragment uses a different
     * navigator and returns a different fragment type.
     */
    public static DynamicPageFragment createDynamicPageFragment(long userId, int type) {
        return DynamicPageFragmentBuilder.newBuilder().setUserId(userId).setType(type).build();
    }

    /**
     * The CheckResult is forwarded whole to the comment editor route.
     */
    public static void openGameCommentEdit(CheckResult checkResult) {
        CommentEditorRouter.create().withCheckResult(checkResult).navigate();
    }

    /**
     * firmId goes to withFirmId, whereas openFirmHome passes its firmId through withId.
     */
    public static FirmGameFragment createFirmGameFragment(long firmId) {
        return FirmGameRouter.create().withFirmId(firmId).navigate();
    }

    public static void openDeviceSettings() {
        DeviceNavigator.create().navigate();
    }

    /**
     * showReply is forwarded with gameId as the comment fragment's isMini flag.
     */
    public static GameCommentFragment createGameCommentFragment(long gameId, boolean showReply) {
        // For example, createGameCommentFragment(10, true) builds with gameId 10 and isMini true.
        return GameCommentFragmentRouteBuilder.builder().gameId(gameId).isMini(showReply).navigate();
    }

    /**
     * gameId and data are forwarded to the drafts route. data is passed as is.
     */
    public static void openDrafts(long gameId, String data) {
        DraftsRouter.newBuilder().withGameId(gameId).withData(data).navigate();
    }

    /**
     * bigDataInfo goes to setBaseBigDataInfo, and the chain ends with build() rather than
     * navigate().
     */
    public static GameInfoFragment createGameInfoFragment(BigDataInfo bigDataInfo, boolean showComment) {
        return GameInfoFragmentBuilder.builder().setBaseBigDataInfo(bigDataInfo).setShowComment(showComment).build();
    }

    /**
     * Takes the same kind of orderId String as openOrderDetail, but sends it to the drawback
     * route.
     */
    public static void openOrderDrawback(String orderId) {
        DrawbackRouter.newBuilder().setOrderId(orderId).navigate();
    }

    /**
     * GameWealFragmentBuilder's navigate() returns the fragment built from gameId and url.
     */
    public static GameWealFragment createGameWealFragment(long gameId, String url) {
        return GameWealFragmentBuilder.newBuilder().setGameId(gameId).setUrl(url).navigate();
    }

    /**
     * toFansList in the closing group forwards here.
     */
    public static void openUserFans(long userId) {
        FansActivityRouter.create().setUserId(userId).navigate();
    }

    /**
     * HomeAboutFragmentBuilder ends with build(). getUserAboutFragment forwards here.
     */
    public static HomeAboutFragment createHomeAboutFragment(long userId) {
        return HomeAboutFragmentBuilder.newBuilder().setUserId(userId).build();
    }

    public static void openFeedback() {
        FeedbackRouter.newBuilder().navigate();
    }

    /**
     * id is a long and goes through withId.
     */
    public static void openFeedbackDetail(long id) {
        FeedbackDetailRouter.newBuilder().withId(id).navigate();
    }

    /**
     * HomeDynamicNavigator's navigate() returns the fragment. getUserDynamicFragment forwards
     * here.
     */
    public static HomeDynamicFragment createHomeDynamicFragment(long userId) {
        return HomeDynamicNavigator.create().setUserId(userId).navigate();
    }

    /**
     * HomeGameNavigator's navigate() returns the fragment. getUserGameFragment forwards here.
     */
    public static HomeGameFragment createHomeGameFragment(long userId) {
        return HomeGameNavigator.create().setUserId(userId).navigate();
    }

    public static void openFeedbackRecord() {
        FeedbackRecordRouter.create().navigate();
    }

    public static IndexFragment getIndexFragment() {
        return IndexRouter.create().createFragment();
    }

    /**
     * firmId goes to withFirmId on the firm fans route.
     */
    public static void openFirmFans(long firmId) {
        FirmFansRouter.create().withFirmId(firmId).navigate();
    }

    /**
     * firmId goes to withId on FirmHomeRouter.
     */
    public static void openFirmHome(long firmId) {
        FirmHomeRouter.create().withId(firmId).navigate();
    }

    /**
     * Goes through InstalledPageFactory.getInstance() rather than a create() call.
     * createInstalledFragment at the end of this class forwards to this method, not to the
     * factory's method of the same name.
     */
    public static InstalledFragment getInstalledFragment() {
        return InstalledPageFactory.getInstance().createInstalledFragment();
    }

    /**
     * EmailLoginNavigator's navigate() returns the email login fragment and opens nothing.
     */
    public static EmailLoginFragment getLoginService() {
        return EmailLoginNavigator.create().navigate();
    }

    /**
     * commentId goes to id, and highlight goes to isScrollToReply. For example, (5, 42, true,
     * info) sets gameId 5, id 42 and isScrollToReply true.
     */
    public static void openGameCommentDetail(long gameId, long commentId, boolean highlight, BigDataInfo bigDataInfo) {
        GameCommentDetailRouteBuilder.builder().gameId(gameId).id(commentId).isScrollToReply(highlight).bigDataInfo(bigDataInfo).navigate();
    }

    /**
     * LastLoginNavigator's navigate() returns a LoginLastFragment.
     */
    public static LoginLastFragment getLoginPage() {
        return LastLoginNavigator.create().navigate();
    }

    /**
     * Game detail opens through GameDetailRouteBuilder, not the GameCommentDetailRouteBuilder
     * used by openGameCommentDetail; tab is forwarded unchecked.
     */
    public static void openGameDetail(long gameId, int tab, boolean autoDownload, BigDataInfo bigDataInfo) {
        // For example, openGameDetail(5, 1, false, info) sets gameId 5, tabPos 1 and
        // isAutoDownload false before navigate().
        GameDetailRouteBuilder.builder().gameId(gameId).tabPos(tab).isAutoDownload(autoDownload).bigDataInfo(bigDataInfo).navigate();
    }

    /**
     * LoginPhoneRouter's navigate() returns the PhoneLoginFragment, despite the helper name.
     */
    public static PhoneLoginFragment getLoginHelper() {
        return LoginPhoneRouter.create().navigate();
    }

    /**
     * id is a String here, unlike the long ids that most other routes in this class take.
     */
    public static void openGuessLike(String id) {
        GuessLikeRouteBuilder.builder().setId(id).navigate();
    }

    /**
     * getMyCollectionActionFragment forwards here.
     */
    public static MyCollectionActionFragment getCollectionActionFragment() {
        return MyCollectionActionRouter.create().createFragment();
    }

    public static void openIgnoredGames() {
        IgnoredUpgradeRouter.create().navigate();
    }

    public static MCGameFragment getGameCollectionFragment() {
        // The full class name is needed because the simple name MyCollectionRouter is already
        // imported from the user collection package. Without it, this line would resolve to that
        // other class.
        return app.mycollection.MyCollectionRouter.newInstance().openGameCollection();
    }

    /**
     * openLogin forwards here, so both names open the route built by AppLoginNavigator.
     */
    public static void openLoginVerify() {
        AppLoginNavigator.create().navigate();
    }

    public static MessageFragment getMessageFragment() {
        // MessageRouter is reached through newInstance(). getMessageService forwards here.
        return MessageRouter.newInstance().createMessageFragment();
    }

    /**
     * protocol is forwarded to the main route as a String, with no parsing here.
     */
    public static void openMain(String protocol) {
        MainRouteBuilder.create().withProtocol(protocol).navigate();
    }

    // The methods below carry the names callers use; each joins the page method of the same role
    // above.

    public static void toUserInfo() {
        openUserInfo();
    }

    public static void toPrivacySetting() {
        openPrivacySettings();
    }

    public static void toImagePreview(List<String> images, int position, boolean hide, boolean download) {
        // Arguments pass through in the same order, so both names behave alike for any list and
        // position.
        openImagePreview(images, position, hide, download);
    }

    public static void toFansList(long userId) {
        openUserFans(userId);
    }

    public static void toAttentionList(long uid, int index) {
        // uid and index keep their order on the way to openAttentionAction.
        openAttentionAction(uid, index);
    }

    public static void openLogin() {
        // Opens the verify login route, not one of the login fragments returned by
        // getLoginService, getLoginPage or getLoginHelper.
        openLoginVerify();
    }

    /**
     * Opens the store page of the Google Play services in the in-app browser, for devices that
     * lack them.
     */
    public static void openGooglePlay() {
        // The three flags are true, false and false, in the order canGoBack, reload, tbs.
        openBrowserWithOptions("Google Play", "https://play.google.com/store/apps/details?id=com.google.android.gms", true, false, false);
    }

    /**
     * Route paths stored for after login; an empty path is ignored by the caller.
     */
    public static void navigate(String path, Bundle bundle) {
        // The bundle reaches ARouter unchanged, through the same chain as
        // navigateToPathWithBundle.
        navigateToPathWithBundle(path, bundle);
    }

    public static HomeGameFragment getUserGameFragment(long userId) {
        return createHomeGameFragment(userId);
    }

    public static HomeDynamicFragment getUserDynamicFragment(long userId) {
        return createHomeDynamicFragment(userId);
    }

    public static HomeAboutFragment getUserAboutFragment(long userId) {
        return createHomeAboutFragment(userId);
    }

    public static SystemMessageFragment getSystemMessagePage() {
        return getSystemMessageFragment();
    }

    /**
     * Returns the same fragment as getSystemMessageListFragment.
     */
    public static SystemMessageListFragment getPService() {
        return getSystemMessageListFragment();
    }

    public static MCGameFragment getMyCollectionGameFragment() {
        return getGameCollectionFragment();
    }

    public static MyCollectionActionFragment getMyCollectionActionFragment() {
        return getCollectionActionFragment();
    }

    public static MsgAttentionFragment getMsgAttentionFragment() {
        // Returns the MsgAttentionFragment built by getCommonService.
        return getCommonService();
    }

    public static MineFragment getMineService() {
        return getMineFragment();
    }

    public static MessageFragment getMessageService() {
        return getMessageFragment();
    }

    public static MessageInteractionFragment getInteractionMessagePage() {
        return getMessageInteractionFragment();
    }

    public static IndexFragment getIndexService() {
        return getIndexFragment();
    }

    public static MessagePageFragment getGameMessagePage() {
        return getMessagePageFragment();
    }

    public static DiscoverFragment getDiscoverService() {
        return getDiscoverFragment();
    }

    public static InstalledFragment createInstalledFragment() {
        // Forwards to getInstalledFragment, which uses the factory instance.
        return getInstalledFragment();
    }

    public static SubscribeFragment createAppointmentFragment() {
        // Returns the same fragment type as createSubscribeFragment.
        return createSubscribeFragment();
    }
}
