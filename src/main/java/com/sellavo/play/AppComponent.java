/*
 * Wires the app's objects together as a tree of dependency-injection components: an
 * application-wide root, a retained layer, one component per activity, one per fragment and one
 * per ViewModel request. Builder.build creates the root, AppSingletonComponent, which owns the
 * modules and one cached provider for each database, network and repository object. Every lower
 * component keeps references to the components above it, and its builder passes those references
 * down. Objects are built lazily: nothing is created until a provider's get() runs, and the first
 * get() on a repository pulls in its whole dependency chain. ViewModels are found by class-name
 * string in getHiltViewModelMap and built anew on each provider call, with their repositories
 * taken from the shared root. Calls go in this order: builder, applicationProvider, build, then
 * retainedComponentBuilder, activityComponentBuilder, fragmentComponentBuilder or
 * getHiltInternalFactoryFactory down the chain.
 */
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

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Public entry point of the component tree: only builder() and Builder are public, so outside code
 * reaches the nested components only through the types that Builder.build and the component
 * builders return.
 */
public final class AppComponent {
  /**
   * Each call returns a new Builder, so two builders built separately give two independent
   * AppSingletonComponent instances, each with its own cached database, HTTP client and
   * repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Application-wide component and root of the tree. It owns the four modules and nineteen cached
   * providers with ids 0 to 18. Every other component here holds a reference to this instance and
   * reads its providers directly, so all activities, fragments and ViewModels share the objects
   * cached in it.
   */
  private static final class AppSingletonComponent extends BaseActivity {
    /**
     * Yields the AppDatabase (id 1). Only case 0 reads it, so the database is first created when
     * the DatabaseRepository is first needed.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * Yields the DatabaseRepository made by LocalRepositoryFactory (id 0). ViewModels that take
     * local data, for example DraftsViewModel and ARActionViewModel, get it through this field.
     */
    private Provider<DatabaseRepository> localRepositoryProvider;

    /**
     * Yields the OkHttpClient (id 5), the first link of the network chain; it needs only
     * networkModule.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Yields the Retrofit instance (id 4), built from the cached OkHttpClient.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Yields the AppApi (id 3). Ids 2 and 6 to 18 all call this provider, so every network-backed
     * repository receives the same AppApi object.
     */
    private Provider<AppApi> apiServiceProvider;

    /**
     * Yields the CommonRepository from AccountRepositoryFactory (id 2); ViewModel cases read it
     * under the name accountRepositoryProvider.
     */
    private Provider<CommonRepository> accountRepositoryProvider;

    /**
     * GameRepository, id 6.
     */
    private Provider<GameRepository> gameRepositoryProvider;

    /**
     * UserRepository, id 7; more ViewModel cases take this repository than any other.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Yields a DiscoverRepository built by CategoryRepositoryFactory (id 8). The all-category,
     * category-config, category-detail and discover ViewModels read it.
     */
    private Provider<DiscoverRepository> categoryRepositoryProvider;

    /**
     * Yields a PopcornRepository from LoginRepositoryFactory (id 9). AuthViewModel,
     * PopcornViewModel, RecentViewModel, RecommendViewModel and TransferViewModel read it.
     */
    private Provider<PopcornRepository> loginRepositoryProvider;

    /**
     * Yields a LoginRepository from SettingsRepositoryFactory (id 10). LoginViewModel,
     * CloseAccountViewModel, RegionViewModel and SettingsViewModel read it.
     */
    private Provider<LoginRepository> settingsRepositoryProvider;

    /**
     * Yields an IndexRepository from RankRepositoryFactory (id 11). The coming, rank, rank-tab,
     * recommend and visitor-recommend ViewModels read it.
     */
    private Provider<IndexRepository> rankRepositoryProvider;

    /**
     * CommentRepository, id 12.
     */
    private Provider<CommentRepository> commentRepositoryProvider;

    /**
     * FeedbackRepository, id 13. Besides the feedback screens, MyViewModel reads it.
     */
    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    /**
     * FirmRepository, id 14.
     */
    private Provider<FirmRepository> firmRepositoryProvider;

    /**
     * Yields a UserActionRepository from UserInfoRepositoryFactory (id 15). The FirmHome,
     * GameDetail, Home, Search, Splash and VisitorDetail ViewModels read it.
     */
    private Provider<UserActionRepository> userInfoRepositoryProvider;

    /**
     * MessageRepository, id 16.
     */
    private Provider<MessageRepository> messageRepositoryProvider;

    /**
     * ReportRepository, id 17, shared by the three report ViewModels.
     */
    private Provider<ReportRepository> reportRepositoryProvider;

    /**
     * SearchRepository, id 18.
     */
    private Provider<SearchRepository> searchRepositoryProvider;

    /**
     * Self reference handed to every nested provider and builder. Static nested classes have no
     * implicit outer instance, so they need it passed explicitly.
     */
    private final AppSingletonComponent singletonCImpl = this;

    /**
     * Modules are kept as fields because providers read them only inside get(), long after the
     * constructor has run. databaseModule goes to every repository factory: ids 0, 2 and 6 to 18.
     */
    private final DatabaseModule databaseModule;

    /**
     * Read only in case 1, together with the application Context, to build the AppDatabase.
     */
    private final UtilModule utilModule;

    /**
     * Source of the application Context for case 1; Builder.build will not create this component
     * without it.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Read by cases 3, 4 and 5, the three links of the network chain.
     */
    private final NetworkModule networkModule;

    /**
     * Each singleton field gets a SingletonSwitchingProvider passed through DoubleCheck.provider, and the id
     * picks the case in SingletonSwitchingProvider.get. Assignment order here does not matter for
     * dependencies, because a provider reads the other fields only when its get() runs, not when
     * it is created. For example, localRepositoryProvider (id 0) is assigned after
     * appDatabaseProvider (id 1) but reads it only at its first get(). What does matter is that
     * every field is assigned before any get(). That holds because this instance leaves
     * Builder.build only after the constructor, and with it this method, has returned.
     */
    private void initialize(ApplicationContextModule applicationContextModuleParam, UtilModule utilModuleParam,
        NetworkModule networkModuleParam, DatabaseModule databaseModuleParam) {
      // Nothing is constructed here. DoubleCheck.provider only wraps each switching provider, so
      // the value from its first successful get() is kept and returned on every later call. If a
      // factory throws, no value is cached and the next get() tries again.
      this.appDatabaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 1));
      this.localRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 0));
      // Trace of a first gameRepositoryProvider.get(): case 6 calls apiServiceProvider.get(),
      // which runs case 3. Case 3 calls retrofitProvider.get() (case 4), which calls
      // okHttpClientProvider.get() (case 5). Each result is cached by its DoubleCheck wrapper. A
      // later userRepositoryProvider.get() therefore runs only case 7 and reuses the cached
      // AppApi.
      this.okHttpClientProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 5));
      this.retrofitProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 4));
      this.apiServiceProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 3));
      // Id 2 is assigned after 5, 4 and 3 in this list. Only the id, not the position, links a
      // field to its case in SingletonSwitchingProvider.get.
      this.accountRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 2));
      this.gameRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 6));
      this.userRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 7));
      // From here on, the ids 8 to 18 follow line order, each matching the case with the same
      // number.
      this.categoryRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 8));
      this.loginRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 9));
      this.settingsRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 10));
      this.rankRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 11));
      this.commentRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 12));
      this.feedbackRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 13));
      this.firmRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 14));
      this.userInfoRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 15));
      this.messageRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 16));
      this.reportRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 17));
      // A new singleton needs three matching edits: a field, a line here with a new id, and a case
      // with that id. A line whose id has no case fails only when its get() first runs, with
      // AssertionError.
      this.searchRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider<>(singletonCImpl, 18));
    }

    /**
     * Reached only from Builder.build, which has already replaced null util, network and database
     * modules with defaults and checked that applicationContextModule is present.
     */
    private AppSingletonComponent(ApplicationContextModule applicationContextModuleParam, UtilModule utilModuleParam,
        NetworkModule networkModuleParam, DatabaseModule databaseModuleParam) {
      // The four module fields are final and set here, before initialize, so every provider
      // created afterwards reads the modules passed to this instance.
      this.databaseModule = databaseModuleParam;
      this.utilModule = utilModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      // Last step of construction. initialize creates wrappers but calls no get(), so building the
      // component opens no database and creates no HTTP client.
      initialize(applicationContextModuleParam, utilModuleParam, networkModuleParam, databaseModuleParam);
    }

    /**
     * Empty body: the application object gets no fields set from this component.
     */
    @Override
    public void inject(KipoApp app) {
    }

    /**
     * Always an empty immutable set, returned by ImmutableSet.of() on each call.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Returns a new ActivityRetainedCBuilder on each call; every retained component built from it
     * shares this component's cached singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Maps one of ids 0 to 18 to a factory call. It keeps no instance itself: every get() calls
     * the factory again. Whether the app sees a single shared object therefore depends on what
     * DoubleCheck.provider returns around this provider in initialize, not on this class.
     */
    private static final class SingletonSwitchingProvider<T> implements Provider<T> {
      /**
       * Back reference to the owning component. get() looks up sibling providers and modules
       * through it instead of holding them, so each case reaches the DoubleCheck wrappers, not raw
       * switching providers, and dependencies stay shared.
       */
      private final AppSingletonComponent singletonCImpl;

      /**
       * Fixed at construction; it must be one of 0 to 18 for get() to return a value.
       */
      private final int id;

      SingletonSwitchingProvider(AppSingletonComponent singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The (T) casts are unchecked because of erasure. A mismatch between what a case returns and
       * the field's declared type would surface as a ClassCastException where a caller uses the
       * value, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // DatabaseRepository. Because it reads appDatabaseProvider, the first DatabaseRepository
          // request also creates the AppDatabase.
          case 0:
            return (T) LocalRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.appDatabaseProvider.get());
          // AppDatabase: takes utilModule and the Context from applicationContextModule, and
          // depends on no other provider.
          case 1:
            return (T) DatabaseFactory.provide(singletonCImpl.utilModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          // CommonRepository. It calls apiServiceProvider, so the first request here can build
          // OkHttpClient, Retrofit and AppApi before the repository itself.
          case 2:
            return (T) AccountRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          // AppApi: depends on the cached Retrofit.
          case 3:
            return (T) ApiServiceFactory.provide(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());
          // Retrofit: depends on the cached OkHttpClient.
          case 4:
            return (T) RetrofitFactory.provide(singletonCImpl.networkModule, singletonCImpl.okHttpClientProvider.get());
          // OkHttpClient: reads no other provider, so the chain ends here.
          case 5:
            return (T) OkHttpFactory.provide(singletonCImpl.networkModule);
          // Cases 6 to 18 share one shape: databaseModule plus the shared AppApi. They differ only
          // in the factory called and the repository type it yields.
          case 6:
            return (T) GameRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 7:
            return (T) UserRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 8:
            return (T) CategoryRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 9:
            return (T) LoginRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          // Case 10 builds the LoginRepository that callers read through
          // settingsRepositoryProvider.
          case 10:
            return (T) SettingsRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 11:
            return (T) RankRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 12:
            return (T) CommentRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 13:
            return (T) FeedbackRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 14:
            return (T) FirmRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 15:
            return (T) UserInfoRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 16:
            return (T) MessageRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 17:
            return (T) ReportRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          case 18:
            return (T) SearchRepositoryFactory.provide(singletonCImpl.databaseModule, singletonCImpl.apiServiceProvider.get());
          // Only an id outside 0 to 18 reaches here; initialize passes none.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Middle layer between the application component and each activity component. It keeps the
   * singleton reference and a cached ActivityRetainedLifecycle, and passes both references down to
   * the activity components it builds.
   */
  private static final class ActivityRetainedComponentImpl extends BaseHiltComponents {
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    /**
     * Parent component; handed on unchanged to ActivityCBuilder and from there to the activity,
     * fragment and ViewModel components.
     */
    private final AppSingletonComponent singletonCImpl;

    /**
     * Each ActivityRetainedCBuilder.build call ends here, so every instance has its own lifecycle
     * provider and, after first use, its own lifecycle object.
     */
    private ActivityRetainedComponentImpl(AppSingletonComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    /**
     * Only one provider exists here, id 0. It is passed through DoubleCheck.provider like the singleton
     * providers, unlike the ViewModel providers.
     */
    private void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle; later calls on the same component return the cached
      // object.
      return activityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call. Each ActivityCImpl built from it gets both parent
      // references, so its ViewModels read the same repositories as those of every other activity.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Same id dispatch as the singleton provider, but 0 is the only valid id.
     */
    private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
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
        // Any other id fails here with AssertionError when get() runs, not at construction.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Takes no argument; the static factory creates the lifecycle object without any other
        // dependency.
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * ViewModel-level component, one instance per ViewModelCBuilder.build(). It holds 106 uncached
   * providers, ids 0 to 105, exposed by class-name string through getHiltViewModelMap, and reads
   * repositories only through the singleton component.
   */
  private static final class ViewModelCImpl extends HiltViewModelFactoryComponent {
    /**
     * Fields are declared in a different order from their ids; this one, for example, is id 23.
     * The id set in initialize or initialize2 decides which ViewModel a field builds.
     */
    private Provider<ComingViewModel> comingViewModelProvider;

    private Provider<RealNameViewModel> realNameViewModelProvider;

    private Provider<CommentEditorViewModel> commentEditorViewModelProvider;

    private Provider<RecentViewModel> recentViewModelProvider;

    private Provider<CommentViewModel> commentViewModelProvider;

    private Provider<RecommendViewModel> recommendViewModelProvider;

    private Provider<DeviceViewModel> deviceViewModelProvider;

    private Provider<RegionViewModel> regionViewModelProvider;

    private Provider<DiscoverViewModel> discoverViewModelProvider;

    private Provider<ReportCommentViewModel> reportCommentViewModelProvider;

    private Provider<DownloadLogViewModel> downloadLogViewModelProvider;

    private Provider<ReportGameViewModel> reportGameViewModelProvider;

    private Provider<DownloadViewModel> downloadViewModelProvider;

    private Provider<ReportUserViewModel> reportUserViewModelProvider;

    private Provider<DraftsViewModel> draftsViewModelProvider;

    private Provider<SearchFirmViewModel> searchFirmViewModelProvider;

    private Provider<DrawbackViewModel> drawbackViewModelProvider;

    private Provider<SearchGameViewModel> searchGameViewModelProvider;

    private Provider<DynamicPageViewModel> dynamicPageViewModelProvider;

    private Provider<SearchResultViewModel> searchResultViewModelProvider;

    private Provider<FansViewModel> fansViewModelProvider;

    private Provider<SearchUserViewModel> searchUserViewModelProvider;

    private Provider<FeedbackDetailViewModel> feedbackDetailViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<FeedbackRecordViewModel> feedbackRecordViewModelProvider;

    private Provider<SettingsDarkViewModel> settingsDarkViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<SettingsDownloadViewModel> settingsDownloadViewModelProvider;

    private Provider<FirmFansViewModel> firmFansViewModelProvider;

    private Provider<SettingsGeneralViewModel> settingsGeneralViewModelProvider;

    private Provider<FirmGameViewModel> firmGameViewModelProvider;

    private Provider<SettingsMessageViewModel> settingsMessageViewModelProvider;

    private Provider<FirmHomeViewModel> firmHomeViewModelProvider;

    private Provider<SettingsPrivacyViewModel> settingsPrivacyViewModelProvider;

    private Provider<GameCommentDetailViewModel> gameCommentDetailViewModelProvider;

    private Provider<SettingsVideoViewModel> settingsVideoViewModelProvider;

    private Provider<GameCommentViewModel> gameCommentViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<GameDetailViewModel> gameDetailViewModelProvider;

    private Provider<SignatureViewModel> signatureViewModelProvider;

    private Provider<GameEventViewModel> gameEventViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<GameInfoViewModel> gameInfoViewModelProvider;

    private Provider<SubscribeTabViewModel> subscribeTabViewModelProvider;

    /**
     * GameUpgradeViewModel and AppViewModel are used without an import, so they are classes of
     * this file's own package, com.sellavo.play.
     */
    private Provider<GameUpgradeViewModel> gameUpgradeViewModelProvider;

    private Provider<SubscribeViewModel> subscribeViewModelProvider;

    /**
     * This GameViewModel is the one imported from ui.message.game: id 46, built with the
     * MessageRepository.
     */
    private Provider<GameViewModel> gameViewModelProvider;

    private Provider<SystemViewModel> systemViewModelProvider;

    private Provider<GameWealViewModel> gameWealViewModelProvider;

    private Provider<TestViewModel> testViewModelProvider;

    private Provider<GuessLikeViewModel> guessLikeViewModelProvider;

    private Provider<TransferViewModel> transferViewModelProvider;

    private Provider<HistoryItemViewModel> historyItemViewModelProvider;

    /**
     * UpgradeViewModel, id 101, one of the six providers set in initialize2.
     */
    private Provider<UpgradeViewModel> upgradeViewModelProvider;

    private Provider<HomeAboutViewModel> homeAboutViewModelProvider;

    private Provider<UrgeViewModel> urgeViewModelProvider;

    private Provider<HomeGameViewModel> homeGameViewModelProvider;

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    private Provider<ARActionViewModel> aRActionViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<VisitorDetailViewModel> visitorDetailViewModelProvider;

    private Provider<ARGameViewModel> aRGameViewModelProvider;

    private Provider<IgnoredViewModel> ignoredViewModelProvider;

    private Provider<VisitorRecommendViewModel> visitorRecommendViewModelProvider;

    private Provider<AccessRecordViewModel> accessRecordViewModelProvider;

    private Provider<IndexViewModel> indexViewModelProvider;

    private Provider<AccountSecurityViewModel> accountSecurityViewModelProvider;

    private Provider<InstalledViewModel> installedViewModelProvider;

    private Provider<ActionViewModel> actionViewModelProvider;

    private Provider<InteractionViewModel> interactionViewModelProvider;

    private Provider<AllCategoryViewModel> allCategoryViewModelProvider;

    private Provider<LikeViewModel> likeViewModelProvider;

    private Provider<AppShareViewModel> appShareViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<AppViewModel> appViewModelProvider;

    private Provider<MCActionViewModel> mcActionViewModelProvider;

    private Provider<AssistantViewModel> assistantViewModelProvider;

    private Provider<MCGameViewModel> mcGameViewModelProvider;

    private Provider<AttentionFirmViewModel> attentionFirmViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<AttentionGameViewModel> attentionGameViewModelProvider;

    private Provider<MessageViewModel> messageViewModelProvider;

    private Provider<AttentionUserViewModel> attentionUserViewModelProvider;

    private Provider<MsgAttentionViewModel> msgAttentionViewModelProvider;

    private Provider<AttentionViewModel> attentionViewModelProvider;

    private Provider<MsgLikeViewModel> msgLikeViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<MsgReplyViewModel> msgReplyViewModelProvider;

    private Provider<BindPhoneViewModel> bindPhoneViewModelProvider;

    private Provider<MyCommentViewModel> myCommentViewModelProvider;

    private Provider<BlackListViewModel> blackListViewModelProvider;

    private Provider<MyGameViewModel> myGameViewModelProvider;

    private Provider<CaiViewModel> caiViewModelProvider;

    private Provider<MyViewModel> myViewModelProvider;

    private Provider<CategoryConfigFragmentViewModel> categoryConfigFragmentViewModelProvider;

    private Provider<NicknameViewModel> nicknameViewModelProvider;

    private Provider<CategoryConfigViewModel> categoryConfigViewModelProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<CategoryDetailViewModel> categoryDetailViewModelProvider;

    private Provider<OrderListViewModel> orderListViewModelProvider;

    private Provider<CloseAccountViewModel> closeAccountViewModelProvider;

    private Provider<PopcornViewModel> popcornViewModelProvider;

    private Provider<CollectViewModel> collectViewModelProvider;

    private Provider<RankTabViewModel> rankTabViewModelProvider;

    private Provider<CollectionViewModel> collectionViewModelProvider;

    private Provider<RankViewModel> rankViewModelProvider;

    /**
     * Self reference passed to each ViewModelSwitchingProvider along with the two parent
     * components.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Repository source for every ViewModel case; all cases call providers on this reference.
     */
    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Assigns ids 0 to 99. The id passed with each field must equal that ViewModel's case in
     * createViewModelsGroupOne, because the switch decides what gets built, not the field's
     * declared type. These providers are stored as created, with no DoubleCheck.provider around them as the
     * singleton ones have. So every get() on them returns a freshly constructed ViewModel.
     */
    private void initialize(SavedStateHandle savedStateHandleParam) {
      // Ids follow the simple class names sorted by character code, with uppercase before
      // lowercase. So ARActionViewModel comes before AccessRecordViewModel and takes id 0,
      // MCActionViewModel comes before MainViewModel, and TestViewModel ends group one at 99.
      // getHiltViewModelMap lists its entries in this same order.
      this.aRActionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.aRGameViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.accessRecordViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.accountSecurityViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.actionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.allCategoryViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.appShareViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      // AppViewModel, id 7, takes no constructor arguments.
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
      // Example pairing: id 58 here is case 58 in createViewModelsGroupOne, which builds
      // LoginViewModel from settingsRepositoryProvider.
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
      // Last id of group one. Ids from 100 belong to initialize2 and createViewModelsGroupTwo, and
      // get() picks the group from id / 100.
      this.testViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 99);
    }

    /**
     * Sets ids 100 to 105. The split at 100 must agree with the id / 100 dispatch in
     * ViewModelSwitchingProvider.get, or a provider would land in the wrong group's default case.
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
     * Called only from ViewModelCBuilder.build, after the SavedStateHandle check has passed.
     */
    private ViewModelCImpl(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Both initializers run inside the constructor, so every provider field is set before the
      // instance reaches any caller.
      initialize(savedStateHandleParam);
      initialize2(savedStateHandleParam);
    }

    /**
     * Builds a new ImmutableMap on each call. The providers in it are this component's fields, so
     * repeated calls list the same provider objects, yet each get() on them still constructs a new
     * ViewModel. Example: the key com.sellavo.play.ui.login.LoginViewModel maps to id 58, whose
     * get() returns a new LoginViewModel.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names held as plain strings. Moving or renaming a ViewModel
      // class does not update its key here, and the compiler cannot flag the mismatch.
      // builderWithExpectedSize(106) matches the 106 entries for ids 0 through 105. The size is
      // only a sizing hint, so a different count still builds. A repeated key makes build() throw
      // IllegalArgumentException, and a null provider makes put throw NullPointerException. The
      // raw (Provider) casts are needed because, under Java generics, a provider of a ViewModel
      // subclass is not a provider of ViewModel. The first key uses the com.gallavo package,
      // the same package ARActionViewModel is imported from.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(106)
          .put("com.gallavo.play.ui.accessrecord.ARActionViewModel", (Provider) aRActionViewModelProvider)
          .put("com.sellavo.play.ui.accessrecord.ARGameViewModel", (Provider) aRGameViewModelProvider)
          .put("com.sellavo.play.ui.accessrecord.AccessRecordViewModel", (Provider) accessRecordViewModelProvider)
          .put("com.sellavo.play.ui.settings.account.AccountSecurityViewModel", (Provider) accountSecurityViewModelProvider)
          .put("com.sellavo.play.ui.browser.ActionViewModel", (Provider) actionViewModelProvider)
          .put("com.sellavo.play.ui.category.AllCategoryViewModel", (Provider) allCategoryViewModelProvider)
          .put("com.sellavo.play.ui.share.AppShareViewModel", (Provider) appShareViewModelProvider)
          .put("com.sellavo.play.AppViewModel", (Provider) appViewModelProvider)
          .put("com.sellavo.play.ui.settings.assistant.AssistantViewModel", (Provider) assistantViewModelProvider)
          .put("com.sellavo.play.ui.user.attention.firm.AttentionFirmViewModel", (Provider) attentionFirmViewModelProvider)
          .put("com.sellavo.play.ui.user.attention.game.AttentionGameViewModel", (Provider) attentionGameViewModelProvider)
          .put("com.sellavo.play.ui.user.attention.user.AttentionUserViewModel", (Provider) attentionUserViewModelProvider)
          .put("com.sellavo.play.view.attention.AttentionViewModel", (Provider) attentionViewModelProvider)
          .put("com.sellavo.play.ui.user.popcorn.auth.AuthViewModel", (Provider) authViewModelProvider)
          .put("com.sellavo.play.ui.user.bindphone.BindPhoneViewModel", (Provider) bindPhoneViewModelProvider)
          .put("com.sellavo.play.ui.blacklist.BlackListViewModel", (Provider) blackListViewModelProvider)
          .put("com.sellavo.play.ui.like.CaiViewModel", (Provider) caiViewModelProvider)
          .put("com.sellavo.play.ui.category.config.page.CategoryConfigFragmentViewModel", (Provider) categoryConfigFragmentViewModelProvider)
          .put("com.sellavo.play.ui.category.config.CategoryConfigViewModel", (Provider) categoryConfigViewModelProvider)
          .put("com.sellavo.play.ui.category.detail.CategoryDetailViewModel", (Provider) categoryDetailViewModelProvider)
          .put("com.sellavo.play.ui.settings.account.close.CloseAccountViewModel", (Provider) closeAccountViewModelProvider)
          .put("com.sellavo.play.view.collection.CollectViewModel", (Provider) collectViewModelProvider)
          .put("com.sellavo.play.ui.user.collection.CollectionViewModel", (Provider) collectionViewModelProvider)
          .put("com.sellavo.play.ui.index.coming.ComingViewModel", (Provider) comingViewModelProvider)
          .put("com.sellavo.play.ui.game.comment.CommentEditorViewModel", (Provider) commentEditorViewModelProvider)
          .put("com.sellavo.play.view.comment.CommentViewModel", (Provider) commentViewModelProvider)
          .put("com.sellavo.play.ui.settings.device.DeviceViewModel", (Provider) deviceViewModelProvider)
          .put("com.sellavo.play.ui.discover.DiscoverViewModel", (Provider) discoverViewModelProvider)
          .put("com.sellavo.play.ui.settings.download.log.DownloadLogViewModel", (Provider) downloadLogViewModelProvider)
          .put("com.sellavo.play.ui.mygame.download.DownloadViewModel", (Provider) downloadViewModelProvider)
          .put("com.sellavo.play.ui.drafts.DraftsViewModel", (Provider) draftsViewModelProvider)
          .put("com.sellavo.play.ui.order.drawback.DrawbackViewModel", (Provider) drawbackViewModelProvider)
          .put("com.sellavo.play.ui.home.dynamic.DynamicPageViewModel", (Provider) dynamicPageViewModelProvider)
          .put("com.sellavo.play.ui.user.fans.FansViewModel", (Provider) fansViewModelProvider)
          .put("com.sellavo.play.ui.feedback.detail.FeedbackDetailViewModel", (Provider) feedbackDetailViewModelProvider)
          .put("com.sellavo.play.ui.feedback.record.FeedbackRecordViewModel", (Provider) feedbackRecordViewModelProvider)
          .put("com.sellavo.play.ui.feedback.FeedbackViewModel", (Provider) feedbackViewModelProvider)
          .put("com.sellavo.play.ui.firm.fans.FirmFansViewModel", (Provider) firmFansViewModelProvider)
          .put("com.sellavo.play.ui.firm.home.FirmGameViewModel", (Provider) firmGameViewModelProvider)
          .put("com.sellavo.play.ui.firm.home.FirmHomeViewModel", (Provider) firmHomeViewModelProvider)
          .put("com.sellavo.play.ui.game.commentdetail.GameCommentDetailViewModel", (Provider) gameCommentDetailViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.comment.GameCommentViewModel", (Provider) gameCommentViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.GameDetailViewModel", (Provider) gameDetailViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.info.bigevent.GameEventViewModel", (Provider) gameEventViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.info.GameInfoViewModel", (Provider) gameInfoViewModelProvider)
          .put("com.sellavo.play.GameUpgradeViewModel", (Provider) gameUpgradeViewModelProvider)
          .put("com.sellavo.play.ui.message.game.GameViewModel", (Provider) gameViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.weal.GameWealViewModel", (Provider) gameWealViewModelProvider)
          .put("com.sellavo.play.ui.guessLike.GuessLikeViewModel", (Provider) guessLikeViewModelProvider)
          .put("com.sellavo.play.ui.game.detail.info.history.HistoryItemViewModel", (Provider) historyItemViewModelProvider)
          .put("com.sellavo.play.ui.home.about.HomeAboutViewModel", (Provider) homeAboutViewModelProvider)
          .put("com.sellavo.play.ui.home.game.HomeGameViewModel", (Provider) homeGameViewModelProvider)
          .put("com.sellavo.play.ui.home.HomeViewModel", (Provider) homeViewModelProvider)
          .put("com.sellavo.play.ui.mygame.ignored.IgnoredViewModel", (Provider) ignoredViewModelProvider)
          .put("com.sellavo.play.ui.index.IndexViewModel", (Provider) indexViewModelProvider)
          .put("com.sellavo.play.ui.mygame.installed.InstalledViewModel", (Provider) installedViewModelProvider)
          .put("com.sellavo.play.ui.message.interaction.InteractionViewModel", (Provider) interactionViewModelProvider)
          .put("com.sellavo.play.ui.like.LikeViewModel", (Provider) likeViewModelProvider)
          .put("com.sellavo.play.ui.login.LoginViewModel", (Provider) loginViewModelProvider)
          .put("com.sellavo.play.ui.user.collection.action.MCActionViewModel", (Provider) mcActionViewModelProvider)
          .put("com.sellavo.play.ui.user.collection.game.MCGameViewModel", (Provider) mcGameViewModelProvider)
          .put("com.sellavo.play.ui.main.MainViewModel", (Provider) mainViewModelProvider)
          .put("com.sellavo.play.ui.message.MessageViewModel", (Provider) messageViewModelProvider)
          .put("com.sellavo.play.ui.message.interaction.attention.MsgAttentionViewModel", (Provider) msgAttentionViewModelProvider)
          .put("com.sellavo.play.ui.message.interaction.like.MsgLikeViewModel", (Provider) msgLikeViewModelProvider)
          .put("com.sellavo.play.ui.message.interaction.reply.MsgReplyViewModel", (Provider) msgReplyViewModelProvider)
          .put("com.sellavo.play.ui.user.comment.MyCommentViewModel", (Provider) myCommentViewModelProvider)
          .put("com.sellavo.play.ui.mygame.MyGameViewModel", (Provider) myGameViewModelProvider)
          .put("com.sellavo.play.ui.mine.MyViewModel", (Provider) myViewModelProvider)
          .put("com.sellavo.play.ui.user.nickname.NicknameViewModel", (Provider) nicknameViewModelProvider)
          .put("com.sellavo.play.ui.order.detail.OrderDetailViewModel", (Provider) orderDetailViewModelProvider)
          .put("com.sellavo.play.ui.order.list.OrderListViewModel", (Provider) orderListViewModelProvider)
          .put("com.sellavo.play.ui.user.popcorn.PopcornViewModel", (Provider) popcornViewModelProvider)
          .put("com.sellavo.play.ui.index.ranklist.RankTabViewModel", (Provider) rankTabViewModelProvider)
          .put("com.sellavo.play.ui.index.ranklist.RankViewModel", (Provider) rankViewModelProvider)
          .put("com.sellavo.play.ui.user.realname.RealNameViewModel", (Provider) realNameViewModelProvider)
          .put("com.sellavo.play.ui.index.recent.RecentViewModel", (Provider) recentViewModelProvider)
          .put("com.sellavo.play.ui.index.recommend.RecommendViewModel", (Provider) recommendViewModelProvider)
          .put("com.sellavo.play.ui.user.country.RegionViewModel", (Provider) regionViewModelProvider)
          .put("com.sellavo.play.ui.report.comment.ReportCommentViewModel", (Provider) reportCommentViewModelProvider)
          .put("com.sellavo.play.ui.report.game.ReportGameViewModel", (Provider) reportGameViewModelProvider)
          .put("com.sellavo.play.ui.report.user.ReportUserViewModel", (Provider) reportUserViewModelProvider)
          .put("com.sellavo.play.ui.search.result.firm.SearchFirmViewModel", (Provider) searchFirmViewModelProvider)
          .put("com.sellavo.play.ui.search.result.game.SearchGameViewModel", (Provider) searchGameViewModelProvider)
          .put("com.sellavo.play.ui.search.result.SearchResultViewModel", (Provider) searchResultViewModelProvider)
          .put("com.sellavo.play.ui.search.result.user.SearchUserViewModel", (Provider) searchUserViewModelProvider)
          .put("com.sellavo.play.ui.search.SearchViewModel", (Provider) searchViewModelProvider)
          .put("com.sellavo.play.ui.settings.dark.SettingsDarkViewModel", (Provider) settingsDarkViewModelProvider)
          .put("com.sellavo.play.ui.settings.download.SettingsDownloadViewModel", (Provider) settingsDownloadViewModelProvider)
          .put("com.sellavo.play.ui.settings.general.SettingsGeneralViewModel", (Provider) settingsGeneralViewModelProvider)
          .put("com.sellavo.play.ui.settings.message.SettingsMessageViewModel", (Provider) settingsMessageViewModelProvider)
          .put("com.sellavo.play.ui.settings.privacy.SettingsPrivacyViewModel", (Provider) settingsPrivacyViewModelProvider)
          .put("com.sellavo.play.ui.settings.video.SettingsVideoViewModel", (Provider) settingsVideoViewModelProvider)
          .put("com.sellavo.play.ui.settings.SettingsViewModel", (Provider) settingsViewModelProvider)
          .put("com.sellavo.play.ui.user.signature.SignatureViewModel", (Provider) signatureViewModelProvider)
          .put("com.sellavo.play.ui.splash.SplashViewModel", (Provider) splashViewModelProvider)
          .put("com.sellavo.play.ui.mygame.subscribe.SubscribeTabViewModel", (Provider) subscribeTabViewModelProvider)
          .put("com.sellavo.play.ui.mygame.subscribe.SubscribeViewModel", (Provider) subscribeViewModelProvider)
          .put("com.sellavo.play.ui.message.system.SystemViewModel", (Provider) systemViewModelProvider)
          .put("com.sellavo.play.ui.settings.testconfig.TestViewModel", (Provider) testViewModelProvider)
          .put("com.sellavo.play.ui.user.popcorn.transfer.TransferViewModel", (Provider) transferViewModelProvider)
          .put("com.sellavo.play.ui.mygame.upgrade.UpgradeViewModel", (Provider) upgradeViewModelProvider)
          .put("com.sellavo.play.ui.game.urge.UrgeViewModel", (Provider) urgeViewModelProvider)
          .put("com.sellavo.play.ui.user.userinfo.UserInfoViewModel", (Provider) userInfoViewModelProvider)
          .put("com.sellavo.play.ui.visitor.detail.VisitorDetailViewModel", (Provider) visitorDetailViewModelProvider)
          .put("com.sellavo.play.ui.visitor.recommend.VisitorRecommendViewModel", (Provider) visitorRecommendViewModelProvider)
          .build();
    }

    /**
     * Builds one ViewModel per get(), chosen by its id. It holds all three enclosing components,
     * but the ViewModel cases read only repository providers on singletonCImpl.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final AppSingletonComponent singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Values 0 to 105 are valid; 100 and above are handled by createViewModelsGroupTwo.
       */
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
       * Handles ids 0 to 99. Each repository argument comes from a DoubleCheck-wrapped singleton
       * provider, so ViewModels share repository objects. The first ViewModel to need a repository
       * also triggers its construction and that of its dependencies.
       */
      @SuppressWarnings("unchecked")
      private T createViewModelsGroupOne() {
        switch (id) {
          case 0: // com.gallavo.play.ui.accessrecord.ARActionViewModel
            // Arguments are the DatabaseRepository, then the CommonRepository, in the order of the
            // ARActionViewModel constructor.
            return (T) new ARActionViewModel(singletonCImpl.localRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 1: // com.sellavo.play.ui.accessrecord.ARGameViewModel
            // Reads both the network chain (account and game repositories) and the database (local
            // repository), so the first get() here can build both.
            return (T) new ARGameViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 2: // com.sellavo.play.ui.accessrecord.AccessRecordViewModel
            // AccessRecordViewModel takes only the CommonRepository from
            // accountRepositoryProvider.
            return (T) new AccessRecordViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 3: // com.sellavo.play.ui.settings.account.AccountSecurityViewModel
            // User repository, then account repository; BindPhoneViewModel (case 14) takes the
            // same pair in the same order.
            return (T) new AccountSecurityViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 4: // com.sellavo.play.ui.browser.ActionViewModel
            return (T) new ActionViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get());

          case 5: // com.sellavo.play.ui.category.AllCategoryViewModel
            // AllCategoryViewModel takes the DiscoverRepository from categoryRepositoryProvider;
            // cases 17, 18, 19 and 27 take the same repository.
            return (T) new AllCategoryViewModel(singletonCImpl.categoryRepositoryProvider.get());

          case 6: // com.sellavo.play.ui.share.AppShareViewModel
            // Cases with no arguments, like this one, read no repository but still return a new
            // object on every get().
            return (T) new AppShareViewModel();

          case 7: // com.sellavo.play.AppViewModel
            return (T) new AppViewModel();

          case 8: // com.sellavo.play.ui.settings.assistant.AssistantViewModel
            // AssistantViewModel takes the CommonRepository.
            return (T) new AssistantViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 9: // com.sellavo.play.ui.user.attention.firm.AttentionFirmViewModel
            // Cases 9 to 11 each take the UserRepository alone.
            return (T) new AttentionFirmViewModel(singletonCImpl.userRepositoryProvider.get());

          case 10: // com.sellavo.play.ui.user.attention.game.AttentionGameViewModel
            return (T) new AttentionGameViewModel(singletonCImpl.userRepositoryProvider.get());

          case 11: // com.sellavo.play.ui.user.attention.user.AttentionUserViewModel
            return (T) new AttentionUserViewModel(singletonCImpl.userRepositoryProvider.get());

          case 12: // com.sellavo.play.view.attention.AttentionViewModel
            // AttentionViewModel takes no repositories; CollectViewModel (21) and CommentViewModel
            // (25), also from view packages, take none either.
            return (T) new AttentionViewModel();

          case 13: // com.sellavo.play.ui.user.popcorn.auth.AuthViewModel
            // AuthViewModel receives the PopcornRepository that loginRepositoryProvider yields.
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
            // settingsRepositoryProvider yields a LoginRepository, which this constructor receives
            // as its second argument.
            return (T) new CloseAccountViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.settingsRepositoryProvider.get());

          case 21: // com.sellavo.play.view.collection.CollectViewModel
            return (T) new CollectViewModel();

          case 22: // com.sellavo.play.ui.user.collection.CollectionViewModel
            return (T) new CollectionViewModel(singletonCImpl.userRepositoryProvider.get());

          case 23: // com.sellavo.play.ui.index.coming.ComingViewModel
            return (T) new ComingViewModel(singletonCImpl.rankRepositoryProvider.get());

          case 24: // com.sellavo.play.ui.game.comment.CommentEditorViewModel
            // Three repositories: comment, local and game, in the constructor's order.
            return (T) new CommentEditorViewModel(singletonCImpl.commentRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 25: // com.sellavo.play.view.comment.CommentViewModel
            return (T) new CommentViewModel();

          case 26: // com.sellavo.play.ui.settings.device.DeviceViewModel
            return (T) new DeviceViewModel(singletonCImpl.userRepositoryProvider.get());

          case 27: // com.sellavo.play.ui.discover.DiscoverViewModel
            return (T) new DiscoverViewModel(singletonCImpl.categoryRepositoryProvider.get());

          case 28: // com.sellavo.play.ui.settings.download.log.DownloadLogViewModel
            // DownloadLogViewModel and DownloadViewModel (next case) both take only the
            // CommonRepository.
            return (T) new DownloadLogViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 29: // com.sellavo.play.ui.mygame.download.DownloadViewModel
            return (T) new DownloadViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 30: // com.sellavo.play.ui.drafts.DraftsViewModel
            return (T) new DraftsViewModel(singletonCImpl.localRepositoryProvider.get());

          case 31: // com.sellavo.play.ui.order.drawback.DrawbackViewModel
            return (T) new DrawbackViewModel(singletonCImpl.userRepositoryProvider.get());

          case 32: // com.sellavo.play.ui.home.dynamic.DynamicPageViewModel
            // DynamicPageViewModel takes only the CommentRepository, as MyCommentViewModel (case
            // 66) does.
            return (T) new DynamicPageViewModel(singletonCImpl.commentRepositoryProvider.get());

          case 33: // com.sellavo.play.ui.user.fans.FansViewModel
            return (T) new FansViewModel(singletonCImpl.userRepositoryProvider.get());

          case 34: // com.sellavo.play.ui.feedback.detail.FeedbackDetailViewModel
            // FeedbackDetailViewModel and FeedbackViewModel both take the feedback and account
            // repositories; FeedbackRecordViewModel takes only the feedback repository.
            return (T) new FeedbackDetailViewModel(singletonCImpl.feedbackRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 35: // com.sellavo.play.ui.feedback.record.FeedbackRecordViewModel
            return (T) new FeedbackRecordViewModel(singletonCImpl.feedbackRepositoryProvider.get());

          case 36: // com.sellavo.play.ui.feedback.FeedbackViewModel
            return (T) new FeedbackViewModel(singletonCImpl.feedbackRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 37: // com.sellavo.play.ui.firm.fans.FirmFansViewModel
            // FirmFansViewModel and FirmGameViewModel take only the FirmRepository.
            return (T) new FirmFansViewModel(singletonCImpl.firmRepositoryProvider.get());

          case 38: // com.sellavo.play.ui.firm.home.FirmGameViewModel
            return (T) new FirmGameViewModel(singletonCImpl.firmRepositoryProvider.get());

          case 39: // com.sellavo.play.ui.firm.home.FirmHomeViewModel
            // userInfoRepositoryProvider yields a UserActionRepository, passed first, before the
            // FirmRepository.
            return (T) new FirmHomeViewModel(singletonCImpl.userInfoRepositoryProvider.get(), singletonCImpl.firmRepositoryProvider.get());

          case 40: // com.sellavo.play.ui.game.commentdetail.GameCommentDetailViewModel
            // Comment repository, then game repository.
            return (T) new GameCommentDetailViewModel(singletonCImpl.commentRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 41: // com.sellavo.play.ui.game.detail.comment.GameCommentViewModel
            return (T) new GameCommentViewModel(singletonCImpl.commentRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get());

          case 42: // com.sellavo.play.ui.game.detail.GameDetailViewModel
            // Four repositories (game, local, comment, user-action), the most of any case;
            // RecommendViewModel, SearchViewModel and SplashViewModel also take four.
            return (T) new GameDetailViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.commentRepositoryProvider.get(), singletonCImpl.userInfoRepositoryProvider.get());

          case 43: // com.sellavo.play.ui.game.detail.info.bigevent.GameEventViewModel
            return (T) new GameEventViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 44: // com.sellavo.play.ui.game.detail.info.GameInfoViewModel
            // Game, then comment: the reverse of GameCommentDetailViewModel's order.
            return (T) new GameInfoViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.commentRepositoryProvider.get());

          case 45: // com.sellavo.play.GameUpgradeViewModel
            // Built with no repository; GameUpgradeViewModel is a class of this package.
            return (T) new GameUpgradeViewModel();

          case 46: // com.sellavo.play.ui.message.game.GameViewModel
            // The message GameViewModel; its only dependency is the MessageRepository.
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
            // IndexViewModel takes no repositories.
            return (T) new IndexViewModel();

          case 55: // com.sellavo.play.ui.mygame.installed.InstalledViewModel
            // InstalledViewModel takes the GameRepository.
            return (T) new InstalledViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 56: // com.sellavo.play.ui.message.interaction.InteractionViewModel
            return (T) new InteractionViewModel();

          case 57: // com.sellavo.play.ui.like.LikeViewModel
            return (T) new LikeViewModel();

          case 58: // com.sellavo.play.ui.login.LoginViewModel
            // LoginViewModel takes the LoginRepository from settingsRepositoryProvider, not
            // loginRepositoryProvider, which yields a PopcornRepository.
            return (T) new LoginViewModel(singletonCImpl.settingsRepositoryProvider.get());

          case 59: // com.sellavo.play.ui.user.collection.action.MCActionViewModel
            return (T) new MCActionViewModel(singletonCImpl.userRepositoryProvider.get());

          case 60: // com.sellavo.play.ui.user.collection.game.MCGameViewModel
            return (T) new MCGameViewModel(singletonCImpl.userRepositoryProvider.get());

          case 61: // com.sellavo.play.ui.main.MainViewModel
            // MainViewModel combines the account CommonRepository with the MessageRepository.
            return (T) new MainViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.messageRepositoryProvider.get());

          case 62: // com.sellavo.play.ui.message.MessageViewModel
            // Cases 62 to 65 each take the MessageRepository alone.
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
            // Three repositories: user, account and feedback.
            return (T) new MyViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.feedbackRepositoryProvider.get());

          case 69: // com.sellavo.play.ui.user.nickname.NicknameViewModel
            return (T) new NicknameViewModel(singletonCImpl.userRepositoryProvider.get());

          case 70: // com.sellavo.play.ui.order.detail.OrderDetailViewModel
            return (T) new OrderDetailViewModel(singletonCImpl.userRepositoryProvider.get());

          case 71: // com.sellavo.play.ui.order.list.OrderListViewModel
            return (T) new OrderListViewModel(singletonCImpl.userRepositoryProvider.get());

          case 72: // com.sellavo.play.ui.user.popcorn.PopcornViewModel
            // PopcornViewModel receives the PopcornRepository through loginRepositoryProvider.
            return (T) new PopcornViewModel(singletonCImpl.loginRepositoryProvider.get());

          case 73: // com.sellavo.play.ui.index.ranklist.RankTabViewModel
            return (T) new RankTabViewModel(singletonCImpl.rankRepositoryProvider.get());

          case 74: // com.sellavo.play.ui.index.ranklist.RankViewModel
            return (T) new RankViewModel(singletonCImpl.rankRepositoryProvider.get());

          case 75: // com.sellavo.play.ui.user.realname.RealNameViewModel
            return (T) new RealNameViewModel(singletonCImpl.userRepositoryProvider.get());

          case 76: // com.sellavo.play.ui.index.recent.RecentViewModel
            // Order is local, game, then the PopcornRepository from loginRepositoryProvider.
            return (T) new RecentViewModel(singletonCImpl.localRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.loginRepositoryProvider.get());

          case 77: // com.sellavo.play.ui.index.recommend.RecommendViewModel
            // Order differs from RecentViewModel: IndexRepository first, then local,
            // PopcornRepository and game.
            return (T) new RecommendViewModel(singletonCImpl.rankRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 78: // com.sellavo.play.ui.user.country.RegionViewModel
            // Takes the LoginRepository from settingsRepositoryProvider before the UserRepository.
            return (T) new RegionViewModel(singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 79: // com.sellavo.play.ui.report.comment.ReportCommentViewModel
            // Cases 79 to 81 each take the ReportRepository alone.
            return (T) new ReportCommentViewModel(singletonCImpl.reportRepositoryProvider.get());

          case 80: // com.sellavo.play.ui.report.game.ReportGameViewModel
            return (T) new ReportGameViewModel(singletonCImpl.reportRepositoryProvider.get());

          case 81: // com.sellavo.play.ui.report.user.ReportUserViewModel
            return (T) new ReportUserViewModel(singletonCImpl.reportRepositoryProvider.get());

          case 82: // com.sellavo.play.ui.search.result.firm.SearchFirmViewModel
            // The firm, game and user search ViewModels (82, 83, 85) each take the
            // SearchRepository alone.
            return (T) new SearchFirmViewModel(singletonCImpl.searchRepositoryProvider.get());

          case 83: // com.sellavo.play.ui.search.result.game.SearchGameViewModel
            return (T) new SearchGameViewModel(singletonCImpl.searchRepositoryProvider.get());

          case 84: // com.sellavo.play.ui.search.result.SearchResultViewModel
            // SearchResultViewModel takes nothing, unlike its three sibling search ViewModels.
            return (T) new SearchResultViewModel();

          case 85: // com.sellavo.play.ui.search.result.user.SearchUserViewModel
            return (T) new SearchUserViewModel(singletonCImpl.searchRepositoryProvider.get());

          case 86: // com.sellavo.play.ui.search.SearchViewModel
            // Search, local, user-action and game repositories, in that order.
            return (T) new SearchViewModel(singletonCImpl.searchRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.userInfoRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get());

          case 87: // com.sellavo.play.ui.settings.dark.SettingsDarkViewModel
            return (T) new SettingsDarkViewModel();

          case 88: // com.sellavo.play.ui.settings.download.SettingsDownloadViewModel
            // SettingsDownloadViewModel takes no repositories.
            return (T) new SettingsDownloadViewModel();

          case 89: // com.sellavo.play.ui.settings.general.SettingsGeneralViewModel
            return (T) new SettingsGeneralViewModel(singletonCImpl.userRepositoryProvider.get());

          case 90: // com.sellavo.play.ui.settings.message.SettingsMessageViewModel
            // SettingsMessageViewModel reads the MessageRepository.
            return (T) new SettingsMessageViewModel(singletonCImpl.messageRepositoryProvider.get());

          case 91: // com.sellavo.play.ui.settings.privacy.SettingsPrivacyViewModel
            return (T) new SettingsPrivacyViewModel(singletonCImpl.userRepositoryProvider.get());

          case 92: // com.sellavo.play.ui.settings.video.SettingsVideoViewModel
            return (T) new SettingsVideoViewModel();

          case 93: // com.sellavo.play.ui.settings.SettingsViewModel
            // Account CommonRepository and the LoginRepository from settingsRepositoryProvider.
            return (T) new SettingsViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.settingsRepositoryProvider.get());

          case 94: // com.sellavo.play.ui.user.signature.SignatureViewModel
            return (T) new SignatureViewModel(singletonCImpl.userRepositoryProvider.get());

          case 95: // com.sellavo.play.ui.splash.SplashViewModel
            // Account, game, local and user-action repositories. Because it reads both kinds of
            // provider, a first get() here can create the database and the whole network chain
            // together.
            return (T) new SplashViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.localRepositoryProvider.get(), singletonCImpl.userInfoRepositoryProvider.get());

          case 96: // com.sellavo.play.ui.mygame.subscribe.SubscribeTabViewModel
            return (T) new SubscribeTabViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 97: // com.sellavo.play.ui.mygame.subscribe.SubscribeViewModel
            return (T) new SubscribeViewModel();

          case 98: // com.sellavo.play.ui.message.system.SystemViewModel
            return (T) new SystemViewModel(singletonCImpl.messageRepositoryProvider.get());

          case 99: // com.sellavo.play.ui.settings.testconfig.TestViewModel
            // Last case of group one; TestViewModel takes no arguments.
            return (T) new TestViewModel();

          // An id from 100 to 105 reaches here only if this method is called directly; get()
          // routes those ids to group two.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Handles ids 100 to 105, the ones set in initialize2.
       */
      @SuppressWarnings("unchecked")
      private T createViewModelsGroupTwo() {
        switch (id) {
          case 100: // com.sellavo.play.ui.user.popcorn.transfer.TransferViewModel
            // The PopcornRepository from loginRepositoryProvider, then the UserRepository.
            return (T) new TransferViewModel(singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 101: // com.sellavo.play.ui.mygame.upgrade.UpgradeViewModel
            // UpgradeViewModel takes the CommonRepository.
            return (T) new UpgradeViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 102: // com.sellavo.play.ui.game.urge.UrgeViewModel
            return (T) new UrgeViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 103: // com.sellavo.play.ui.user.userinfo.UserInfoViewModel
            // UserInfoViewModel takes the UserRepository alone.
            return (T) new UserInfoViewModel(singletonCImpl.userRepositoryProvider.get());

          case 104: // com.sellavo.play.ui.visitor.detail.VisitorDetailViewModel
            // Game repository and user-action repository.
            return (T) new VisitorDetailViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.userInfoRepositoryProvider.get());

          case 105: // com.sellavo.play.ui.visitor.recommend.VisitorRecommendViewModel
            // VisitorRecommendViewModel takes the IndexRepository from rankRepositoryProvider.
            return (T) new VisitorRecommendViewModel(singletonCImpl.rankRepositoryProvider.get());

          // Any id from 106 to 199 ends here, since id / 100 sent it to this group.
          default: throw new AssertionError(id);
        }
      }

      @Override
      public T get() {
        // ids are split into groups of one hundred
        switch (id / 100) {
          // Example: id 58 gives 58 / 100 = 0 and reaches case 58 in group one, and id 103 gives 1
          // and reaches UserInfoViewModel in group two. Integer division truncates toward zero, so
          // a negative id such as -5 also gives 0 and then fails in group one's default.
          case 0:
            return createViewModelsGroupOne();
          case 1:
            return createViewModelsGroupTwo();
          // Ids of 200 or more fail here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per ActivityCBuilder.build(). Every inject method in this class is empty, so none
   * of these activities has fields set from here. The working services are getHiltInternalFactoryFactory,
   * getViewModelClassNames and fragmentComponentBuilder.
   */
  private static final class ActivityCImpl extends BaseUiComponents {
    /**
     * Passed to each FragmentCBuilder, so fragment components can delegate back to this activity
     * component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Both parent references are passed unchanged into every ViewModelCBuilder and
     * FragmentCBuilder made here.
     */
    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private ActivityCImpl(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      // A new ActivityCImpl comes from each ActivityCBuilder.build() and shares the retained and
      // singleton parents with its siblings.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectActivity(CategoryConfigActivity activity) {
    }

    @Override
    public void inject(SettingsDownloadActivity activity) {
    }

    @Override
    public void inject(VisitorDetailActivity activity) {
    }

    @Override
    public void inject(VideoPlayActivity activity) {
    }

    @Override
    public void inject(AllCategoryActivity activity) {
    }

    @Override
    public void inject(PayResultActivity activity) {
    }

    @Override
    public void inject(SettingsDarkActivity activity) {
    }

    @Override
    public void injectRankActivity(RankActivity activity) {
    }

    @Override
    public void inject(TestLifecycleActivity activity) {
    }

    @Override
    public void inject(FeedbackRecordActivity activity) {
    }

    @Override
    public void injectPopcornActivity(PopcornActivity activity) {
    }

    @Override
    public void inject(RealNameActivity activity) {
    }

    @Override
    public void injectActivity(DraftsActivity activity) {
    }

    /**
     * Named onActionReady rather than inject, yet it is the same kind of hook, with an empty body.
     */
    @Override
    public void onActionReady(ActionActivity activity) {
    }

    @Override
    public void injectActivity(CategoryDetailActivity activity) {
    }

    @Override
    public void injectGuessLikeActivity(GuessLikeActivity activity) {
    }

    /**
     * Same for onBrowserReady on MiniGameBrowserActivity: empty, and named as the parent type
     * declares it.
     */
    @Override
    public void onBrowserReady(MiniGameBrowserActivity activity) {
    }

    @Override
    public void inject(TestPermissionActivity activity) {
    }

    @Override
    public void inject(LoginAuthActivity activity) {
    }

    @Override
    public void inject(TransferActivity activity) {
    }

    @Override
    public void inject(SettingsMessageActivity activity) {
    }

    @Override
    public void inject(DrawbackActivity activity) {
    }

    @Override
    public void inject(GameCommentDetailActivity activity) {
    }

    @Override
    public void inject(OrderListActivity activity) {
    }

    @Override
    public void inject(BrowserActivity activity) {
    }

    @Override
    public void inject(BindPhoneActivity activity) {
    }

    /**
     * Creates a new ViewModelCBuilder and a new name set on every call. No SavedStateHandle is
     * given here, so savedStateHandle(...) on the builder must be called before build(). Each build then gives a
     * new ViewModelCImpl with its own 106 providers, while the repositories they read come from
     * the one AppSingletonComponent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Java evaluates arguments left to right, so getViewModelClassNames runs, calling all its
      // key providers, before the ViewModelCBuilder is created. If any of them throws, no builder
      // is made.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelClassNames(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void injectRecentActivity(RecentActivity activity) {
    }

    @Override
    public void inject(MyCommentActivity activity) {
    }

    @Override
    public void inject(MyCollectionActivity activity) {
    }

    @Override
    public void inject(OrderDetailActivity activity) {
    }

    @Override
    public void inject(SettingsActivity activity) {
    }

    @Override
    public void inject(ReportCommentActivity activity) {
    }

    @Override
    public void inject(SplashActivity activity) {
    }

    @Override
    public void inject(SettingsLanguageActivity activity) {
    }

    @Override
    public void injectUrgeActivity(UrgeActivity activity) {
    }

    @Override
    public void inject(RegionActivity activity) {
    }

    @Override
    public void inject(SearchActivity activity) {
    }

    @Override
    public void inject(LoginActivity activity) {
    }

    @Override
    public void inject(FirmHomeActivity activity) {
    }

    @Override
    public void injectActivity(FeedbackDetailActivity activity) {
    }

    @Override
    public void inject(DeviceActivity activity) {
    }

    @Override
    public void inject(ImageCropActivity activity) {
    }

    @Override
    public void inject(SettingsPrivacyActivity activity) {
    }

    @Override
    public void inject(FirmFansActivity activity) {
    }

    @Override
    public void inject(SettingsGeneralActivity activity) {
    }

    @Override
    public void inject(ReportUserActivity activity) {
    }

    @Override
    public void injectNicknameActivity(NicknameActivity activity) {
    }

    @Override
    public void inject(TestActivity activity) {
    }

    @Override
    public void inject(ReportGameActivity activity) {
    }

    @Override
    public void inject(AssistantActivity activity) {
    }

    @Override
    public void inject(TestPalettaActivity activity) {
    }

    @Override
    public void inject(BlackListActivity activity) {
    }

    @Override
    public void inject(GameDetailActivity activity) {
    }

    @Override
    public void inject(CommentEditorActivity activity) {
    }

    @Override
    public void injectVisitorRecommendActivity(VisitorRecommendActivity activity) {
    }

    @Override
    public void injectActivity(SettingsVideoActivity activity) {
    }

    @Override
    public void injectActivity(IgnoredUpgradeActivity activity) {
    }

    @Override
    public void inject(AccessRecordActivity activity) {
    }

    @Override
    public void injectAuthActivity(AuthActivity activity) {
    }

    @Override
    public void inject(AccountSecurityActivity activity) {
    }

    @Override
    public void inject(MyAttentionActivity activity) {
    }

    @Override
    public void injectActivity(AppShareActivity activity) {
    }

    @Override
    public void injectActivity(FeedbackActivity activity) {
    }

    @Override
    public void inject(SettingsPermissionActivity activity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this component as the fragment's parent. A fragment's getHiltInternalFactoryFactory
      // therefore reaches this activity's method, and fragments of one activity share its
      // ViewModel name set.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void inject(MainActivity activity) {
    }

    @Override
    public void inject(SignatureActivity activity) {
    }

    @Override
    public void injectFansActivity(FansActivity activity) {
    }

    @Override
    public void inject(TestUIActivity activity) {
    }

    @Override
    public void inject(PreviewActivity activity) {
    }

    @Override
    public void injectActivity(UserHomeActivity activity) {
    }

    @Override
    public void injectActivity(MyGameActivity activity) {
    }

    /**
     * Returns the ViewModel names this activity component exposes. getHiltInternalFactoryFactory
     * passes this set, together with a ViewModelCBuilder, to
     * DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance. A new ImmutableSet is
     * built on every call, and every key provider is invoked each time.
     */
    public Set<String> getViewModelClassNames() {
      // ImmutableSet.of is called in its six-elements-plus-array form: the first six names are
      // separate arguments, and every later name sits in the String[] passed as varargs. The
      // result keeps first-seen order, silently drops duplicates and throws NullPointerException
      // if any provider returns null. Nothing in this file checks that these names agree with the
      // keys in getHiltViewModelMap.
      return ImmutableSet.of(ARActionViewModel.class.getName(),
          com.sellavo.play.ui.accessrecord.GameViewModelClassName.getClassName(),
          com.sellavo.play.ui.accessrecord.AccessRecordViewModelClassName.getClassName(),
          com.sellavo.play.ui.settings.account.AccountSecurityViewModelKeyProvider.getViewModelKey(),
          com.sellavo.play.ui.browser.ActionViewModelKey.getKey(),
          com.sellavo.play.ui.category.AllCategoryViewModelKey.getKey(),
          new String[]{com.sellavo.play.ui.share.AppShareViewModelKey.getViewModelKey(),
          AppViewModelKeys.getKey(),
          com.sellavo.play.ui.settings.assistant.AssistantViewModelKeyProvider.getViewModelKey(),
          AttentionFirmViewModel.class.getName(),
          AttentionGameViewModel.class.getName(),
          app.ui.binder.AttentionUserViewModelKey.viewModelKey(),
          AttentionViewModel.class.getName(),
          com.sellavo.play.ui.user.popcorn.auth.AuthViewModelKey.getViewModelName(),
          com.sellavo.play.ui.user.bindphone.BindPhoneViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.blacklist.BlackListViewModelKey.getViewModelKey(),
          CaiViewModel.class.getName(),
          app.category.CategoryConfigViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.category.config.CategoryConfigViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.category.detail.CategoryDetailViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.settings.account.close.CloseAccountViewModelKeyProvider.getViewModelKey(),
          CollectViewModel.class.getName(),
          com.sellavo.play.ui.user.collection.CollectionViewModelKey.getViewModelKey(),
          coming.ComingViewModelKey.viewModelKey(),
          com.sellavo.play.ui.game.comment.CommentEditorViewModelKeyProvider.createViewModelKey(),
          CommentViewModel.class.getName(),
          com.sellavo.play.ui.settings.device.DeviceViewModelKey.getViewModelKey(),
          app.category.data.DiscoverViewModelNameProvider.getViewModelClassName(),
          app.settings.downloadlog.DownloadLogViewModelKey.viewModelKey(),
          ui.mygame.download.DownloadViewModelKeyProvider.getViewModelKey(),
          com.sellavo.play.ui.drafts.DraftsViewModelKey.viewModelKey(),
          com.sellavo.play.ui.order.drawback.DrawbackViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.home.dynamic.DynamicPageViewModelKey.provide(),
          com.sellavo.play.ui.user.fans.FansViewModelKey.getViewModelName(),
          com.sellavo.play.ui.feedback.detail.FeedbackDetailViewModelKey.viewModelKey(),
          com.sellavo.play.ui.feedback.record.FeedbackRecordViewModelKey.getKey(),
          com.sellavo.play.ui.feedback.FeedbackViewModelKey.viewModelKey(),
          com.sellavo.play.ui.firm.fans.FirmFansViewModelKey.getKey(),
          com.sellavo.play.ui.firm.home.FirmGameViewModelKey.getKey(),
          com.sellavo.play.ui.firm.home.FirmHomeViewModelKey.getKey(),
          com.sellavo.play.ui.game.commentdetail.GameCommentDetailViewModelKey.get(),
          com.sellavo.play.ui.game.detail.comment.GameCommentViewModelKey.get(),
          com.sellavo.play.ui.game.detail.GameDetailViewModelKey.get(),
          GameEventViewModel.class.getName(),
          com.sellavo.play.ui.game.detail.info.GameInfoViewModelKey.getViewModelKey(),
          GameUpgradeViewModelKey.getKey(),
          GameViewModel.class.getName(),
          com.sellavo.play.ui.game.detail.weal.GameWealViewModelKey.viewModelKey(),
          com.sellavo.play.ui.guessLike.GuessLikeViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.game.detail.info.history.HistoryItemViewModelKey.viewModelKey(),
          com.sellavo.play.ui.home.about.HomeAboutViewModelKey.provide(),
          com.sellavo.play.ui.home.game.HomeGameViewModelKeyProvider.viewModelKey(),
          com.sellavo.play.ui.home.HomeViewModelName.getViewModelName(),
          com.sellavo.play.ui.mygame.ignored.IgnoredViewModelKeyProvider.getViewModelKey(),
          IndexViewModel.class.getName(),
          app.mygame.installed.InstalledViewModelKeys.getViewModelKey(),
          app.ui.list.InteractionViewModelKeyProvider.getViewModelKey(),
          LikeViewModel.class.getName(),
          LoginViewModelKeyProvider.getViewModelKey(),
          mycollection.ViewModelClassNameResolver.resolveViewModelClassName(),
          app.mycollection.ViewModelNames.getViewModelClassName(),
          com.sellavo.play.ui.main.MainViewModelNames.viewModelClassName(),
          MessageViewModel.class.getName(),
          message.ViewModelKeyProvider.getViewModelKey(),
          app.message4.MsgLikeKeyProvider.getKey(),
          app.fragment.MsgReplyViewModelKey.getKey(),
          com.sellavo.play.ui.user.comment.MyCommentViewModelKeyProvider.getKey(),
          com.sellavo.play.ui.mygame.MyGameViewModelKeyProvider.getViewModelKey(),
          app.mine.MineViewModelKeyProvider.getViewModelKey(),
          com.sellavo.play.ui.user.nickname.NicknameViewModelKey.getViewModelName(),
          com.sellavo.play.ui.order.detail.OrderDetailViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.order.list.OrderListViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.user.popcorn.PopcornViewModelKey.getViewModelName(),
          com.sellavo.play.ui.index.ranklist.RankTabViewModelKeyProvider.getViewModelKey(),
          RankViewModelKeyProvider.getViewModelKey(),
          com.sellavo.play.ui.user.realname.RealNameViewModelProvider.viewModelKey(),
          com.sellavo.play.ui.index.recent.RecentViewModelKeyProvider.getViewModelKey(),
          app.recommend.ViewModelClassNames.getViewModelClassName(),
          com.sellavo.play.ui.user.country.RegionViewModelKeyProvider.getKey(),
          com.sellavo.play.ui.report.comment.ReportCommentViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.report.game.ReportGameViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.report.user.ReportUserViewModelKey.getViewModelKey(),
          ui.search.firm.SearchFirmViewModelKey.getKey(),
          app.search.binder.SearchGameViewModelKeyProvider.keyName(),
          SearchResultViewModel.class.getName(),
          app.search.SearchUserViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.search.SearchViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.settings.dark.SettingsDarkViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.settings.download.SettingsDownloadViewModelName.getClassName(),
          com.sellavo.play.ui.settings.general.SettingsGeneralViewModelName.getClassName(),
          com.sellavo.play.ui.settings.message.SettingsMessageViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.settings.privacy.SettingsPrivacyViewModelKeyProvider.getKey(),
          com.sellavo.play.ui.settings.video.SettingsVideoViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.settings.SettingsViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.user.signature.SignatureViewModelNames.viewModelName(),
          com.sellavo.play.ui.splash.SplashViewModelKey.getViewModelKey(),
          com.sellavo.play.ui.mygame.subscribe.SubscribeTabViewModelKey.getKey(),
          com.sellavo.play.ui.mygame.subscribe.SubscribeViewModelKey.getKey(),
          app.message.SystemViewModelNameProvider.getViewModelName(),
          TestViewModelKeyProvider.getKey(),
          com.sellavo.play.ui.user.popcorn.transfer.TransferViewModelNames.viewModelName(),
          UpgradeViewModel.class.getName(),
          com.sellavo.play.ui.game.urge.UrgeViewModelKey.getViewModelKey(),
          UserInfoViewModelKeyProvider.getViewModelKey(),
          com.sellavo.play.ui.visitor.detail.VisitorDetailViewModelKeyProvider.getViewModelKey(),
          com.sellavo.play.ui.visitor.recommend.VisitorRecommendViewModelKey.key()});
    }

    @Override
    public void inject(UserInfoActivity activity) {
    }

    /**
     * Empty like the other activity hooks; CloseAccountActivity gets no fields set from here.
     */
    @Override
    public void inject(CloseAccountActivity activity) {
    }
  }

  /**
   * One instance per FragmentCBuilder.build(). As in ActivityCImpl, every inject method is empty,
   * and the only working service is getHiltInternalFactoryFactory.
   */
  private static final class FragmentCImpl extends BaseUiRouteComponents {
    private final FragmentCImpl fragmentCImpl = this;

    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * The parent activity component; getHiltInternalFactoryFactory forwards to it.
     */
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      // Built once per FragmentCBuilder.build(); the three parent references are all this instance
      // keeps.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectFragment(SearchFirmFragment fragment) {
    }

    @Override
    public void inject(com.sellavo.play.ui.login.EmailLoginFragment fragment) {
    }

    public void injectIndexFragment(app.index.IndexFragment fragment) {
    }

    /**
     * Dialogs such as DownloadLogDialog, HistoryItemDialog, AllCategoryDialog and GameEventDialog
     * are handled by this fragment component as well.
     */
    @Override
    public void attachTo(DownloadLogDialog dialog) {
    }

    @Override
    public void inject(app.fragment.MsgReplyFragment fragment) {
    }

    @Override
    public void inject(AttentionFirmFragment fragment) {
    }

    @Override
    public void onDownloadFragment(DownloadFragment fragment) {
    }

    @Override
    public void inject(mycollection.MyCollectionActionFragment fragment) {
    }

    @Override
    public void onSubscribeTabReady(SubscribeTabFragment fragment) {
    }

    @Override
    public void inject(HistoryItemDialog dialog) {
    }

    @Override
    public void inject(com.sellavo.play.ui.accessrecord.ActionFragment fragment) {
    }

    @Override
    public void onAttached(app.category.data.DiscoverFragment fragment) {
    }

    @Override
    public void inject(app.message.SystemMessageFragment fragment) {
    }

    @Override
    public void injectRankFragment(com.sellavo.play.ui.index.ranklist.RankFragment fragment) {
    }

    @Override
    public void inject(GameWealFragment fragment) {
    }

    @Override
    public void injectFragment(HomeGameFragment fragment) {
    }

    @Override
    public void injectUpgradeFragment(UpgradeFragment fragment) {
    }

    @Override
    public void inject(app.message.SystemMessageListFragment fragment) {
    }

    public void injectAttentionGameFragment(AttentionGameFragment fragment) {
    }

    @Override
    public void inject(com.sellavo.play.ui.login.PhoneLoginFragment fragment) {
    }

    @Override
    public void injectFragment(com.sellavo.play.ui.mygame.subscribe.SubscribeFragment fragment) {
    }

    @Override
    public void inject(com.sellavo.play.ui.category.AllCategoryFragment fragment) {
    }

    /**
     * Written with its package name because dorriren.DorriRenFragment is not among this file's
     * imports.
     */
    @Override
    public void inject(dorriren.DorriRenFragment fragment) {
    }

    /**
     * The user-home and my-comment activity injectors sit on this component too, so it needs
     * their methods as well; like the rest, they inject nothing.
     */
    @Override
    public void injectActivity(com.sellavo.play.ui.home.UserHomeActivity activity) {
    }

    @Override
    public void inject(com.sellavo.play.ui.user.comment.MyCommentActivity activity) {
    }

    /**
     * Fully qualified, so it refers to the accessrecord GameFragment, which no import brings in.
     */
    @Override
    public void inject(com.sellavo.play.ui.accessrecord.GameFragment fragment) {
    }

    @Override
    public void inject(GameInfoFragment fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity component, so a fragment and its activity see the same
      // ViewModel name set. Each call still creates a new ViewModelCBuilder there.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    public void injectSearchResultFragment(SearchResultFragment fragment) {
    }

    @Override
    public void inject(message.MsgAttentionFragment fragment) {
    }

    @Override
    public void inject(app.mygame.installed.InstalledFragment fragment) {
    }

    @Override
    public void inject(AllCategoryDialog dialog) {
    }

    @Override
    public void inject(GameEventDialog dialog) {
    }

    @Override
    public void inject(CategoryConfigFragment fragment) {
    }

    @Override
    public void injectRankTabFragment(RankTabFragment fragment) {
    }

    @Override
    public void injectFragment(HomeAboutFragment fragment) {
    }

    @Override
    public void inject(GameCommentFragment fragment) {
    }

    @Override
    public void injectFragment(DynamicPageFragment fragment) {
    }

    @Override
    public void injectGameFragment(app.mycollection.MCGameFragment fragment) {
    }

    @Override
    public void injectLoginLastFragment(LoginLastFragment fragment) {
    }

    @Override
    public void injectFragment(CategoryDetailFragment fragment) {
    }

    @Override
    public void inject(RecommendFragment fragment) {
    }

    @Override
    public void inject(SearchGameFragment fragment) {
    }

    @Override
    public void inject(SearchUserFragment fragment) {
    }

    @Override
    public void inject(app.message3.MessageFragment fragment) {
    }

    @Override
    public void inject(AttentionUserFragment fragment) {
    }

    @Override
    public void injectFragment(HomeDynamicFragment fragment) {
    }

    @Override
    public void injectFragment(app.mine.MineFragment fragment) {
    }

    @Override
    public void inject(coming.ComingFragment fragment) {
    }

    @Override
    public void injectFragment(app.ui.list.MessageInteractionFragment fragment) {
    }

    @Override
    public void inject(FirmGameFragment fragment) {
    }

    /**
     * Last fragment hook, empty like the rest.
     */
    @Override
    public void inject(app.message4.MsgLikeFragment fragment) {
    }
  }

  /**
   * Collects the SavedStateHandle needed to build a ViewModelCImpl. A new builder comes from every
   * ActivityCImpl.getHiltInternalFactoryFactory call.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle(...) is called; build() checks it.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Both parents are passed on to every ViewModelCImpl this builder makes.
     */
    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * The handle is set only through savedStateHandle(...), so that call has to come first. Each
     * build() makes a new ViewModelCImpl, so two builds give two independent sets of ViewModel
     * providers over the same repositories.
     */
    @Override
    public HiltViewModelFactoryComponent build() {
      // Throws IllegalStateException naming SavedStateHandle when the handle was never set;
      // nothing is built in that case.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // The handle goes to the ViewModelCImpl constructor; calling build() twice gives two
      // components that received the same handle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }

    private ViewModelCBuilder(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      // A null argument is rejected here with NullPointerException, so build() only ever sees a
      // handle that was passed in as non-null. A second call replaces the first handle.
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      // Returns this builder so calls can be chained.
      return this;
    }

    /**
     * Hilt hands the ViewModel's lifecycle over before build(). No ViewModel here takes it, so it
     * is not kept.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }
  }

  /**
   * Builds one FragmentCImpl per fragment, carrying the activity component it came from.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * Null until fragment(...) is called.
     */
    private Fragment fragment;

    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The fragment is set only through fragment(...), so that call has to come first. The Fragment
     * reaches the FragmentCImpl constructor but is not kept by it.
     */
    @Override
    public BaseUiRouteComponents build() {
      // Throws IllegalStateException naming Fragment when fragment(...) was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    private FragmentCBuilder(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment is rejected here with NullPointerException; after repeated calls only the
      // last fragment is kept.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Builds per-activity components for one retained component.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    /**
     * Null until activity(...) is called.
     */
    private Activity activity;

    private final AppSingletonComponent singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * The activity is set only through activity(...), so that call has to come first. Every build() makes
     * a separate ActivityCImpl.
     */
    @Override
    public BaseUiComponents build() {
      // Throws IllegalStateException naming Activity if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The Activity is handed to the constructor along with both parents.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

    private ActivityCBuilder(AppSingletonComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null with NullPointerException; the last value set wins.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Needs no input from the caller, so its build() has no precondition to check.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppSingletonComponent singletonCImpl;

    private ActivityRetainedCBuilder(AppSingletonComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BaseHiltComponents build() {
      // Every call returns a new retained component, each with its own lifecycle cache, over the
      // same singleton component.
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * Entry point for constructing the whole tree. Only applicationProvider sets a field from
   * outside; build() creates the other three modules whenever they are null.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private UtilModule utilModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    /**
     * Returns the root component typed as BaseActivity, the type AppSingletonComponent extends.
     */
    public BaseActivity build() {
      // Without an ApplicationContextModule this throws IllegalStateException before any module or
      // component is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Modules created here are stored on the builder, so calling build() twice reuses them yet
      // still makes two AppSingletonComponent instances with separate singleton caches.
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Argument order is context, util, network, database, matching the constructor.
      return new AppSingletonComponent(applicationContextModule, utilModule, networkModule, databaseModule);
    }

    /**
     * Private, so AppComponent.builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * Must be called before build().
     */
    public Builder applicationProvider(ApplicationContextModule applicationContextModule) {
      // A null module is rejected here with NullPointerException; a later call replaces an earlier
      // one.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }
  }
}
