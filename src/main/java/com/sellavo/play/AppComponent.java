package com.sellavo.play;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.gallavo.play.ui.accessrecord.ARActionViewModel;
import com.sellavo.play.model.database.AppDatabase;
import com.sellavo.play.ui.accessrecord.ARGameViewModel;
import com.sellavo.play.ui.accessrecord.AccessRecordActivity;
import com.sellavo.play.ui.accessrecord.AccessRecordViewModel;
import com.sellavo.play.ui.blacklist.BlackListActivity;
import com.sellavo.play.ui.blacklist.BlackListViewModel;
import com.sellavo.play.ui.browser.ActionActivity;
import com.sellavo.play.ui.browser.ActionViewModel;
import com.sellavo.play.ui.browser.BrowserActivity;
import com.sellavo.play.ui.browser.MiniGameBrowserActivity;
import com.sellavo.play.ui.category.AllCategoryActivity;
import com.sellavo.play.ui.category.AllCategoryDialog;
import com.sellavo.play.ui.category.AllCategoryViewModel;
import com.sellavo.play.ui.category.config.CategoryConfigActivity;
import com.sellavo.play.ui.category.config.CategoryConfigViewModel;
import com.sellavo.play.ui.category.config.page.CategoryConfigFragment;
import com.sellavo.play.ui.category.config.page.CategoryConfigFragmentViewModel;
import com.sellavo.play.ui.category.detail.CategoryDetailActivity;
import com.sellavo.play.ui.category.detail.CategoryDetailFragment;
import com.sellavo.play.ui.category.detail.CategoryDetailViewModel;
import com.sellavo.play.ui.discover.DiscoverViewModel;
import com.sellavo.play.ui.drafts.DraftsActivity;
import com.sellavo.play.ui.drafts.DraftsViewModel;
import com.sellavo.play.ui.feedback.FeedbackActivity;
import com.sellavo.play.ui.feedback.FeedbackViewModel;
import com.sellavo.play.ui.feedback.detail.FeedbackDetailActivity;
import com.sellavo.play.ui.feedback.detail.FeedbackDetailViewModel;
import com.sellavo.play.ui.feedback.record.FeedbackRecordActivity;
import com.sellavo.play.ui.feedback.record.FeedbackRecordViewModel;
import com.sellavo.play.ui.firm.fans.FirmFansActivity;
import com.sellavo.play.ui.firm.fans.FirmFansViewModel;
import com.sellavo.play.ui.firm.home.FirmGameFragment;
import com.sellavo.play.ui.firm.home.FirmGameViewModel;
import com.sellavo.play.ui.firm.home.FirmHomeActivity;
import com.sellavo.play.ui.firm.home.FirmHomeViewModel;
import com.sellavo.play.ui.game.comment.CommentEditorActivity;
import com.sellavo.play.ui.game.comment.CommentEditorViewModel;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailViewModel;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.game.detail.GameDetailViewModel;
import com.sellavo.play.ui.game.detail.comment.GameCommentFragment;
import com.sellavo.play.ui.game.detail.comment.GameCommentViewModel;
import com.sellavo.play.ui.game.detail.info.GameInfoFragment;
import com.sellavo.play.ui.game.detail.info.GameInfoViewModel;
import com.sellavo.play.ui.game.detail.info.bigevent.GameEventDialog;
import com.sellavo.play.ui.game.detail.info.bigevent.GameEventViewModel;
import com.sellavo.play.ui.game.detail.info.history.HistoryItemDialog;
import com.sellavo.play.ui.game.detail.info.history.HistoryItemViewModel;
import com.sellavo.play.ui.game.detail.weal.GameWealFragment;
import com.sellavo.play.ui.game.detail.weal.GameWealViewModel;
import com.sellavo.play.ui.game.play.VideoPlayActivity;
import com.sellavo.play.ui.game.urge.UrgeActivity;
import com.sellavo.play.ui.game.urge.UrgeViewModel;
import com.sellavo.play.ui.guessLike.GuessLikeActivity;
import com.sellavo.play.ui.guessLike.GuessLikeViewModel;
import com.sellavo.play.ui.home.HomeViewModel;
import com.sellavo.play.ui.home.UserHomeActivity;
import com.sellavo.play.ui.home.about.HomeAboutFragment;
import com.sellavo.play.ui.home.about.HomeAboutViewModel;
import com.sellavo.play.ui.home.dynamic.DynamicPageFragment;
import com.sellavo.play.ui.home.dynamic.DynamicPageViewModel;
import com.sellavo.play.ui.home.dynamic.HomeDynamicFragment;
import com.sellavo.play.ui.home.game.HomeGameFragment;
import com.sellavo.play.ui.home.game.HomeGameViewModel;
import com.sellavo.play.ui.image.crop.ImageCropActivity;
import com.sellavo.play.ui.image.preview.PreviewActivity;
import com.sellavo.play.ui.index.IndexViewModel;
import com.sellavo.play.ui.index.coming.ComingViewModel;
import com.sellavo.play.ui.index.ranklist.RankActivity;
import com.sellavo.play.ui.index.ranklist.RankTabFragment;
import com.sellavo.play.ui.index.ranklist.RankTabViewModel;
import com.sellavo.play.ui.index.ranklist.RankViewModel;
import com.sellavo.play.ui.index.ranklist.RankViewModelKeyProvider;
import com.sellavo.play.ui.index.recent.RecentActivity;
import com.sellavo.play.ui.index.recent.RecentViewModel;
import com.sellavo.play.ui.index.recommend.RecommendFragment;
import com.sellavo.play.ui.index.recommend.RecommendViewModel;
import com.sellavo.play.ui.like.CaiViewModel;
import com.sellavo.play.ui.like.LikeViewModel;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.login.LoginLastFragment;
import com.sellavo.play.ui.login.LoginViewModel;
import com.sellavo.play.ui.login.LoginViewModelKeyProvider;
import com.sellavo.play.ui.login.auto.LoginAuthActivity;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.main.MainViewModel;
import com.sellavo.play.ui.message.MessageViewModel;
import com.sellavo.play.ui.message.game.GameViewModel;
import com.sellavo.play.ui.message.interaction.InteractionViewModel;
import com.sellavo.play.ui.message.interaction.attention.MsgAttentionViewModel;
import com.sellavo.play.ui.message.interaction.like.MsgLikeViewModel;
import com.sellavo.play.ui.message.interaction.reply.MsgReplyViewModel;
import com.sellavo.play.ui.message.system.SystemViewModel;
import com.sellavo.play.ui.mine.MyViewModel;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.mygame.MyGameViewModel;
import com.sellavo.play.ui.mygame.download.DownloadFragment;
import com.sellavo.play.ui.mygame.download.DownloadViewModel;
import com.sellavo.play.ui.mygame.ignored.IgnoredUpgradeActivity;
import com.sellavo.play.ui.mygame.ignored.IgnoredViewModel;
import com.sellavo.play.ui.mygame.installed.InstalledViewModel;
import com.sellavo.play.ui.mygame.subscribe.SubscribeTabFragment;
import com.sellavo.play.ui.mygame.subscribe.SubscribeTabViewModel;
import com.sellavo.play.ui.mygame.subscribe.SubscribeViewModel;
import com.sellavo.play.ui.mygame.upgrade.UpgradeFragment;
import com.sellavo.play.ui.mygame.upgrade.UpgradeViewModel;
import com.sellavo.play.ui.order.detail.OrderDetailActivity;
import com.sellavo.play.ui.order.detail.OrderDetailViewModel;
import com.sellavo.play.ui.order.drawback.DrawbackActivity;
import com.sellavo.play.ui.order.drawback.DrawbackViewModel;
import com.sellavo.play.ui.order.list.OrderListActivity;
import com.sellavo.play.ui.order.list.OrderListViewModel;
import com.sellavo.play.ui.pay.result.PayResultActivity;
import com.sellavo.play.ui.report.comment.ReportCommentActivity;
import com.sellavo.play.ui.report.comment.ReportCommentViewModel;
import com.sellavo.play.ui.report.game.ReportGameActivity;
import com.sellavo.play.ui.report.game.ReportGameViewModel;
import com.sellavo.play.ui.report.user.ReportUserActivity;
import com.sellavo.play.ui.report.user.ReportUserViewModel;
import com.sellavo.play.ui.search.SearchActivity;
import com.sellavo.play.ui.search.SearchViewModel;
import com.sellavo.play.ui.search.result.SearchResultFragment;
import com.sellavo.play.ui.search.result.SearchResultViewModel;
import com.sellavo.play.ui.search.result.firm.SearchFirmFragment;
import com.sellavo.play.ui.search.result.firm.SearchFirmViewModel;
import com.sellavo.play.ui.search.result.game.SearchGameFragment;
import com.sellavo.play.ui.search.result.game.SearchGameViewModel;
import com.sellavo.play.ui.search.result.user.SearchUserFragment;
import com.sellavo.play.ui.search.result.user.SearchUserViewModel;
import com.sellavo.play.ui.settings.SettingsActivity;
import com.sellavo.play.ui.settings.SettingsViewModel;
import com.sellavo.play.ui.settings.account.AccountSecurityActivity;
import com.sellavo.play.ui.settings.account.AccountSecurityViewModel;
import com.sellavo.play.ui.settings.account.close.CloseAccountActivity;
import com.sellavo.play.ui.settings.account.close.CloseAccountViewModel;
import com.sellavo.play.ui.settings.assistant.AssistantActivity;
import com.sellavo.play.ui.settings.assistant.AssistantViewModel;
import com.sellavo.play.ui.settings.dark.SettingsDarkActivity;
import com.sellavo.play.ui.settings.dark.SettingsDarkViewModel;
import com.sellavo.play.ui.settings.device.DeviceActivity;
import com.sellavo.play.ui.settings.device.DeviceViewModel;
import com.sellavo.play.ui.settings.download.SettingsDownloadActivity;
import com.sellavo.play.ui.settings.download.SettingsDownloadViewModel;
import com.sellavo.play.ui.settings.download.log.DownloadLogDialog;
import com.sellavo.play.ui.settings.download.log.DownloadLogViewModel;
import com.sellavo.play.ui.settings.general.SettingsGeneralActivity;
import com.sellavo.play.ui.settings.general.SettingsGeneralViewModel;
import com.sellavo.play.ui.settings.language.SettingsLanguageActivity;
import com.sellavo.play.ui.settings.message.SettingsMessageActivity;
import com.sellavo.play.ui.settings.message.SettingsMessageViewModel;
import com.sellavo.play.ui.settings.permission.SettingsPermissionActivity;
import com.sellavo.play.ui.settings.privacy.SettingsPrivacyActivity;
import com.sellavo.play.ui.settings.privacy.SettingsPrivacyViewModel;
import com.sellavo.play.ui.settings.testconfig.TestActivity;
import com.sellavo.play.ui.settings.testconfig.TestLifecycleActivity;
import com.sellavo.play.ui.settings.testconfig.TestPalettaActivity;
import com.sellavo.play.ui.settings.testconfig.TestPermissionActivity;
import com.sellavo.play.ui.settings.testconfig.TestUIActivity;
import com.sellavo.play.ui.settings.testconfig.TestViewModel;
import com.sellavo.play.ui.settings.testconfig.TestViewModelKeyProvider;
import com.sellavo.play.ui.settings.video.SettingsVideoActivity;
import com.sellavo.play.ui.settings.video.SettingsVideoViewModel;
import com.sellavo.play.ui.share.AppShareActivity;
import com.sellavo.play.ui.share.AppShareViewModel;
import com.sellavo.play.ui.splash.SplashActivity;
import com.sellavo.play.ui.splash.SplashViewModel;
import com.sellavo.play.ui.user.attention.MyAttentionActivity;
import com.sellavo.play.ui.user.attention.firm.AttentionFirmFragment;
import com.sellavo.play.ui.user.attention.firm.AttentionFirmViewModel;
import com.sellavo.play.ui.user.attention.game.AttentionGameFragment;
import com.sellavo.play.ui.user.attention.game.AttentionGameViewModel;
import com.sellavo.play.ui.user.attention.user.AttentionUserFragment;
import com.sellavo.play.ui.user.attention.user.AttentionUserViewModel;
import com.sellavo.play.ui.user.bindphone.BindPhoneActivity;
import com.sellavo.play.ui.user.bindphone.BindPhoneViewModel;
import com.sellavo.play.ui.user.collection.CollectionViewModel;
import com.sellavo.play.ui.user.collection.MyCollectionActivity;
import com.sellavo.play.ui.user.collection.action.MCActionViewModel;
import com.sellavo.play.ui.user.collection.game.MCGameViewModel;
import com.sellavo.play.ui.user.comment.MyCommentActivity;
import com.sellavo.play.ui.user.comment.MyCommentViewModel;
import com.sellavo.play.ui.user.country.RegionActivity;
import com.sellavo.play.ui.user.country.RegionViewModel;
import com.sellavo.play.ui.user.fans.FansActivity;
import com.sellavo.play.ui.user.fans.FansViewModel;
import com.sellavo.play.ui.user.nickname.NicknameActivity;
import com.sellavo.play.ui.user.nickname.NicknameViewModel;
import com.sellavo.play.ui.user.popcorn.PopcornActivity;
import com.sellavo.play.ui.user.popcorn.PopcornViewModel;
import com.sellavo.play.ui.user.popcorn.auth.AuthActivity;
import com.sellavo.play.ui.user.popcorn.auth.AuthViewModel;
import com.sellavo.play.ui.user.popcorn.transfer.TransferActivity;
import com.sellavo.play.ui.user.popcorn.transfer.TransferViewModel;
import com.sellavo.play.ui.user.realname.RealNameActivity;
import com.sellavo.play.ui.user.realname.RealNameViewModel;
import com.sellavo.play.ui.user.signature.SignatureActivity;
import com.sellavo.play.ui.user.signature.SignatureViewModel;
import com.sellavo.play.ui.user.userinfo.UserInfoActivity;
import com.sellavo.play.ui.user.userinfo.UserInfoViewModel;
import com.sellavo.play.ui.user.userinfo.UserInfoViewModelKeyProvider;
import com.sellavo.play.ui.visitor.detail.VisitorDetailActivity;
import com.sellavo.play.ui.visitor.detail.VisitorDetailViewModel;
import com.sellavo.play.ui.visitor.recommend.VisitorRecommendActivity;
import com.sellavo.play.ui.visitor.recommend.VisitorRecommendViewModel;
import com.sellavo.play.view.attention.AttentionViewModel;
import com.sellavo.play.view.collection.CollectViewModel;
import com.sellavo.play.view.comment.CommentViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import app.api.AppApi;
import modules.AccountRepositoryFactory;
import modules.ApiServiceFactory;
import modules.CategoryRepositoryFactory;
import modules.CommentRepositoryFactory;
import modules.DatabaseFactory;
import modules.DatabaseModule;
import modules.FeedbackRepositoryFactory;
import modules.FirmRepositoryFactory;
import modules.GameRepositoryFactory;
import modules.LocalRepositoryFactory;
import modules.LoginRepositoryFactory;
import modules.MessageRepositoryFactory;
import modules.NetworkModule;
import modules.OkHttpFactory;
import modules.RankRepositoryFactory;
import modules.ReportRepositoryFactory;
import modules.RetrofitFactory;
import modules.SearchRepositoryFactory;
import modules.SettingsRepositoryFactory;
import modules.UserInfoRepositoryFactory;
import modules.UserRepositoryFactory;
import modules.UtilModule;
import app.repository.CommentRepository;
import app.repository.CommonRepository;
import app.repository.DatabaseRepository;
import app.repository.DiscoverRepository;
import app.repository.FeedbackRepository;
import app.repository.FirmRepository;
import app.repository.GameRepository;
import app.repository.IndexRepository;
import app.repository.LoginRepository;
import app.repository.MessageRepository;
import app.repository.PopcornRepository;
import app.repository.ReportRepository;
import app.repository.SearchRepository;
import app.repository.UserActionRepository;
import app.repository.UserRepository;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

public final class AppComponent {
  /**
   * Returns a new Builder on every call. applicationProvider must be called on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The application-wide graph. It holds the four modules and one provider per database, network
   * and repository object. Every ViewModel, activity and fragment component keeps a reference to
   * this one instance and reads these providers, so whatever sharing they give applies across the
   * app. The provider fields are not final because initialize fills them after the constructor has
   * stored the modules.
   */
  private static final class AppSingletonComponent extends BaseActivity {
    /**
     * Id 1. Read only by case 0, so the database is first built when a DatabaseRepository is first
     * requested.
     */
    private zg.a_2<AppDatabase> appDatabaseProvider;

    /**
     * Holds a DatabaseRepository, built by LocalRepositoryFactory in case 0. It is the only
     * repository that does not go through the network chain.
     */
    private zg.a_2<DatabaseRepository> localRepositoryProvider;

    /**
     * Id 5, the end of the network chain. It needs nothing but networkModule.
     */
    private zg.a_2<OkHttpClient> okHttpClientProvider;

    /**
     * Id 4. It is built from the OkHttpClient of id 5 and read only by id 3.
     */
    private zg.a_2<pi.u_2> retrofitProvider;

    /**
     * Id 3. Every repository except the one from id 0 is built from this AppApi, so the first
     * get() on any of them also builds the network chain.
     */
    private zg.a_2<AppApi> apiServiceProvider;

    /**
     * Holds a CommonRepository, built by AccountRepositoryFactory in case 2. This is the most
     * widely used repository among the ViewModels below.
     */
    private zg.a_2<CommonRepository> accountRepositoryProvider;

    private zg.a_2<GameRepository> gameRepositoryProvider;

    private zg.a_2<UserRepository> userRepositoryProvider;

    /**
     * Holds a DiscoverRepository, built by CategoryRepositoryFactory in case 8.
     */
    private zg.a_2<DiscoverRepository> categoryRepositoryProvider;

    /**
     * Holds a PopcornRepository, built by LoginRepositoryFactory in case 9. AuthViewModel,
     * PopcornViewModel, RecentViewModel, RecommendViewModel and TransferViewModel take it.
     */
    private zg.a_2<PopcornRepository> loginRepositoryProvider;

    /**
     * Holds a LoginRepository, built by SettingsRepositoryFactory in case 10. LoginViewModel,
     * CloseAccountViewModel, RegionViewModel and SettingsViewModel take it.
     */
    private zg.a_2<LoginRepository> settingsRepositoryProvider;

    /**
     * Holds an IndexRepository, built by RankRepositoryFactory in case 11. ComingViewModel,
     * RankTabViewModel, RankViewModel, RecommendViewModel and VisitorRecommendViewModel take it.
     */
    private zg.a_2<IndexRepository> rankRepositoryProvider;

    private zg.a_2<CommentRepository> commentRepositoryProvider;

    private zg.a_2<FeedbackRepository> feedbackRepositoryProvider;

    private zg.a_2<FirmRepository> firmRepositoryProvider;

    /**
     * Holds a UserActionRepository, built by UserInfoRepositoryFactory in case 15.
     */
    private zg.a_2<UserActionRepository> userInfoRepositoryProvider;

    private zg.a_2<MessageRepository> messageRepositoryProvider;

    private zg.a_2<ReportRepository> reportRepositoryProvider;

    private zg.a_2<SearchRepository> searchRepositoryProvider;

    /**
     * Kept as a field so the switching providers created in initialize, and every builder handed
     * out later, point at this same instance.
     */
    private final AppSingletonComponent singletonCImpl = this;

    private final DatabaseModule databaseModule;

    private final UtilModule utilModule;

    private final dg.a_2 applicationContextModule;

    private final NetworkModule networkModule;

    /**
     * Each singleton field gets a SingletonSwitchingProvider passed through fg.a_2.a, and the id
     * picks the case in SingletonSwitchingProvider.get. Assignment order here does not matter for
     * dependencies, because a provider reads the other fields only when its get() runs, not when
     * it is created. For example, localRepositoryProvider (id 0) is assigned after
     * appDatabaseProvider (id 1) but reads it only at its first get(). What does matter is that
     * every field is assigned before any get(). That holds because this instance leaves
     * Builder.build only after the constructor, and with it this method, has returned.
     */
    private void initialize(dg.a_2 applicationContextModuleParam, UtilModule utilModuleParam,
        NetworkModule networkModuleParam, DatabaseModule databaseModuleParam) {
      this.appDatabaseProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 1));
      this.localRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 0));
      this.okHttpClientProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 5));
      this.retrofitProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 4));
      this.apiServiceProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 3));
      this.accountRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 2));
      this.gameRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 6));
      this.userRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 7));
      this.categoryRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 8));
      this.loginRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 9));
      this.settingsRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 10));
      this.rankRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 11));
      this.commentRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 12));
      this.feedbackRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 13));
      this.firmRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 14));
      this.userInfoRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 15));
      this.messageRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 16));
      this.reportRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 17));
      this.searchRepositoryProvider = fg.a_2.a(new SingletonSwitchingProvider<>(singletonCImpl, 18));
    }

    /**
     * Reached only from Builder.build, which always supplies all four modules. The final module
     * fields are assigned here. The switching providers read them on each get(), not when created,
     * so their order relative to initialize carries no weight. Both steps complete before the
     * instance is returned.
     */
    private AppSingletonComponent(dg.a_2 applicationContextModuleParam, UtilModule utilModuleParam,
        NetworkModule networkModuleParam, DatabaseModule databaseModuleParam) {
      this.databaseModule = databaseModuleParam;
      this.utilModule = utilModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      initialize(applicationContextModuleParam, utilModuleParam, networkModuleParam, databaseModuleParam);
    }

    /**
     * Empty: the application object receives nothing from this component.
     */
    @Override
    public void inject(KipoApp app) {
    }

    @Override
    public Set<Boolean> getFlags() {
      return ImmutableSet.of();
    }

    /**
     * Each call returns a new builder bound to this component, and each build() on it creates a
     * separate ActivityRetainedComponentImpl.
     */
    @Override
    public bg.b_2 activityRetainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Maps one of ids 0 to 18 to a factory call. It keeps no instance itself: every get() calls
     * the factory again. Whether the app sees a single shared object therefore depends on what
     * fg.a_2.a returns around this provider in initialize, not on this class.
     */
    private static final class SingletonSwitchingProvider<T> implements zg.a_2<T> {
      private final AppSingletonComponent singletonCImpl;

      private final int id;

      SingletonSwitchingProvider(AppSingletonComponent singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are resolved through other providers at call time. Id 0 needs 1. Id 3 needs
        // 4, which needs 5. Ids 2 and 6 to 18 all need 3. For example, the first get() on
        // gameRepositoryProvider (id 6) runs id 3, which runs 4, which runs 5, before
        // GameRepositoryFactory is called. The ids carry no meaning beyond matching the
        // assignments in initialize. An id without a case throws AssertionError carrying that id.
        switch (id) {
          case 0:
            // Takes the AppDatabase from id 1. The factory and the field are named local, but the
            // value is a DatabaseRepository.
            return (T) LocalRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.appDatabaseProvider.get());
          case 1:
            // The only case that reads applicationContextModule. The database is built with
            // utilModule, not databaseModule.
            return (T) DatabaseFactory.provide(singletonCImpl.utilModule, dg.b_2.a(singletonCImpl.applicationContextModule));
          case 2:
            // AccountRepositoryFactory produces the CommonRepository stored in
            // accountRepositoryProvider.
            return (T) AccountRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 3:
            return (T) ApiServiceFactory.provide(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());
          case 4:
            // Retrofit requires the OkHttpClient from id 5, so the HTTP client is the first object
            // built on any path that reaches the API.
            return (T) RetrofitFactory.provide(singletonCImpl.networkModule, singletonCImpl.okHttpClientProvider.get());
          case 5:
            // The end of the network chain: it takes only networkModule and no other provider.
            return (T) OkHttpFactory.provide(singletonCImpl.networkModule);
          case 6:
            return (T) GameRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 7:
            return (T) UserRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 8:
            // CategoryRepositoryFactory produces the DiscoverRepository stored in
            // categoryRepositoryProvider.
            return (T) CategoryRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 9:
            // LoginRepositoryFactory produces a PopcornRepository here. The LoginRepository type
            // comes from case 10.
            return (T) LoginRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 10:
            // SettingsRepositoryFactory produces the LoginRepository stored in
            // settingsRepositoryProvider.
            return (T) SettingsRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 11:
            // RankRepositoryFactory produces the IndexRepository stored in rankRepositoryProvider.
            return (T) RankRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 12:
            return (T) CommentRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 13:
            return (T) FeedbackRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 14:
            return (T) FirmRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 15:
            // UserInfoRepositoryFactory produces the UserActionRepository stored in
            // userInfoRepositoryProvider.
            return (T) UserInfoRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 16:
            return (T) MessageRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 17:
            return (T) ReportRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 18:
            return (T) SearchRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          // Only ids 0 to 18 are assigned in initialize. Any other id means a provider was created
          // outside it.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the application graph and activity components. It holds only the
   * retained-lifecycle provider and passes singletonCImpl and itself down to every
   * ActivityCBuilder it hands out.
   */
  private static final class ActivityRetainedComponentImpl extends BaseHiltComponents {
    private zg.a_2<xf.a_2> activityRetainedLifecycleProvider;

    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    private final AppSingletonComponent singletonCImpl;

    private ActivityRetainedComponentImpl(AppSingletonComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    /**
     * Only one provider exists here, id 0. It is passed through fg.a_2.a like the singleton
     * providers, unlike the ViewModel providers.
     */
    private void initialize() {
      this.activityRetainedLifecycleProvider = fg.a_2.a(new ActivityRetainedSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Always goes through the single provider stored in initialize. Repeated calls get whatever
     * that stored provider returns.
     */
    @Override
    public xf.a_2 activityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Each call returns a new ActivityCBuilder. Activities built from it share this retained
     * component and the singleton graph.
     */
    @Override
    public bg.a_2 activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    private static final class ActivityRetainedSwitchingProvider<T> implements zg.a_2<T> {
      private final AppSingletonComponent singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final int id;

      ActivityRetainedSwitchingProvider(AppSingletonComponent singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) dagger.hilt.android.internal.managers.c_2.a();
      }
    }
  }

  /**
   * A new instance comes from every ViewModelCBuilder.build(). It holds one provider per
   * ViewModel, ids 0 to 105. Fields are declared in an order unrelated to their ids. The id passed
   * in initialize or initialize2 alone ties a field to its case.
   */
  private static final class ViewModelCImpl extends HiltViewModelFactoryComponent {
    private zg.a_2<ComingViewModel> comingViewModelProvider;

    private zg.a_2<RealNameViewModel> realNameViewModelProvider;

    private zg.a_2<CommentEditorViewModel> commentEditorViewModelProvider;

    private zg.a_2<RecentViewModel> recentViewModelProvider;

    private zg.a_2<CommentViewModel> commentViewModelProvider;

    private zg.a_2<RecommendViewModel> recommendViewModelProvider;

    private zg.a_2<DeviceViewModel> deviceViewModelProvider;

    private zg.a_2<RegionViewModel> regionViewModelProvider;

    private zg.a_2<DiscoverViewModel> discoverViewModelProvider;

    private zg.a_2<ReportCommentViewModel> reportCommentViewModelProvider;

    private zg.a_2<DownloadLogViewModel> downloadLogViewModelProvider;

    private zg.a_2<ReportGameViewModel> reportGameViewModelProvider;

    private zg.a_2<DownloadViewModel> downloadViewModelProvider;

    private zg.a_2<ReportUserViewModel> reportUserViewModelProvider;

    private zg.a_2<DraftsViewModel> draftsViewModelProvider;

    private zg.a_2<SearchFirmViewModel> searchFirmViewModelProvider;

    private zg.a_2<DrawbackViewModel> drawbackViewModelProvider;

    private zg.a_2<SearchGameViewModel> searchGameViewModelProvider;

    private zg.a_2<DynamicPageViewModel> dynamicPageViewModelProvider;

    private zg.a_2<SearchResultViewModel> searchResultViewModelProvider;

    private zg.a_2<FansViewModel> fansViewModelProvider;

    private zg.a_2<SearchUserViewModel> searchUserViewModelProvider;

    private zg.a_2<FeedbackDetailViewModel> feedbackDetailViewModelProvider;

    private zg.a_2<SearchViewModel> searchViewModelProvider;

    private zg.a_2<FeedbackRecordViewModel> feedbackRecordViewModelProvider;

    private zg.a_2<SettingsDarkViewModel> settingsDarkViewModelProvider;

    private zg.a_2<FeedbackViewModel> feedbackViewModelProvider;

    private zg.a_2<SettingsDownloadViewModel> settingsDownloadViewModelProvider;

    private zg.a_2<FirmFansViewModel> firmFansViewModelProvider;

    private zg.a_2<SettingsGeneralViewModel> settingsGeneralViewModelProvider;

    private zg.a_2<FirmGameViewModel> firmGameViewModelProvider;

    private zg.a_2<SettingsMessageViewModel> settingsMessageViewModelProvider;

    private zg.a_2<FirmHomeViewModel> firmHomeViewModelProvider;

    private zg.a_2<SettingsPrivacyViewModel> settingsPrivacyViewModelProvider;

    private zg.a_2<GameCommentDetailViewModel> gameCommentDetailViewModelProvider;

    private zg.a_2<SettingsVideoViewModel> settingsVideoViewModelProvider;

    private zg.a_2<GameCommentViewModel> gameCommentViewModelProvider;

    private zg.a_2<SettingsViewModel> settingsViewModelProvider;

    private zg.a_2<GameDetailViewModel> gameDetailViewModelProvider;

    private zg.a_2<SignatureViewModel> signatureViewModelProvider;

    private zg.a_2<GameEventViewModel> gameEventViewModelProvider;

    private zg.a_2<SplashViewModel> splashViewModelProvider;

    private zg.a_2<GameInfoViewModel> gameInfoViewModelProvider;

    private zg.a_2<SubscribeTabViewModel> subscribeTabViewModelProvider;

    private zg.a_2<GameUpgradeViewModel> gameUpgradeViewModelProvider;

    private zg.a_2<SubscribeViewModel> subscribeViewModelProvider;

    private zg.a_2<GameViewModel> gameViewModelProvider;

    private zg.a_2<SystemViewModel> systemViewModelProvider;

    private zg.a_2<GameWealViewModel> gameWealViewModelProvider;

    private zg.a_2<TestViewModel> testViewModelProvider;

    private zg.a_2<GuessLikeViewModel> guessLikeViewModelProvider;

    private zg.a_2<TransferViewModel> transferViewModelProvider;

    private zg.a_2<HistoryItemViewModel> historyItemViewModelProvider;

    private zg.a_2<UpgradeViewModel> upgradeViewModelProvider;

    private zg.a_2<HomeAboutViewModel> homeAboutViewModelProvider;

    private zg.a_2<UrgeViewModel> urgeViewModelProvider;

    private zg.a_2<HomeGameViewModel> homeGameViewModelProvider;

    private zg.a_2<UserInfoViewModel> userInfoViewModelProvider;

    private zg.a_2<ARActionViewModel> aRActionViewModelProvider;

    private zg.a_2<HomeViewModel> homeViewModelProvider;

    private zg.a_2<VisitorDetailViewModel> visitorDetailViewModelProvider;

    private zg.a_2<ARGameViewModel> aRGameViewModelProvider;

    private zg.a_2<IgnoredViewModel> ignoredViewModelProvider;

    private zg.a_2<VisitorRecommendViewModel> visitorRecommendViewModelProvider;

    private zg.a_2<AccessRecordViewModel> accessRecordViewModelProvider;

    private zg.a_2<IndexViewModel> indexViewModelProvider;

    private zg.a_2<AccountSecurityViewModel> accountSecurityViewModelProvider;

    private zg.a_2<InstalledViewModel> installedViewModelProvider;

    private zg.a_2<ActionViewModel> actionViewModelProvider;

    private zg.a_2<InteractionViewModel> interactionViewModelProvider;

    private zg.a_2<AllCategoryViewModel> allCategoryViewModelProvider;

    private zg.a_2<LikeViewModel> likeViewModelProvider;

    private zg.a_2<AppShareViewModel> appShareViewModelProvider;

    private zg.a_2<LoginViewModel> loginViewModelProvider;

    private zg.a_2<AppViewModel> appViewModelProvider;

    private zg.a_2<MCActionViewModel> mcActionViewModelProvider;

    private zg.a_2<AssistantViewModel> assistantViewModelProvider;

    private zg.a_2<MCGameViewModel> mcGameViewModelProvider;

    private zg.a_2<AttentionFirmViewModel> attentionFirmViewModelProvider;

    private zg.a_2<MainViewModel> mainViewModelProvider;

    private zg.a_2<AttentionGameViewModel> attentionGameViewModelProvider;

    private zg.a_2<MessageViewModel> messageViewModelProvider;

    private zg.a_2<AttentionUserViewModel> attentionUserViewModelProvider;

    private zg.a_2<MsgAttentionViewModel> msgAttentionViewModelProvider;

    private zg.a_2<AttentionViewModel> attentionViewModelProvider;

    private zg.a_2<MsgLikeViewModel> msgLikeViewModelProvider;

    private zg.a_2<AuthViewModel> authViewModelProvider;

    private zg.a_2<MsgReplyViewModel> msgReplyViewModelProvider;

    private zg.a_2<BindPhoneViewModel> bindPhoneViewModelProvider;

    private zg.a_2<MyCommentViewModel> myCommentViewModelProvider;

    private zg.a_2<BlackListViewModel> blackListViewModelProvider;

    private zg.a_2<MyGameViewModel> myGameViewModelProvider;

    private zg.a_2<CaiViewModel> caiViewModelProvider;

    private zg.a_2<MyViewModel> myViewModelProvider;

    private zg.a_2<CategoryConfigFragmentViewModel> categoryConfigFragmentViewModelProvider;

    private zg.a_2<NicknameViewModel> nicknameViewModelProvider;

    private zg.a_2<CategoryConfigViewModel> categoryConfigViewModelProvider;

    private zg.a_2<OrderDetailViewModel> orderDetailViewModelProvider;

    private zg.a_2<CategoryDetailViewModel> categoryDetailViewModelProvider;

    private zg.a_2<OrderListViewModel> orderListViewModelProvider;

    private zg.a_2<CloseAccountViewModel> closeAccountViewModelProvider;

    private zg.a_2<PopcornViewModel> popcornViewModelProvider;

    private zg.a_2<CollectViewModel> collectViewModelProvider;

    private zg.a_2<RankTabViewModel> rankTabViewModelProvider;

    private zg.a_2<CollectionViewModel> collectionViewModelProvider;

    private zg.a_2<RankViewModel> rankViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Assigns ids 0 to 99. The id passed with each field must equal that ViewModel's case in
     * createViewModelsGroupOne, because the switch decides what gets built, not the field's
     * declared type. These providers are stored as created, with no fg.a_2.a around them as the
     * singleton ones have. So every get() on them returns a freshly constructed ViewModel.
     */
    private void initialize(SavedStateHandle savedStateHandleParam) {
      this.aRActionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.aRGameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.accessRecordViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.accountSecurityViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.actionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.allCategoryViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.appShareViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.appViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.assistantViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.attentionFirmViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.attentionGameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.attentionUserViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.attentionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.authViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.bindPhoneViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.blackListViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.caiViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.categoryConfigFragmentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.categoryConfigViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.categoryDetailViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.closeAccountViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.collectViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.collectionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.comingViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.commentEditorViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.commentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.deviceViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.discoverViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.downloadLogViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.downloadViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.draftsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.drawbackViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.dynamicPageViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.fansViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.feedbackDetailViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.feedbackRecordViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.feedbackViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.firmFansViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.firmGameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.firmHomeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.gameCommentDetailViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.gameCommentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.gameDetailViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.gameEventViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.gameInfoViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.gameUpgradeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.gameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.gameWealViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.guessLikeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.historyItemViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.homeAboutViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.homeGameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.homeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.ignoredViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.indexViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.installedViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.interactionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.likeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.loginViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.mcActionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.mcGameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.mainViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.messageViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.msgAttentionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.msgLikeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.msgReplyViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.myCommentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.myGameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.myViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.nicknameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      this.orderDetailViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
      this.orderListViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
      this.popcornViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.rankTabViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
      this.rankViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
      this.realNameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
      this.recentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76);
      this.recommendViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77);
      this.regionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78);
      this.reportCommentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79);
      this.reportGameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
      this.reportUserViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81);
      this.searchFirmViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82);
      this.searchGameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
      this.searchResultViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84);
      this.searchUserViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85);
      this.searchViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
      this.settingsDarkViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87);
      this.settingsDownloadViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88);
      this.settingsGeneralViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89);
      this.settingsMessageViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90);
      this.settingsPrivacyViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91);
      this.settingsVideoViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92);
      this.settingsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93);
      this.signatureViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 94);
      this.splashViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 95);
      this.subscribeTabViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 96);
      this.subscribeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 97);
      this.systemViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 98);
      this.testViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 99);
    }

    /**
     * Assigns ids 100 and up, matching the split in get(); ids 0 to 99 are assigned in initialize.
     * A provider left unassigned stays null. getHiltViewModelMap would then pass null to
     * ImmutableMap's builder, which throws NullPointerException on a null value. A missing
     * assignment therefore fails when the map is built, not when that ViewModel is requested.
     */
    private void initialize2(SavedStateHandle savedStateHandleParam) {
      this.transferViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 100);
      this.upgradeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 101);
      this.urgeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 102);
      this.userInfoViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 103);
      this.visitorDetailViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 104);
      this.visitorRecommendViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 105);
    }

    /**
     * Runs initialize and then initialize2, so all 106 providers are set before
     * getHiltViewModelMap can be called on this instance. The two methods assign disjoint fields,
     * so swapping them would change nothing else.
     */
    private ViewModelCImpl(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam);
      initialize2(savedStateHandleParam);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, zg.a_2<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names held as plain strings. Moving or renaming a ViewModel
      // class does not update its key here, and the compiler cannot flag the mismatch.
      // builderWithExpectedSize(106) matches the 106 entries for ids 0 through 105. The size is
      // only a sizing hint, so a different count still builds. A repeated key makes build() throw
      // IllegalArgumentException, and a null provider makes put throw NullPointerException. The
      // raw (zg.a_2) casts are needed because, under Java generics, a provider of a ViewModel
      // subclass is not a provider of ViewModel. The first key uses the com.gallavo package,
      // the same package ARActionViewModel is imported from.
      return ImmutableMap.<String, zg.a_2<ViewModel>>builderWithExpectedSize(106)
          .put("com.gallavo.play.ui.accessrecord.ARActionViewModel", (zg.a_2) aRActionViewModelProvider)
          .put("com.sellavo.play.ui.accessrecord.ARGameViewModel", (zg.a_2) aRGameViewModelProvider)
          .put("com.sellavo.play.ui.accessrecord.AccessRecordViewModel", (zg.a_2) accessRecordViewModelProvider)
          .put("com.sellavo.play.ui.settings.account.AccountSecurityViewModel", (zg.a_2) accountSecurityViewModelProvider)
          .put("com.sellavo.play.ui.browser.ActionViewModel", (zg.a_2) actionViewModelProvider)
          .put("com.sellavo.play.ui.category.AllCategoryViewModel", (zg.a_2) allCategoryViewModelProvider)
          .put("com.sellavo.play.ui.share.AppShareViewModel", (zg.a_2) appShareViewModelProvider)
          .put("com.sellavo.play.AppViewModel", (zg.a_2) appViewModelProvider)
          .put("com.sellavo.play.ui.settings.assistant.AssistantViewModel", (zg.a_2) assistantViewModelProvider)
          .put("com.sellavo.play.ui.user.attention.firm.AttentionFirmViewModel", (zg.a_2) attentionFirmViewModelProvider)
          .put("com.sellavo.play.ui.user.attention.game.AttentionGameViewModel", (zg.a_2) attentionGameViewModelProvider)
          .put("com.sellavo.play.ui.user.attention.user.AttentionUserViewModel", (zg.a_2) attentionUserViewModelProvider)
          .put("com.sellavo.play.view.attention.AttentionViewModel", (zg.a_2) attentionViewModelProvider)
          .put("com.sellavo.play.ui.user.popcorn.auth.AuthViewModel", (zg.a_2) authViewModelProvider)
          .put("com.sellavo.play.ui.user.bindphone.BindPhoneViewModel", (zg.a_2) bindPhoneViewModelProvider)
          .put("com.sellavo.play.ui.blacklist.BlackListViewModel", (zg.a_2) blackListViewModelProvider)
          .put("com.sellavo.play.ui.like.CaiViewModel", (zg.a_2) caiViewModelProvider)
          .put("com.sellavo.play.ui.category.config.page.CategoryConfigFragmentViewModel", (zg.a_2) categoryConfigFragmentViewModelProvider)
          .put("com.sellavo.play.ui.category.config.CategoryConfigViewModel", (zg.a_2) categoryConfigViewModelProvider)
          .put("com.sellavo.play.ui.category.detail.CategoryDetailViewModel", (zg.a_2) categoryDetailViewModelProvider)
          .put("com.sellavo.play.ui.settings.account.close.CloseAccountViewModel", (zg.a_2) closeAccountViewModelProvider)
          .put("com.sellavo.play.view.collection.CollectViewModel", (zg.a_2) collectViewModelProvider)
          .put("com.sellavo.play.ui.user.collection.CollectionViewModel", (zg.a_2) collectionViewModelProvider)
          .put("com.sellavo.play.ui.index.coming.ComingViewModel", (zg.a_2) comingViewModelProvider)
          .put("com.sellavo.play.ui.game.comment.CommentEditorViewModel", (zg.a_2) commentEditorViewModelProvider)
          .put("com.sellavo.play.view.comment.CommentViewModel", (zg.a_2) commentViewModelProvider)
          .put("com.sellavo.play.ui.settings.device.DeviceViewModel", (zg.a_2) deviceViewModelProvider)
          .put("com.sellavo.play.ui.discover.DiscoverViewModel", (zg.a_2) discoverViewModelProvider)
          .put("com.sellavo.play.ui.settings.download.log.DownloadLogViewModel", (zg.a_2) downloadLogViewModelProvider)
          .put("com.sellavo.play.ui.mygame.download.DownloadViewModel", (zg.a_2) downloadViewModelProvider)
          .put("com.sellavo.play.ui.drafts.DraftsViewModel", (zg.a_2) draftsViewModelProvider)
          .put("com.sellavo.play.ui.order.drawback.DrawbackViewModel", (zg.a_2) drawbackViewModelProvider)
          .put("com.sellavo.play.ui.home.dynamic.DynamicPageViewModel", (zg.a_2) dynamicPageViewModelProvider)
          .put("com.sellavo.play.ui.user.fans.FansViewModel", (zg.a_2) fansViewModelProvider)
          .put("com.sellavo.play.ui.feedback.detail.FeedbackDetailViewModel", (zg.a_2) feedbackDetailViewModelProvider)
          .put("com.sellavo.play.ui.feedback.record.FeedbackRecordViewModel", (zg.a_2) feedbackRecordViewModelProvider)
          .put("com.sellavo.play.ui.feedback.FeedbackViewModel", (zg.a_2) feedbackViewModelProvider)
          .put("com.sellavo.play.ui.firm.fans.FirmFansViewModel", (zg.a_2) firmFansViewModelProvider)
          .put("com.sellavo.play.ui.firm.home.FirmGameViewModel", (zg.a_2) firmGameViewModelProvider)
          .put("com.sellavo.play.ui.firm.home.FirmHomeViewModel", (zg.a_2) firmHomeViewModelProvider)
          .put("com.sellavo.play.ui.game.commentdetail.GameCommentDetailViewModel", (zg.a_2) gameCommentDetailViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.comment.GameCommentViewModel", (zg.a_2) gameCommentViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.GameDetailViewModel", (zg.a_2) gameDetailViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.info.bigevent.GameEventViewModel", (zg.a_2) gameEventViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.info.GameInfoViewModel", (zg.a_2) gameInfoViewModelProvider)
          .put("com.sellavo.play.GameUpgradeViewModel", (zg.a_2) gameUpgradeViewModelProvider)
          .put("com.sellavo.play.ui.message.game.GameViewModel", (zg.a_2) gameViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.weal.GameWealViewModel", (zg.a_2) gameWealViewModelProvider)
          .put("com.sellavo.play.ui.guessLike.GuessLikeViewModel", (zg.a_2) guessLikeViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.info.history.HistoryItemViewModel", (zg.a_2) historyItemViewModelProvider)
          .put("com.sellavo.play.ui.home.about.HomeAboutViewModel", (zg.a_2) homeAboutViewModelProvider)
          .put("com.sellavo.play.ui.home.game.HomeGameViewModel", (zg.a_2) homeGameViewModelProvider)
          .put("com.sellavo.play.ui.home.HomeViewModel", (zg.a_2) homeViewModelProvider)
          .put("com.sellavo.play.ui.mygame.ignored.IgnoredViewModel", (zg.a_2) ignoredViewModelProvider)
          .put("com.sellavo.play.ui.index.IndexViewModel", (zg.a_2) indexViewModelProvider)
          .put("com.sellavo.play.ui.mygame.installed.InstalledViewModel", (zg.a_2) installedViewModelProvider)
          .put("com.sellavo.play.ui.message.interaction.InteractionViewModel", (zg.a_2) interactionViewModelProvider)
          .put("com.sellavo.play.ui.like.LikeViewModel", (zg.a_2) likeViewModelProvider)
          .put("com.sellavo.play.ui.login.LoginViewModel", (zg.a_2) loginViewModelProvider)
          .put("com.sellavo.play.ui.user.collection.action.MCActionViewModel", (zg.a_2) mcActionViewModelProvider)
          .put("com.sellavo.play.ui.user.collection.game.MCGameViewModel", (zg.a_2) mcGameViewModelProvider)
          .put("com.sellavo.play.ui.main.MainViewModel", (zg.a_2) mainViewModelProvider)
          .put("com.sellavo.play.ui.message.MessageViewModel", (zg.a_2) messageViewModelProvider)
          .put("com.sellavo.play.ui.message.interaction.attention.MsgAttentionViewModel", (zg.a_2) msgAttentionViewModelProvider)
          .put("com.sellavo.play.ui.message.interaction.like.MsgLikeViewModel", (zg.a_2) msgLikeViewModelProvider)
          .put("com.sellavo.play.ui.message.interaction.reply.MsgReplyViewModel", (zg.a_2) msgReplyViewModelProvider)
          .put("com.sellavo.play.ui.user.comment.MyCommentViewModel", (zg.a_2) myCommentViewModelProvider)
          .put("com.sellavo.play.ui.mygame.MyGameViewModel", (zg.a_2) myGameViewModelProvider)
          .put("com.sellavo.play.ui.mine.MyViewModel", (zg.a_2) myViewModelProvider)
          .put("com.sellavo.play.ui.user.nickname.NicknameViewModel", (zg.a_2) nicknameViewModelProvider)
          .put("com.sellavo.play.ui.order.detail.OrderDetailViewModel", (zg.a_2) orderDetailViewModelProvider)
          .put("com.sellavo.play.ui.order.list.OrderListViewModel", (zg.a_2) orderListViewModelProvider)
          .put("com.sellavo.play.ui.user.popcorn.PopcornViewModel", (zg.a_2) popcornViewModelProvider)
          .put("com.sellavo.play.ui.index.ranklist.RankTabViewModel", (zg.a_2) rankTabViewModelProvider)
          .put("com.sellavo.play.ui.index.ranklist.RankViewModel", (zg.a_2) rankViewModelProvider)
          .put("com.sellavo.play.ui.user.realname.RealNameViewModel", (zg.a_2) realNameViewModelProvider)
          .put("com.sellavo.play.ui.index.recent.RecentViewModel", (zg.a_2) recentViewModelProvider)
          .put("com.sellavo.play.ui.index.recommend.RecommendViewModel", (zg.a_2) recommendViewModelProvider)
          .put("com.sellavo.play.ui.user.country.RegionViewModel", (zg.a_2) regionViewModelProvider)
          .put("com.sellavo.play.ui.report.comment.ReportCommentViewModel", (zg.a_2) reportCommentViewModelProvider)
          .put("com.sellavo.play.ui.report.game.ReportGameViewModel", (zg.a_2) reportGameViewModelProvider)
          .put("com.sellavo.play.ui.report.user.ReportUserViewModel", (zg.a_2) reportUserViewModelProvider)
          .put("com.sellavo.play.ui.search.result.firm.SearchFirmViewModel", (zg.a_2) searchFirmViewModelProvider)
          .put("com.sellavo.play.ui.search.result.game.SearchGameViewModel", (zg.a_2) searchGameViewModelProvider)
          .put("com.sellavo.play.ui.search.result.SearchResultViewModel", (zg.a_2) searchResultViewModelProvider)
          .put("com.sellavo.play.ui.search.result.user.SearchUserViewModel", (zg.a_2) searchUserViewModelProvider)
          .put("com.sellavo.play.ui.search.SearchViewModel", (zg.a_2) searchViewModelProvider)
          .put("com.sellavo.play.ui.settings.dark.SettingsDarkViewModel", (zg.a_2) settingsDarkViewModelProvider)
          .put("com.sellavo.play.ui.settings.download.SettingsDownloadViewModel", (zg.a_2) settingsDownloadViewModelProvider)
          .put("com.sellavo.play.ui.settings.general.SettingsGeneralViewModel", (zg.a_2) settingsGeneralViewModelProvider)
          .put("com.sellavo.play.ui.settings.message.SettingsMessageViewModel", (zg.a_2) settingsMessageViewModelProvider)
          .put("com.sellavo.play.ui.settings.privacy.SettingsPrivacyViewModel", (zg.a_2) settingsPrivacyViewModelProvider)
          .put("com.sellavo.play.ui.settings.video.SettingsVideoViewModel", (zg.a_2) settingsVideoViewModelProvider)
          .put("com.sellavo.play.ui.settings.SettingsViewModel", (zg.a_2) settingsViewModelProvider)
          .put("com.sellavo.play.ui.user.signature.SignatureViewModel", (zg.a_2) signatureViewModelProvider)
          .put("com.sellavo.play.ui.splash.SplashViewModel", (zg.a_2) splashViewModelProvider)
          .put("com.sellavo.play.ui.mygame.subscribe.SubscribeTabViewModel", (zg.a_2) subscribeTabViewModelProvider)
          .put("com.sellavo.play.ui.mygame.subscribe.SubscribeViewModel", (zg.a_2) subscribeViewModelProvider)
          .put("com.sellavo.play.ui.message.system.SystemViewModel", (zg.a_2) systemViewModelProvider)
          .put("com.sellavo.play.ui.settings.testconfig.TestViewModel", (zg.a_2) testViewModelProvider)
          .put("com.sellavo.play.ui.user.popcorn.transfer.TransferViewModel", (zg.a_2) transferViewModelProvider)
          .put("com.sellavo.play.ui.mygame.upgrade.UpgradeViewModel", (zg.a_2) upgradeViewModelProvider)
          .put("com.sellavo.play.ui.game.urge.UrgeViewModel", (zg.a_2) urgeViewModelProvider)
          .put("com.sellavo.play.ui.user.userinfo.UserInfoViewModel", (zg.a_2) userInfoViewModelProvider)
          .put("com.sellavo.play.ui.visitor.detail.VisitorDetailViewModel", (zg.a_2) visitorDetailViewModelProvider)
          .put("com.sellavo.play.ui.visitor.recommend.VisitorRecommendViewModel", (zg.a_2) visitorRecommendViewModelProvider)
          .build();
    }

    /**
     * The ViewModel counterpart of SingletonSwitchingProvider. Cases read repository providers
     * from singletonCImpl at construction time, so every ViewModel built here gets repositories
     * from the one application graph.
     */
    private static final class ViewModelSwitchingProvider<T> implements zg.a_2<T> {
      private final AppSingletonComponent singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      ViewModelSwitchingProvider(AppSingletonComponent singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Handles ids 0 to 99, one case per ViewModel, in the same alphabetical order as the keys in
       * getHiltViewModelMap. Every id in this range has a case, so the default is hit only by ids
       * that get() routes here from outside the range, such as negative ones. The (T) casts are
       * unchecked under erasure. If a case returned the wrong class for its id, nothing would fail
       * in this method, and the mistake would only show where the caller uses the object.
       */
      @SuppressWarnings("unchecked")
      private T createViewModelsGroupOne() {
        switch (id) {
          case 0: // com.gallavo.play.ui.accessrecord.ARActionViewModel
            return (T) new ARActionViewModel(singletonCImpl.localRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 1: // com.sellavo.play.ui.accessrecord.ARGameViewModel
            return (T) new ARGameViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 2: // com.sellavo.play.ui.accessrecord.AccessRecordViewModel
            return (T) new AccessRecordViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 3: // com.sellavo.play.ui.settings.account.AccountSecurityViewModel
            return (T) new AccountSecurityViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 4: // com.sellavo.play.ui.browser.ActionViewModel
            return (T) new ActionViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get());

          case 5: // com.sellavo.play.ui.category.AllCategoryViewModel
            return (T) new AllCategoryViewModel(singletonCImpl.categoryRepositoryProvider.get());

          case 6: // com.sellavo.play.ui.share.AppShareViewModel
            // Takes no dependencies, like ids 7, 12, 16, 21, 25, 45, 54, 56, 57, 67, 84, 87, 88,
            // 92, 97 and 99.
            return (T) new AppShareViewModel();

          case 7: // com.sellavo.play.AppViewModel
            return (T) new AppViewModel();

          case 8: // com.sellavo.play.ui.settings.assistant.AssistantViewModel
            return (T) new AssistantViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 9: // com.sellavo.play.ui.user.attention.firm.AttentionFirmViewModel
            return (T) new AttentionFirmViewModel(singletonCImpl.userRepositoryProvider.get());

          case 10: // com.sellavo.play.ui.user.attention.game.AttentionGameViewModel
            return (T) new AttentionGameViewModel(singletonCImpl.userRepositoryProvider.get());

          case 11: // com.sellavo.play.ui.user.attention.user.AttentionUserViewModel
            return (T) new AttentionUserViewModel(singletonCImpl.userRepositoryProvider.get());

          case 12: // com.sellavo.play.view.attention.AttentionViewModel
            return (T) new AttentionViewModel();

          case 13: // com.sellavo.play.ui.user.popcorn.auth.AuthViewModel
            // loginRepositoryProvider supplies a PopcornRepository here, not a LoginRepository.
            return (T) new AuthViewModel(singletonCImpl.loginRepositoryProvider.get());

          case 14: // com.sellavo.play.ui.user.bindphone.BindPhoneViewModel
            return (T) new BindPhoneViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 15: // com.sellavo.play.ui.blacklist.BlackListViewModel
            return (T) new BlackListViewModel(singletonCImpl.userRepositoryProvider.get());

          case 16: // com.sellavo.play.ui.like.CaiViewModel
            return (T) new CaiViewModel();

          case 17: // com.sellavo.play.ui.category.config.page.CategoryConfigFragmentViewModel
            return (T) new CategoryConfigFragmentViewModel(singletonCImpl.categoryRepositoryProvider.get());

          case 18: // com.sellavo.play.ui.category.config.CategoryConfigViewModel
            return (T) new CategoryConfigViewModel(singletonCImpl.categoryRepositoryProvider.get());

          case 19: // com.sellavo.play.ui.category.detail.CategoryDetailViewModel
            return (T) new CategoryDetailViewModel(singletonCImpl.categoryRepositoryProvider.get());

          case 20: // com.sellavo.play.ui.settings.account.close.CloseAccountViewModel
            // The second argument is the LoginRepository held by settingsRepositoryProvider.
            return (T) new CloseAccountViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.settingsRepositoryProvider.get());

          case 21: // com.sellavo.play.view.collection.CollectViewModel
            return (T) new CollectViewModel();

          case 22: // com.sellavo.play.ui.user.collection.CollectionViewModel
            return (T) new CollectionViewModel(singletonCImpl.userRepositoryProvider.get());

          case 23: // com.sellavo.play.ui.index.coming.ComingViewModel
            // rankRepositoryProvider supplies an IndexRepository. Ids 73, 74, 77 and 105 take the
            // same one.
            return (T) new ComingViewModel(singletonCImpl.rankRepositoryProvider.get());

          case 24: // com.sellavo.play.ui.game.comment.CommentEditorViewModel
            return (T) new CommentEditorViewModel(singletonCImpl.commentRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 25: // com.sellavo.play.view.comment.CommentViewModel
            return (T) new CommentViewModel();

          case 26: // com.sellavo.play.ui.settings.device.DeviceViewModel
            return (T) new DeviceViewModel(singletonCImpl.userRepositoryProvider.get());

          case 27: // com.sellavo.play.ui.discover.DiscoverViewModel
            return (T) new DiscoverViewModel(singletonCImpl.categoryRepositoryProvider.get());

          case 28: // com.sellavo.play.ui.settings.download.log.DownloadLogViewModel
            return (T) new DownloadLogViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 29: // com.sellavo.play.ui.mygame.download.DownloadViewModel
            return (T) new DownloadViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 30: // com.sellavo.play.ui.drafts.DraftsViewModel
            return (T) new DraftsViewModel(singletonCImpl.localRepositoryProvider.get());

          case 31: // com.sellavo.play.ui.order.drawback.DrawbackViewModel
            return (T) new DrawbackViewModel(singletonCImpl.userRepositoryProvider.get());

          case 32: // com.sellavo.play.ui.home.dynamic.DynamicPageViewModel
            return (T) new DynamicPageViewModel(singletonCImpl.commentRepositoryProvider.get());

          case 33: // com.sellavo.play.ui.user.fans.FansViewModel
            return (T) new FansViewModel(singletonCImpl.userRepositoryProvider.get());

          case 34: // com.sellavo.play.ui.feedback.detail.FeedbackDetailViewModel
            return (T) new FeedbackDetailViewModel(singletonCImpl.feedbackRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 35: // com.sellavo.play.ui.feedback.record.FeedbackRecordViewModel
            return (T) new FeedbackRecordViewModel(singletonCImpl.feedbackRepositoryProvider.get());

          case 36: // com.sellavo.play.ui.feedback.FeedbackViewModel
            return (T) new FeedbackViewModel(singletonCImpl.feedbackRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 37: // com.sellavo.play.ui.firm.fans.FirmFansViewModel
            return (T) new FirmFansViewModel(singletonCImpl.firmRepositoryProvider.get());

          case 38: // com.sellavo.play.ui.firm.home.FirmGameViewModel
            return (T) new FirmGameViewModel(singletonCImpl.firmRepositoryProvider.get());

          case 39: // com.sellavo.play.ui.firm.home.FirmHomeViewModel
            // userInfoRepositoryProvider supplies a UserActionRepository. Ids 42, 52, 86, 95 and
            // 104 take it too.
            return (T) new FirmHomeViewModel(singletonCImpl.userInfoRepositoryProvider.get(), singletonCImpl.firmRepositoryProvider.get());

          case 40: // com.sellavo.play.ui.game.commentdetail.GameCommentDetailViewModel
            return (T) new GameCommentDetailViewModel(singletonCImpl.commentRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 41: // com.sellavo.play.ui.game.detail.comment.GameCommentViewModel
            return (T) new GameCommentViewModel(singletonCImpl.commentRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get());

          case 42: // com.sellavo.play.ui.game.detail.GameDetailViewModel
            // One of four ViewModels that take four repositories, along with ids 77, 86 and 95.
            // Each get() calls all four singleton providers.
            return (T) new GameDetailViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.commentRepositoryProvider.get(), singletonCImpl.userInfoRepositoryProvider.get());

          case 43: // com.sellavo.play.ui.game.detail.info.bigevent.GameEventViewModel
            return (T) new GameEventViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 44: // com.sellavo.play.ui.game.detail.info.GameInfoViewModel
            return (T) new GameInfoViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.commentRepositoryProvider.get());

          case 45: // com.sellavo.play.GameUpgradeViewModel
            return (T) new GameUpgradeViewModel();

          case 46: // com.sellavo.play.ui.message.game.GameViewModel
            return (T) new GameViewModel(singletonCImpl.messageRepositoryProvider.get());

          case 47: // com.sellavo.play.ui.game.detail.weal.GameWealViewModel
            return (T) new GameWealViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 48: // com.sellavo.play.ui.guessLike.GuessLikeViewModel
            return (T) new GuessLikeViewModel(singletonCImpl.userRepositoryProvider.get());

          case 49: // com.sellavo.play.ui.game.detail.info.history.HistoryItemViewModel
            return (T) new HistoryItemViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 50: // com.sellavo.play.ui.home.about.HomeAboutViewModel
            return (T) new HomeAboutViewModel(singletonCImpl.userRepositoryProvider.get());

          case 51: // com.sellavo.play.ui.home.game.HomeGameViewModel
            return (T) new HomeGameViewModel(singletonCImpl.userRepositoryProvider.get());

          case 52: // com.sellavo.play.ui.home.HomeViewModel
            return (T) new HomeViewModel(singletonCImpl.userInfoRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 53: // com.sellavo.play.ui.mygame.ignored.IgnoredViewModel
            return (T) new IgnoredViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 54: // com.sellavo.play.ui.index.IndexViewModel
            return (T) new IndexViewModel();

          case 55: // com.sellavo.play.ui.mygame.installed.InstalledViewModel
            return (T) new InstalledViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 56: // com.sellavo.play.ui.message.interaction.InteractionViewModel
            return (T) new InteractionViewModel();

          case 57: // com.sellavo.play.ui.like.LikeViewModel
            return (T) new LikeViewModel();

          case 58: // com.sellavo.play.ui.login.LoginViewModel
            // settingsRepositoryProvider supplies the LoginRepository this ViewModel receives.
            return (T) new LoginViewModel(singletonCImpl.settingsRepositoryProvider.get());

          case 59: // com.sellavo.play.ui.user.collection.action.MCActionViewModel
            return (T) new MCActionViewModel(singletonCImpl.userRepositoryProvider.get());

          case 60: // com.sellavo.play.ui.user.collection.game.MCGameViewModel
            return (T) new MCGameViewModel(singletonCImpl.userRepositoryProvider.get());

          case 61: // com.sellavo.play.ui.main.MainViewModel
            return (T) new MainViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.messageRepositoryProvider.get());

          case 62: // com.sellavo.play.ui.message.MessageViewModel
            return (T) new MessageViewModel(singletonCImpl.messageRepositoryProvider.get());

          case 63: // com.sellavo.play.ui.message.interaction.attention.MsgAttentionViewModel
            return (T) new MsgAttentionViewModel(singletonCImpl.messageRepositoryProvider.get());

          case 64: // com.sellavo.play.ui.message.interaction.like.MsgLikeViewModel
            return (T) new MsgLikeViewModel(singletonCImpl.messageRepositoryProvider.get());

          case 65: // com.sellavo.play.ui.message.interaction.reply.MsgReplyViewModel
            return (T) new MsgReplyViewModel(singletonCImpl.messageRepositoryProvider.get());

          case 66: // com.sellavo.play.ui.user.comment.MyCommentViewModel
            return (T) new MyCommentViewModel(singletonCImpl.commentRepositoryProvider.get());

          case 67: // com.sellavo.play.ui.mygame.MyGameViewModel
            return (T) new MyGameViewModel();

          case 68: // com.sellavo.play.ui.mine.MyViewModel
            return (T) new MyViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.feedbackRepositoryProvider.get());

          case 69: // com.sellavo.play.ui.user.nickname.NicknameViewModel
            return (T) new NicknameViewModel(singletonCImpl.userRepositoryProvider.get());

          case 70: // com.sellavo.play.ui.order.detail.OrderDetailViewModel
            return (T) new OrderDetailViewModel(singletonCImpl.userRepositoryProvider.get());

          case 71: // com.sellavo.play.ui.order.list.OrderListViewModel
            return (T) new OrderListViewModel(singletonCImpl.userRepositoryProvider.get());

          case 72: // com.sellavo.play.ui.user.popcorn.PopcornViewModel
            return (T) new PopcornViewModel(singletonCImpl.loginRepositoryProvider.get());

          case 73: // com.sellavo.play.ui.index.ranklist.RankTabViewModel
            return (T) new RankTabViewModel(singletonCImpl.rankRepositoryProvider.get());

          case 74: // com.sellavo.play.ui.index.ranklist.RankViewModel
            return (T) new RankViewModel(singletonCImpl.rankRepositoryProvider.get());

          case 75: // com.sellavo.play.ui.user.realname.RealNameViewModel
            return (T) new RealNameViewModel(singletonCImpl.userRepositoryProvider.get());

          case 76: // com.sellavo.play.ui.index.recent.RecentViewModel
            // The third argument, from loginRepositoryProvider, is a PopcornRepository.
            return (T) new RecentViewModel(singletonCImpl.localRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.loginRepositoryProvider.get());

          case 77: // com.sellavo.play.ui.index.recommend.RecommendViewModel
            return (T) new RecommendViewModel(singletonCImpl.rankRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 78: // com.sellavo.play.ui.user.country.RegionViewModel
            return (T) new RegionViewModel(singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 79: // com.sellavo.play.ui.report.comment.ReportCommentViewModel
            return (T) new ReportCommentViewModel(singletonCImpl.reportRepositoryProvider.get());

          case 80: // com.sellavo.play.ui.report.game.ReportGameViewModel
            return (T) new ReportGameViewModel(singletonCImpl.reportRepositoryProvider.get());

          case 81: // com.sellavo.play.ui.report.user.ReportUserViewModel
            return (T) new ReportUserViewModel(singletonCImpl.reportRepositoryProvider.get());

          case 82: // com.sellavo.play.ui.search.result.firm.SearchFirmViewModel
            return (T) new SearchFirmViewModel(singletonCImpl.searchRepositoryProvider.get());

          case 83: // com.sellavo.play.ui.search.result.game.SearchGameViewModel
            return (T) new SearchGameViewModel(singletonCImpl.searchRepositoryProvider.get());

          case 84: // com.sellavo.play.ui.search.result.SearchResultViewModel
            return (T) new SearchResultViewModel();

          case 85: // com.sellavo.play.ui.search.result.user.SearchUserViewModel
            return (T) new SearchUserViewModel(singletonCImpl.searchRepositoryProvider.get());

          case 86: // com.sellavo.play.ui.search.SearchViewModel
            return (T) new SearchViewModel(singletonCImpl.searchRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.userInfoRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 87: // com.sellavo.play.ui.settings.dark.SettingsDarkViewModel
            return (T) new SettingsDarkViewModel();

          case 88: // com.sellavo.play.ui.settings.download.SettingsDownloadViewModel
            return (T) new SettingsDownloadViewModel();

          case 89: // com.sellavo.play.ui.settings.general.SettingsGeneralViewModel
            return (T) new SettingsGeneralViewModel(singletonCImpl.userRepositoryProvider.get());

          case 90: // com.sellavo.play.ui.settings.message.SettingsMessageViewModel
            return (T) new SettingsMessageViewModel(singletonCImpl.messageRepositoryProvider.get());

          case 91: // com.sellavo.play.ui.settings.privacy.SettingsPrivacyViewModel
            return (T) new SettingsPrivacyViewModel(singletonCImpl.userRepositoryProvider.get());

          case 92: // com.sellavo.play.ui.settings.video.SettingsVideoViewModel
            return (T) new SettingsVideoViewModel();

          case 93: // com.sellavo.play.ui.settings.SettingsViewModel
            return (T) new SettingsViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.settingsRepositoryProvider.get());

          case 94: // com.sellavo.play.ui.user.signature.SignatureViewModel
            return (T) new SignatureViewModel(singletonCImpl.userRepositoryProvider.get());

          case 95: // com.sellavo.play.ui.splash.SplashViewModel
            return (T) new SplashViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.userInfoRepositoryProvider.get());

          case 96: // com.sellavo.play.ui.mygame.subscribe.SubscribeTabViewModel
            return (T) new SubscribeTabViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 97: // com.sellavo.play.ui.mygame.subscribe.SubscribeViewModel
            return (T) new SubscribeViewModel();

          case 98: // com.sellavo.play.ui.message.system.SystemViewModel
            return (T) new SystemViewModel(singletonCImpl.messageRepositoryProvider.get());

          case 99: // com.sellavo.play.ui.settings.testconfig.TestViewModel
            return (T) new TestViewModel();

          // Unreachable for ids 0 to 99, since each has a case. Only ids that get() routes here
          // from outside that range end up here.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Handles ids 100 to 105. get() also routes ids 106 to 199 here, and those fall to the
       * default. A new ViewModel that sorts after VisitorRecommendViewModel would take id 106. It
       * needs a case here, a field, an assignment in initialize2, an entry in getHiltViewModelMap
       * and a key provider in getViewModelClassNames. The ids follow the alphabetical order of the
       * map keys. To keep that order, a name that sorts earlier renumbers every later id, and each
       * renumbered id has to change in its initialize method and its switch at the same time.
       */
      @SuppressWarnings("unchecked")
      private T createViewModelsGroupTwo() {
        switch (id) {
          case 100: // com.sellavo.play.ui.user.popcorn.transfer.TransferViewModel
            return (T) new TransferViewModel(singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 101: // com.sellavo.play.ui.mygame.upgrade.UpgradeViewModel
            return (T) new UpgradeViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 102: // com.sellavo.play.ui.game.urge.UrgeViewModel
            return (T) new UrgeViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 103: // com.sellavo.play.ui.user.userinfo.UserInfoViewModel
            return (T) new UserInfoViewModel(singletonCImpl.userRepositoryProvider.get());

          case 104: // com.sellavo.play.ui.visitor.detail.VisitorDetailViewModel
            return (T) new VisitorDetailViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.userInfoRepositoryProvider.get());

          case 105: // com.sellavo.play.ui.visitor.recommend.VisitorRecommendViewModel
            return (T) new VisitorRecommendViewModel(singletonCImpl.rankRepositoryProvider.get());

          // Reached for ids 106 to 199, which get() routes here but which have no case.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Routes on the hundreds of id. Ids 0 to 99 go to createViewModelsGroupOne and 100 to 199 go
       * to createViewModelsGroupTwo. For example, id 103 gives 103 / 100 = 1 and builds
       * UserInfoViewModel, while id 250 gives 2 and throws AssertionError here. Java integer
       * division truncates toward zero, so a negative id such as -5 gives 0. It lands in group one
       * and is rejected by that switch's default, not by this one. Every call constructs a new
       * ViewModel: nothing in this provider keeps the result, and the field that holds it was
       * stored without any wrapper.
       */
      @Override
      public T get() {
        // ids are split into groups of one hundred
        switch (id / 100) {
          case 0:
            return createViewModelsGroupOne();
          case 1:
            return createViewModelsGroupTwo();
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per ActivityCBuilder.build(). Every inject method in this class is empty, so none
   * of these activities has fields set from here. The working services are getViewModelFactory,
   * getViewModelClassNames and fragmentComponentBuilder.
   */
  private static final class ActivityCImpl extends BaseUiComponents {
    private final ActivityCImpl activityCImpl = this;

    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private ActivityCImpl(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Empty, like every inject method in this class. An activity given an injected field would
     * need assignments here.
     */
    @Override
    public void injectCategoryConfigActivity(CategoryConfigActivity activity) {
    }

    @Override
    public void injectSettingsDownloadActivity(SettingsDownloadActivity activity) {
    }

    @Override
    public void injectVisitorDetailActivity(VisitorDetailActivity activity) {
    }

    @Override
    public void injectVideoPlayActivity(VideoPlayActivity activity) {
    }

    @Override
    public void injectAllCategoryActivity(AllCategoryActivity activity) {
    }

    @Override
    public void injectPayResultActivity(PayResultActivity activity) {
    }

    @Override
    public void injectSettingsDarkActivity(SettingsDarkActivity activity) {
    }

    @Override
    public void injectRankActivity(RankActivity activity) {
    }

    @Override
    public void injectTestLifecycleActivity(TestLifecycleActivity activity) {
    }

    @Override
    public void injectFeedbackRecordActivity(FeedbackRecordActivity activity) {
    }

    @Override
    public void injectPopcornActivity(PopcornActivity activity) {
    }

    @Override
    public void injectRealNameActivity(RealNameActivity activity) {
    }

    @Override
    public void injectDraftsActivity(DraftsActivity activity) {
    }

    @Override
    public void injectActionActivity(ActionActivity activity) {
    }

    @Override
    public void injectCategoryDetailActivity(CategoryDetailActivity activity) {
    }

    @Override
    public void injectGuessLikeActivity(GuessLikeActivity activity) {
    }

    @Override
    public void injectMiniGameBrowserActivity(MiniGameBrowserActivity activity) {
    }

    @Override
    public void injectTestPermissionActivity(TestPermissionActivity activity) {
    }

    @Override
    public void injectLoginAuthActivity(LoginAuthActivity activity) {
    }

    @Override
    public void injectTransferActivity(TransferActivity activity) {
    }

    @Override
    public void injectSettingsMessageActivity(SettingsMessageActivity activity) {
    }

    @Override
    public void injectDrawbackActivity(DrawbackActivity activity) {
    }

    @Override
    public void injectGameCommentDetailActivity(GameCommentDetailActivity activity) {
    }

    @Override
    public void injectOrderListActivity(OrderListActivity activity) {
    }

    @Override
    public void injectBrowserActivity(BrowserActivity activity) {
    }

    @Override
    public void injectBindPhoneActivity(BindPhoneActivity activity) {
    }

    /**
     * Creates a new ViewModelCBuilder and a new name set on every call. No SavedStateHandle is
     * given here, so a(...) on the builder must be called before build(). Each build then gives a
     * new ViewModelCImpl with its own 106 providers, while the repositories they read come from
     * the one AppSingletonComponent.
     */
    @Override
    public cg.a_2.c_2 getViewModelFactory() {
      return cg.b_2.a(getViewModelClassNames(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void injectRecentActivity(RecentActivity activity) {
    }

    @Override
    public void injectMyCommentActivity(MyCommentActivity activity) {
    }

    @Override
    public void injectMyCollectionActivity(MyCollectionActivity activity) {
    }

    @Override
    public void injectOrderDetailActivity(OrderDetailActivity activity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity activity) {
    }

    @Override
    public void injectReportCommentActivity(ReportCommentActivity activity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
    }

    @Override
    public void injectSettingsLanguageActivity(SettingsLanguageActivity activity) {
    }

    @Override
    public void injectUrgeActivity(UrgeActivity activity) {
    }

    @Override
    public void injectRegionActivity(RegionActivity activity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity activity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
    }

    @Override
    public void injectFirmHomeActivity(FirmHomeActivity activity) {
    }

    @Override
    public void injectFeedbackDetailActivity(FeedbackDetailActivity activity) {
    }

    @Override
    public void injectDeviceActivity(DeviceActivity activity) {
    }

    @Override
    public void injectImageCropActivity(ImageCropActivity activity) {
    }

    @Override
    public void injectSettingsPrivacyActivity(SettingsPrivacyActivity activity) {
    }

    @Override
    public void injectFirmFansActivity(FirmFansActivity activity) {
    }

    @Override
    public void injectSettingsGeneralActivity(SettingsGeneralActivity activity) {
    }

    @Override
    public void injectReportUserActivity(ReportUserActivity activity) {
    }

    @Override
    public void injectNicknameActivity(NicknameActivity activity) {
    }

    @Override
    public void injectTestActivity(TestActivity activity) {
    }

    @Override
    public void injectReportGameActivity(ReportGameActivity activity) {
    }

    @Override
    public void injectAssistantActivity(AssistantActivity activity) {
    }

    @Override
    public void injectTestPalettaActivity(TestPalettaActivity activity) {
    }

    @Override
    public void injectBlackListActivity(BlackListActivity activity) {
    }

    @Override
    public void injectGameDetailActivity(GameDetailActivity activity) {
    }

    @Override
    public void injectCommentEditorActivity(CommentEditorActivity activity) {
    }

    @Override
    public void injectVisitorRecommendActivity(VisitorRecommendActivity activity) {
    }

    @Override
    public void injectSettingsVideoActivity(SettingsVideoActivity activity) {
    }

    @Override
    public void injectIgnoredUpgradeActivity(IgnoredUpgradeActivity activity) {
    }

    @Override
    public void injectAccessRecordActivity(AccessRecordActivity activity) {
    }

    @Override
    public void injectAuthActivity(AuthActivity activity) {
    }

    @Override
    public void injectAccountSecurityActivity(AccountSecurityActivity activity) {
    }

    @Override
    public void injectMyAttentionActivity(MyAttentionActivity activity) {
    }

    @Override
    public void injectAppShareActivity(AppShareActivity activity) {
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity activity) {
    }

    @Override
    public void injectSettingsPermissionActivity(SettingsPermissionActivity activity) {
    }

    /**
     * Each call returns a new FragmentCBuilder tied to this activity component, so fragments reach
     * the singleton graph only through their activity.
     */
    @Override
    public bg.c_2 fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectSignatureActivity(SignatureActivity activity) {
    }

    @Override
    public void injectFansActivity(FansActivity activity) {
    }

    @Override
    public void injectTestUIActivity(TestUIActivity activity) {
    }

    @Override
    public void injectPreviewActivity(PreviewActivity activity) {
    }

    @Override
    public void injectUserHomeActivity(UserHomeActivity activity) {
    }

    @Override
    public void injectMyGameActivity(MyGameActivity activity) {
    }

    /**
     * Returns the ViewModel names this activity component exposes. getViewModelFactory passes this
     * set, together with a ViewModelCBuilder, to cg.b_2.a. A new ImmutableSet is built on every
     * call, and every key provider is invoked each time.
     */
    public Set<String> getViewModelClassNames() {
      // Guava's ImmutableSet.of takes six leading elements followed by a varargs array. That is
      // why the first six names are passed one by one and the remaining one hundred go through new
      // String[]{...}, for 106 in all. ImmutableSet.of drops duplicates without error, so two key
      // providers returning the same name would quietly shrink the set. A null from any provider
      // throws NullPointerException. Entries follow the same order as getHiltViewModelMap. A
      // ViewModel added to the map needs its key provider added here as well.
      return ImmutableSet.of(actionrecord.ARActionViewModelKeyProvider.provide(),
          com.sellavo.play.ui.accessrecord.ARGameViewModelKeyProvider.provide(),
          com.sellavo.play.ui.accessrecord.AccessRecordViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.account.AccountSecurityViewModelKeyProvider.provide(),
          com.sellavo.play.ui.browser.ActionViewModelKeyProvider.provide(),
          com.sellavo.play.ui.category.AllCategoryViewModelKeyProvider.provide(),
          new String[]{com.sellavo.play.ui.share.AppShareViewModelKeyProvider.provide(),
          com.sellavo.play.AppViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.assistant.AssistantViewModelKeyProvider.provide(),
          attentionfirm.AttentionFirmViewModelKeyProvider.provide(),
          attentiongame.AttentionGameViewModelKeyProvider.provide(),
          attentionuser.AttentionUserViewModelKeyProvider.provide(),
          attention.AttentionViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.popcorn.auth.AuthViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.bindphone.BindPhoneViewModelKeyProvider.provide(),
          com.sellavo.play.ui.blacklist.BlackListViewModelKeyProvider.provide(),
          like.CaiViewModelKeyProvider.provide(),
          categorypage.CategoryConfigFragmentViewModelKeyProvider.provide(),
          com.sellavo.play.ui.category.config.CategoryConfigViewModelKeyProvider.provide(),
          com.sellavo.play.ui.category.detail.CategoryDetailViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.account.close.CloseAccountViewModelKeyProvider.provide(),
          collect.CollectViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.collection.CollectionViewModelKeyProvider.provide(),
          coming.ComingViewModelKeyProvider.provide(),
          com.sellavo.play.ui.game.comment.CommentEditorViewModelKeyProvider.provide(),
          comment.CommentViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.device.DeviceViewModelKeyProvider.provide(),
          discover.DiscoverViewModelKeyProvider.provide(),
          downloadlog.DownloadLogViewModelKeyProvider.provide(),
          ui.mygame.download.DownloadViewModelKeyProvider.provide(),
          com.sellavo.play.ui.drafts.DraftsViewModelKeyProvider.provide(),
          com.sellavo.play.ui.order.drawback.DrawbackViewModelKeyProvider.provide(),
          com.sellavo.play.ui.home.dynamic.DynamicPageViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.fans.FansViewModelKeyProvider.provide(),
          com.sellavo.play.ui.feedback.detail.FeedbackDetailViewModelKeyProvider.provide(),
          com.sellavo.play.ui.feedback.record.FeedbackRecordViewModelKeyProvider.provide(),
          com.sellavo.play.ui.feedback.FeedbackViewModelKeyProvider.provide(),
          com.sellavo.play.ui.firm.fans.FirmFansViewModelKeyProvider.provide(),
          com.sellavo.play.ui.firm.home.FirmGameViewModelKeyProvider.provide(),
          com.sellavo.play.ui.firm.home.FirmHomeViewModelKeyProvider.provide(),
          com.sellavo.play.ui.game.commentdetail.GameCommentDetailViewModelKeyProvider.provide(),
          com.sellavo.play.ui.game.detail.comment.GameCommentViewModelKeyProvider.provide(),
          com.sellavo.play.ui.game.detail.GameDetailViewModelKeyProvider.provide(),
          bigevent.GameEventViewModelKeyProvider.provide(),
          com.sellavo.play.ui.game.detail.info.GameInfoViewModelKeyProvider.provide(),
          com.sellavo.play.GameUpgradeViewModelKeyProvider.provide(),
          gamemessage.GameViewModelKeyProvider.provide(),
          com.sellavo.play.ui.game.detail.weal.GameWealViewModelKeyProvider.provide(),
          com.sellavo.play.ui.guessLike.GuessLikeViewModelKeyProvider.provide(),
          com.sellavo.play.ui.game.detail.info.history.HistoryItemViewModelKeyProvider.provide(),
          com.sellavo.play.ui.home.about.HomeAboutViewModelKeyProvider.provide(),
          com.sellavo.play.ui.home.game.HomeGameViewModelKeyProvider.provide(),
          com.sellavo.play.ui.home.HomeViewModelKeyProvider.provide(),
          com.sellavo.play.ui.mygame.ignored.IgnoredViewModelKeyProvider.provide(),
          index.IndexViewModelKeyProvider.provide(),
          installed.InstalledViewModelKeyProvider.provide(),
          app.ui.list.InteractionViewModelKeyProvider.provide(),
          like.LikeViewModelKeyProvider.provide(),
          LoginViewModelKeyProvider.provide(),
          collectionaction.MCActionViewModelKeyProvider.provide(),
          collectiongame.MCGameViewModelKeyProvider.provide(),
          com.sellavo.play.ui.main.MainViewModelKeyProvider.provide(),
          message.MessageViewModelKeyProvider.provide(),
          msgattention.MsgAttentionViewModelKeyProvider.provide(),
          msglike.MsgLikeViewModelKeyProvider.provide(),
          msgreply.MsgReplyViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.comment.MyCommentViewModelKeyProvider.provide(),
          com.sellavo.play.ui.mygame.MyGameViewModelKeyProvider.provide(),
          mine.MyViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.nickname.NicknameViewModelKeyProvider.provide(),
          com.sellavo.play.ui.order.detail.OrderDetailViewModelKeyProvider.provide(),
          com.sellavo.play.ui.order.list.OrderListViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.popcorn.PopcornViewModelKeyProvider.provide(),
          com.sellavo.play.ui.index.ranklist.RankTabViewModelKeyProvider.provide(),
          RankViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.realname.RealNameViewModelKeyProvider.provide(),
          com.sellavo.play.ui.index.recent.RecentViewModelKeyProvider.provide(),
          recommend.RecommendViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.country.RegionViewModelKeyProvider.provide(),
          com.sellavo.play.ui.report.comment.ReportCommentViewModelKeyProvider.provide(),
          com.sellavo.play.ui.report.game.ReportGameViewModelKeyProvider.provide(),
          com.sellavo.play.ui.report.user.ReportUserViewModelKeyProvider.provide(),
          searchfirm.SearchFirmViewModelKeyProvider.provide(),
          app.search.binder.SearchGameViewModelKeyProvider.provide(),
          searchresult.SearchResultViewModelKeyProvider.provide(),
          searchuser.SearchUserViewModelKeyProvider.provide(),
          com.sellavo.play.ui.search.SearchViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.dark.SettingsDarkViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.download.SettingsDownloadViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.general.SettingsGeneralViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.message.SettingsMessageViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.privacy.SettingsPrivacyViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.video.SettingsVideoViewModelKeyProvider.provide(),
          com.sellavo.play.ui.settings.SettingsViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.signature.SignatureViewModelKeyProvider.provide(),
          com.sellavo.play.ui.splash.SplashViewModelKeyProvider.provide(),
          com.sellavo.play.ui.mygame.subscribe.SubscribeTabViewModelKeyProvider.provide(),
          com.sellavo.play.ui.mygame.subscribe.SubscribeViewModelKeyProvider.provide(),
          systemmessage.SystemViewModelKeyProvider.provide(),
          TestViewModelKeyProvider.provide(),
          com.sellavo.play.ui.user.popcorn.transfer.TransferViewModelKeyProvider.provide(),
          upgrade.UpgradeViewModelKeyProvider.provide(),
          com.sellavo.play.ui.game.urge.UrgeViewModelKeyProvider.provide(),
          UserInfoViewModelKeyProvider.provide(),
          com.sellavo.play.ui.visitor.detail.VisitorDetailViewModelKeyProvider.provide(),
          com.sellavo.play.ui.visitor.recommend.VisitorRecommendViewModelKeyProvider.provide()});
    }

    @Override
    public void injectUserInfoActivity(UserInfoActivity activity) {
    }

    @Override
    public void injectCloseAccountActivity(CloseAccountActivity activity) {
    }
  }

  /**
   * One instance per FragmentCBuilder.build(). As in ActivityCImpl, every inject method is empty,
   * and the only working service is getViewModelFactory.
   */
  private static final class FragmentCImpl extends BaseUiRouteComponents {
    private final FragmentCImpl fragmentCImpl = this;

    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Empty, like every inject method in this class.
     */
    @Override
    public void injectSearchFirmFragment(SearchFirmFragment fragment) {
    }

    @Override
    public void injectLoginFragment(com.sellavo.play.ui.login.LoginFragment fragment) {
    }

    @Override
    public void injectIndexFragment(app.index.IndexFragment fragment) {
    }

    @Override
    public void injectDownloadLogDialog(DownloadLogDialog dialog) {
    }

    @Override
    public void injectMsgReplyFragment(app.fragment.MsgReplyFragment fragment) {
    }

    @Override
    public void injectAttentionFirmFragment(AttentionFirmFragment fragment) {
    }

    @Override
    public void injectDownloadFragment(DownloadFragment fragment) {
    }

    @Override
    public void injectMCActionFragment(collectionaction.MCActionFragment fragment) {
    }

    @Override
    public void injectSubscribeTabFragment(SubscribeTabFragment fragment) {
    }

    @Override
    public void injectHistoryItemDialog(HistoryItemDialog dialog) {
    }

    @Override
    public void injectARActionFragment(com.sellavo.play.ui.accessrecord.ARActionFragment fragment) {
    }

    @Override
    public void injectDiscoverFragment(app.category.data.DiscoverFragment fragment) {
    }

    @Override
    public void injectSystemMessageFragment(app.message.SystemMessageFragment fragment) {
    }

    @Override
    public void injectRankFragment(com.sellavo.play.ui.index.ranklist.RankFragment fragment) {
    }

    @Override
    public void injectGameWealFragment(GameWealFragment fragment) {
    }

    @Override
    public void injectHomeGameFragment(HomeGameFragment fragment) {
    }

    @Override
    public void injectUpgradeFragment(UpgradeFragment fragment) {
    }

    @Override
    public void injectSystemMessageListFragment(app.message.SystemMessageListFragment fragment) {
    }

    @Override
    public void injectAttentionGameFragment(AttentionGameFragment fragment) {
    }

    @Override
    public void injectLoginFormFragment(com.sellavo.play.ui.login.LoginFormFragment fragment) {
    }

    @Override
    public void injectGameMessageFragment(gamemessage.GameMessageFragment fragment) {
    }

    @Override
    public void injectSubscribeFragment(com.sellavo.play.ui.mygame.subscribe.SubscribeFragment fragment) {
    }

    @Override
    public void injectCategoryFragment(com.sellavo.play.ui.category.CategoryFragment fragment) {
    }

    @Override
    public void injectIndexTabFragment(indextab.IndexTabFragment fragment) {
    }

    @Override
    public void injectARGameFragment(com.sellavo.play.ui.accessrecord.ARGameFragment fragment) {
    }

    @Override
    public void injectGameInfoFragment(GameInfoFragment fragment) {
    }

    /**
     * Delegates to the host activity, so a fragment sees the same ViewModel name set and the same
     * singleton graph as its activity. It does not keep a factory of its own.
     */
    @Override
    public cg.a_2.c_2 getViewModelFactory() {
      return activityCImpl.getViewModelFactory();
    }

    @Override
    public void injectSearchResultFragment(SearchResultFragment fragment) {
    }

    @Override
    public void injectMsgAttentionFragment(message.MsgAttentionFragment fragment) {
    }

    @Override
    public void injectInstalledFragment(app.mygame.installed.InstalledFragment fragment) {
    }

    @Override
    public void injectAllCategoryDialog(AllCategoryDialog dialog) {
    }

    @Override
    public void injectGameEventDialog(GameEventDialog dialog) {
    }

    @Override
    public void injectCategoryConfigFragment(CategoryConfigFragment fragment) {
    }

    @Override
    public void injectRankTabFragment(RankTabFragment fragment) {
    }

    @Override
    public void injectHomeAboutFragment(HomeAboutFragment fragment) {
    }

    @Override
    public void injectGameCommentFragment(GameCommentFragment fragment) {
    }

    @Override
    public void injectDynamicPageFragment(DynamicPageFragment fragment) {
    }

    @Override
    public void injectMCGameFragment(app.mycollection.MCGameFragment fragment) {
    }

    @Override
    public void injectLoginLastFragment(LoginLastFragment fragment) {
    }

    @Override
    public void injectCategoryDetailFragment(CategoryDetailFragment fragment) {
    }

    @Override
    public void injectRecommendFragment(RecommendFragment fragment) {
    }

    @Override
    public void injectSearchGameFragment(SearchGameFragment fragment) {
    }

    @Override
    public void injectGameMessageListFragment(gamemessage.GameMessageListFragment fragment) {
    }

    @Override
    public void injectSearchUserFragment(SearchUserFragment fragment) {
    }

    @Override
    public void injectMessageFragment(app.message3.MessageFragment fragment) {
    }

    @Override
    public void injectAttentionUserFragment(AttentionUserFragment fragment) {
    }

    @Override
    public void injectHomeDynamicFragment(HomeDynamicFragment fragment) {
    }

    @Override
    public void injectMineFragment(app.mine.MineFragment fragment) {
    }

    @Override
    public void injectComingFragment(coming.ComingFragment fragment) {
    }

    @Override
    public void injectInteractionFragment(interaction.InteractionFragment fragment) {
    }

    @Override
    public void injectFirmGameFragment(FirmGameFragment fragment) {
    }

    @Override
    public void injectMsgLikeFragment(app.message4.MsgLikeFragment fragment) {
    }
  }

  /**
   * Collects the SavedStateHandle needed to build a ViewModelCImpl. A new builder comes from every
   * ActivityCImpl.getViewModelFactory call.
   */
  private static final class ViewModelCBuilder implements bg.d_2 {
    private SavedStateHandle savedStateHandle;

    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * The handle is set only through a(...), so that call has to come first. Each build() makes a
     * new ViewModelCImpl, so two builds give two independent sets of ViewModel providers over the
     * same repositories.
     */
    @Override
    public HiltViewModelFactoryComponent build() {
      fg.b_2.a(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }

    private ViewModelCBuilder(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Returns this so it can be chained into build(). Calling it again replaces the stored handle.
     */
    @Override
    public ViewModelCBuilder a(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = fg.b_2.b(savedStateHandle);
      return this;
    }
  }

  /**
   * Collects the Fragment before building a FragmentCImpl tied to one activity component.
   */
  private static final class FragmentCBuilder implements bg.c_2 {
    private Fragment fragment;

    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The fragment is set only through a(...), so that call has to come first. The Fragment
     * reaches the FragmentCImpl constructor but is not kept by it.
     */
    @Override
    public BaseUiRouteComponents build() {
      fg.b_2.a(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    private FragmentCBuilder(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Returns this so it can be chained into build(). Calling it again replaces the stored
     * fragment.
     */
    @Override
    public FragmentCBuilder a(Fragment fragment) {
      this.fragment = fg.b_2.b(fragment);
      return this;
    }
  }

  /**
   * Collects the Activity before building an ActivityCImpl under one retained component.
   */
  private static final class ActivityCBuilder implements bg.a_2 {
    private Activity activity;

    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * The activity is set only through a(...), so that call has to come first. Every build() makes
     * a separate ActivityCImpl.
     */
    @Override
    public BaseUiComponents build() {
      fg.b_2.a(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

    private ActivityCBuilder(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Returns this so it can be chained into build(). Calling it again replaces the stored
     * activity.
     */
    @Override
    public ActivityCBuilder a(Activity activity) {
      this.activity = fg.b_2.b(activity);
      return this;
    }
  }

  /**
   * Needs no input besides the singleton component. Each build() gives a new retained component
   * with its own lifecycle provider.
   */
  private static final class ActivityRetainedCBuilder implements bg.b_2 {
    private final AppSingletonComponent singletonCImpl;

    private ActivityRetainedCBuilder(AppSingletonComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BaseHiltComponents build() {
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * The only way to create the application graph. Only the application context module is set by
   * the caller; the other three are created by build().
   */
  public static final class Builder {
    private dg.a_2 applicationContextModule;

    private UtilModule utilModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    /**
     * applicationContextModule has no default and is set only by applicationProvider, so that call
     * must come before build(). utilModule, networkModule and databaseModule have no setters, so
     * the first build() always creates them with their no-argument constructors. Calling build()
     * again on the same Builder reuses those module objects but still returns a new
     * AppSingletonComponent with its own providers.
     */
    public BaseActivity build() {
      fg.b_2.a(applicationContextModule, dg.a_2.class);
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new AppSingletonComponent(applicationContextModule, utilModule, networkModule, databaseModule);
    }

    /**
     * Private, so instances come only from AppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Stores the module that case 1 of SingletonSwitchingProvider reads when building the
     * database. Returns this so the call chains into build().
     */
    public Builder applicationProvider(dg.a_2 applicationContextModule) {
      this.applicationContextModule = fg.b_2.b(applicationContextModule);
      return this;
    }
  }
}
