/*
 * Gathers the fragment- and dialog-level injection interfaces into one abstract type that also
 * stands as Hilt's FragmentComponent. Like the activity-level aggregate, it declares no members,
 * so every abstract method comes from the listed interfaces and a concrete subclass must implement
 * them all. It also takes in Hilt's fragment entry point for default view-model factories, so view
 * models in fragments can be built from this component.
 */
package com.sellavo.play;

import com.sellavo.play.ui.accessrecord.ActionFragmentInjector;
import com.sellavo.play.ui.accessrecord.GameFragmentInjector;
import com.sellavo.play.ui.category.AllCategoryFragmentInjector;
import com.sellavo.play.ui.category.AllCategoryDialogInjector;
import com.sellavo.play.ui.category.detail.CategoryDetailFragmentInjector;
import com.sellavo.play.ui.firm.home.FirmGameInjector;
import com.sellavo.play.ui.user.comment.CommentInjector;
import com.sellavo.play.ui.game.detail.info.GameInfoFragmentInjector;
import com.sellavo.play.ui.game.detail.info.history.HistoryItemDialogInjector;
import com.sellavo.play.ui.game.detail.weal.GameWealFragmentInjector;
import com.sellavo.play.ui.home.about.HomeAboutFragmentInjector;
import com.sellavo.play.ui.home.dynamic.DynamicPageFragmentInjector;
import com.sellavo.play.ui.home.dynamic.HomeDynamicInjector;
import com.sellavo.play.ui.home.game.HomeGameInjector;
import com.sellavo.play.ui.index.ranklist.RankListEntryPoint;
import com.sellavo.play.ui.index.ranklist.RankTabEntryPoint;
import com.sellavo.play.ui.login.EmailLoginInjector;
import com.sellavo.play.ui.login.LoginLastEntryPoint;
import com.sellavo.play.ui.login.PhoneLoginInjector;
import com.sellavo.play.ui.mygame.subscribe.SubscribeFragmentInjector;
import com.sellavo.play.ui.mygame.subscribe.SubscribeTabCallback;

import app.category.CategoryConfigFragmentInjector;
import firmlist.FirmListFragmentInjector;
import eventdialog.GameEventDialogInjector;
import com.sellavo.play.ui.home.HomeActivityInjector;
import coming.ComingFragmentInjector;
import dorriren.DorriRenComponent;
import app.recommend.RecommendFragmentInjector;
import app.message3.MessageFragmentInjector;
import app.message.SystemMessageFragmentInjector;
import app.message.SystemMessageListInjector;
import app.ui.list.InteractionInjector;
import app.fragment.FragmentInjector;
import app.message4.MsgLikeInjector;
import app.mygame.installed.InstalledFragmentInjector;
import mygamelist.GameListFragmentInjector;
import mygamelist.GameListTabInjector;
import playedgame.PlayedGameFragmentInjector;
import app.search.binder.SearchGameFragmentInjector;
import component.UpgradeFragmentInjector;
import orderlist.OrderFragmentInjector;
import app.category.data.DiscoverFragmentVisitor;
import app.search.SearchUserInjector;
import app.settings.downloadlog.DownloadLogDialogCallback;
import app.ui.binder.AttentionUserFragmentInjector;
import items.DownloadFragment_GeneratedInjector;
import usercomment.UserCommentFragmentInjector;
import userfans.FansFragmentInjector;
import userpopcorn.PopcornRecordInjector;
import visitorgame.VisitorGameFragmentInjector;
import visitorcomment.VisitorCommentInjector;

/**
 * Five different interfaces share the simple name FragmentInjector; only the one from app.fragment
 * is imported, so those from ui.search.firm, app.mycollection, app.mine and message are written
 * with their packages to keep them apart. HomeActivityInjector and CommentInjector are also listed
 * on BaseUiComponents, so their methods exist on both the activity-level and the fragment-level
 * component types. Any two interfaces here declaring the same method name and parameter types must
 * agree on the return type for this class to compile.
 */
public abstract class BaseUiRouteComponents implements ActionFragmentInjector, GameFragmentInjector, AllCategoryDialogInjector, AllCategoryFragmentInjector, CategoryConfigFragmentInjector, CategoryDetailFragmentInjector, FirmListFragmentInjector, FirmGameInjector, CommentInjector, GameInfoFragmentInjector, GameEventDialogInjector, HistoryItemDialogInjector, GameWealFragmentInjector, HomeAboutFragmentInjector, DynamicPageFragmentInjector, HomeDynamicInjector, HomeGameInjector, HomeActivityInjector, ComingFragmentInjector, DorriRenComponent, RankListEntryPoint, RankTabEntryPoint, RecommendFragmentInjector, EmailLoginInjector, LoginLastEntryPoint, PhoneLoginInjector, MessageFragmentInjector, SystemMessageFragmentInjector, SystemMessageListInjector, InteractionInjector, FragmentInjector, MsgLikeInjector, InstalledFragmentInjector, GameListFragmentInjector, GameListTabInjector, PlayedGameFragmentInjector, SearchGameFragmentInjector, UpgradeFragmentInjector, SubscribeFragmentInjector, SubscribeTabCallback, OrderFragmentInjector, ui.search.firm.FragmentInjector, SearchUserInjector, DownloadLogDialogCallback, AttentionUserFragmentInjector, app.mycollection.FragmentInjector, UserCommentFragmentInjector, FansFragmentInjector, PopcornRecordInjector, VisitorGameFragmentInjector, VisitorCommentInjector, DiscoverFragmentVisitor, DownloadFragment_GeneratedInjector, com.sellavo.play.ui.game.detail.comment.GameCommentFragmentInjector, app.mine.FragmentInjector, message.FragmentInjector, mycollection.MyCollectionActionComponent, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
