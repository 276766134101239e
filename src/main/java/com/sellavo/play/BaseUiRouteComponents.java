package com.sellavo.play;

import com.sellavo.play.ui.accessrecord.ActionFragmentInjector;
import com.sellavo.play.ui.accessrecord.GameFragmentInjector;
import com.sellavo.play.ui.category.CategoryFragmentInjector;
import com.sellavo.play.ui.category.HomeCategoryDialogInjector;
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
import gameinfo.GameInfoSectionInjector;
import com.sellavo.play.ui.home.HomeActivityInjector;
import coming.ComingFragmentInjector;
import dorriren.DorriRenComponent;
import app.recommend.RecommendFragmentInjector;
import app.message3.MessageFragmentInjector;
import messagetab.MessageTabFragmentInjector;
import messagetab.MessageListFragmentInjector;
import app.ui.list.InteractionInjector;
import messagereply.MessageReplyInjector;
import app.message4.MsgLikeInjector;
import install.FragmentInjector;
import mygamelist.GameListFragmentInjector;
import mygamelist.GameListTabInjector;
import playedgame.PlayedGameFragmentInjector;
import app.search.binder.SearchGameFragmentInjector;
import mygameupgrade.UpgradeFragmentInjector;
import orderlist.OrderFragmentInjector;
import searchfirm.SearchFirmInjector;
import app.search.SearchUserInjector;
import app.settings.downloadlog.DownloadLogDialogCallback;
import userattention.AttentionFragmentInjector;
import usercollection.CollectionFragmentInjector;
import usercomment.UserCommentFragmentInjector;
import userfans.FansFragmentInjector;
import userpopcorn.PopcornRecordInjector;
import visitorgame.VisitorGameFragmentInjector;
import visitorcomment.VisitorCommentInjector;

/**
 * Abstract class with no body that gathers the fragment, dialog and tab injector and callback
 * interfaces. A concrete subclass must provide every method they declare. CommentInjector and
 * HomeActivityInjector also appear in BaseUiComponents, and a method with the same signature in
 * both counts once. An injector not listed here cannot be reached through this type.
 */
public abstract class BaseUiRouteComponents implements ActionFragmentInjector, GameFragmentInjector, HomeCategoryDialogInjector, CategoryFragmentInjector, CategoryConfigFragmentInjector, CategoryDetailFragmentInjector, FirmListFragmentInjector, FirmGameInjector, CommentInjector, GameInfoFragmentInjector, GameInfoSectionInjector, HistoryItemDialogInjector, GameWealFragmentInjector, HomeAboutFragmentInjector, DynamicPageFragmentInjector, HomeDynamicInjector, HomeGameInjector, HomeActivityInjector, ComingFragmentInjector, DorriRenComponent, RankListEntryPoint, RankTabEntryPoint, RecommendFragmentInjector, EmailLoginInjector, LoginLastEntryPoint, PhoneLoginInjector, MessageFragmentInjector, MessageTabFragmentInjector, MessageListFragmentInjector, InteractionInjector, MessageReplyInjector, MsgLikeInjector, FragmentInjector, GameListFragmentInjector, GameListTabInjector, PlayedGameFragmentInjector, SearchGameFragmentInjector, UpgradeFragmentInjector, SubscribeFragmentInjector, SubscribeTabCallback, OrderFragmentInjector, SearchFirmInjector, SearchUserInjector, DownloadLogDialogCallback, AttentionFragmentInjector, CollectionFragmentInjector, UserCommentFragmentInjector, FansFragmentInjector, PopcornRecordInjector, VisitorGameFragmentInjector, VisitorCommentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
