package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import app.category.data.DiscoverFragment;
import app.fragment.MsgReplyFragment;
import app.index.IndexFragment;
import app.message.SystemMessageFragment;
import app.message.SystemMessageListFragment;
import app.message3.MessageFragment;
import app.message4.MsgLikeFragment;
import app.mine.MineFragment;
import app.mycollection.MCGameFragment;
import app.mygame.installed.InstalledFragment;
import app.ui.list.MessageInteractionFragment;
import com.sellavo.play.ui.accessrecord.ActionFragment;
import com.sellavo.play.ui.accessrecord.GameFragment;
import com.sellavo.play.ui.category.AllCategoryFragment;
import com.sellavo.play.ui.category.config.page.CategoryConfigFragment;
import com.sellavo.play.ui.category.detail.CategoryDetailFragment;
import com.sellavo.play.ui.firm.home.FirmGameFragment;
import com.sellavo.play.ui.game.detail.comment.GameCommentFragment;
import com.sellavo.play.ui.game.detail.info.GameInfoFragment;
import com.sellavo.play.ui.game.detail.weal.GameWealFragment;
import com.sellavo.play.ui.home.about.HomeAboutFragment;
import com.sellavo.play.ui.home.dynamic.DynamicPageFragment;
import com.sellavo.play.ui.home.dynamic.HomeDynamicFragment;
import com.sellavo.play.ui.home.game.HomeGameFragment;
import com.sellavo.play.ui.index.ranklist.RankFragment;
import com.sellavo.play.ui.index.ranklist.RankTabFragment;
import com.sellavo.play.ui.index.recommend.RecommendFragment;
import com.sellavo.play.ui.login.EmailLoginFragment;
import com.sellavo.play.ui.login.PhoneLoginFragment;
import com.sellavo.play.ui.mygame.download.DownloadFragment;
import com.sellavo.play.ui.mygame.subscribe.SubscribeFragment;
import com.sellavo.play.ui.mygame.subscribe.SubscribeTabFragment;
import com.sellavo.play.ui.mygame.upgrade.UpgradeFragment;
import com.sellavo.play.ui.search.result.SearchResultFragment;
import com.sellavo.play.ui.search.result.firm.SearchFirmFragment;
import com.sellavo.play.ui.search.result.game.SearchGameFragment;
import com.sellavo.play.ui.search.result.user.SearchUserFragment;
import com.sellavo.play.ui.user.attention.firm.AttentionFirmFragment;
import com.sellavo.play.ui.user.attention.game.AttentionGameFragment;
import com.sellavo.play.ui.user.attention.user.AttentionUserFragment;
import coming.ComingFragment;
import dorriren.DorriRenFragment;
import message.MsgAttentionFragment;
import mycollection.MyCollectionActionFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "page" group, in the form ARouter's annotation processor writes from the
 * @Route annotations of the classes it names.
 */
public class ARouter$$Group$$page implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/page/accessrecord/action", RouteMeta.build(RouteType.FRAGMENT, ActionFragment.class, "/page/accessrecord/action", "page", null, -1, -2147483648));
    atlas.put("/page/accessrecord/game", RouteMeta.build(RouteType.FRAGMENT, GameFragment.class, "/page/accessrecord/game", "page", null, -1, -2147483648));
    atlas.put("/page/attention/firm", RouteMeta.build(RouteType.FRAGMENT, AttentionFirmFragment.class, "/page/attention/firm", "page", new HashMap<String, Integer>() {{put("uid", 4); }}, -1, -2147483648));
    atlas.put("/page/attention/game", RouteMeta.build(RouteType.FRAGMENT, AttentionGameFragment.class, "/page/attention/game", "page", new HashMap<String, Integer>() {{put("uid", 4); }}, -1, -2147483648));
    atlas.put("/page/attention/user", RouteMeta.build(RouteType.FRAGMENT, AttentionUserFragment.class, "/page/attention/user", "page", new HashMap<String, Integer>() {{put("uid", 4); }}, -1, -2147483648));
    atlas.put("/page/category", RouteMeta.build(RouteType.FRAGMENT, AllCategoryFragment.class, "/page/category", "page", null, -1, -2147483648));
    atlas.put("/page/category/config", RouteMeta.build(RouteType.FRAGMENT, CategoryConfigFragment.class, "/page/category/config", "page", new HashMap<String, Integer>() {{put("categoryId", 3); put("type", 3); put("list", 11); put("bigDataInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/category/detail", RouteMeta.build(RouteType.FRAGMENT, CategoryDetailFragment.class, "/page/category/detail", "page", new HashMap<String, Integer>() {{put("type", 3); put("ids", 8); put("bigDataInfo", 11); }}, -1, -2147483648));
    atlas.put("/page/coming", RouteMeta.build(RouteType.FRAGMENT, ComingFragment.class, "/page/coming", "page", null, -1, -2147483648));
    atlas.put("/page/discover", RouteMeta.build(RouteType.FRAGMENT, DiscoverFragment.class, "/page/discover", "page", null, -1, -2147483648));
    atlas.put("/page/firm/home/game", RouteMeta.build(RouteType.FRAGMENT, FirmGameFragment.class, "/page/firm/home/game", "page", new HashMap<String, Integer>() {{put("firmId", 4); }}, -1, -2147483648));
    atlas.put("/page/game/detail/info", RouteMeta.build(RouteType.FRAGMENT, GameInfoFragment.class, "/page/game/detail/info", "page", new HashMap<String, Integer>() {{put("baseBigDataInfo", 9); put("isShowComment", 0); }}, -1, -2147483648));
    atlas.put("/page/game/detail/comment", RouteMeta.build(RouteType.FRAGMENT, GameCommentFragment.class, "/page/game/detail/comment", "page", new HashMap<String, Integer>() {{put("gameId", 4); put("isMini", 0); }}, -1, -2147483648));
    atlas.put("/page/game/detail/weal", RouteMeta.build(RouteType.FRAGMENT, GameWealFragment.class, "/page/game/detail/weal", "page", new HashMap<String, Integer>() {{put("gameId", 4); put("url", 8); }}, -1, -2147483648));
    atlas.put("/page/home/about", RouteMeta.build(RouteType.FRAGMENT, HomeAboutFragment.class, "/page/home/about", "page", new HashMap<String, Integer>() {{put("userId", 4); }}, -1, -2147483648));
    atlas.put("/page/home/dynamic", RouteMeta.build(RouteType.FRAGMENT, HomeDynamicFragment.class, "/page/home/dynamic", "page", new HashMap<String, Integer>() {{put("userId", 4); }}, -1, -2147483648));
    atlas.put("/page/home/dynamic/tab", RouteMeta.build(RouteType.FRAGMENT, DynamicPageFragment.class, "/page/home/dynamic/tab", "page", new HashMap<String, Integer>() {{put("userId", 4); put("type", 3); }}, -1, -2147483648));
    atlas.put("/page/home/game", RouteMeta.build(RouteType.FRAGMENT, HomeGameFragment.class, "/page/home/game", "page", new HashMap<String, Integer>() {{put("userId", 4); }}, -1, -2147483648));
    atlas.put("/page/index", RouteMeta.build(RouteType.FRAGMENT, IndexFragment.class, "/page/index", "page", null, -1, -2147483648));
    atlas.put("/page/login/email", RouteMeta.build(RouteType.FRAGMENT, EmailLoginFragment.class, "/page/login/email", "page", null, -1, -2147483648));
    atlas.put("/page/login/phone", RouteMeta.build(RouteType.FRAGMENT, PhoneLoginFragment.class, "/page/login/phone", "page", null, -1, -2147483648));
    atlas.put("/page/main/my", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/page/main/my", "page", null, -1, -2147483648));
    atlas.put("/page/message", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/page/message", "page", null, -1, -2147483648));
    atlas.put("/page/mini", RouteMeta.build(RouteType.FRAGMENT, DorriRenFragment.class, "/page/mini", "page", null, -1, -2147483648));
    atlas.put("/page/msg/attention", RouteMeta.build(RouteType.FRAGMENT, MsgAttentionFragment.class, "/page/msg/attention", "page", null, -1, -2147483648));
    atlas.put("/page/msg/interaction", RouteMeta.build(RouteType.FRAGMENT, MessageInteractionFragment.class, "/page/msg/interaction", "page", null, -1, -2147483648));
    atlas.put("/page/msg/like", RouteMeta.build(RouteType.FRAGMENT, MsgLikeFragment.class, "/page/msg/like", "page", null, -1, -2147483648));
    atlas.put("/page/msg/reply", RouteMeta.build(RouteType.FRAGMENT, MsgReplyFragment.class, "/page/msg/reply", "page", null, -1, -2147483648));
    atlas.put("/page/msg/system", RouteMeta.build(RouteType.FRAGMENT, SystemMessageFragment.class, "/page/msg/system", "page", null, -1, -2147483648));
    atlas.put("/page/msg/system/list", RouteMeta.build(RouteType.FRAGMENT, SystemMessageListFragment.class, "/page/msg/system/list", "page", null, -1, -2147483648));
    atlas.put("/page/mycollection/action", RouteMeta.build(RouteType.FRAGMENT, MyCollectionActionFragment.class, "/page/mycollection/action", "page", null, -1, -2147483648));
    atlas.put("/page/mycollection/game", RouteMeta.build(RouteType.FRAGMENT, MCGameFragment.class, "/page/mycollection/game", "page", null, -1, -2147483648));
    atlas.put("/page/mygame/download", RouteMeta.build(RouteType.FRAGMENT, DownloadFragment.class, "/page/mygame/download", "page", null, -1, -2147483648));
    atlas.put("/page/mygame/installed", RouteMeta.build(RouteType.FRAGMENT, InstalledFragment.class, "/page/mygame/installed", "page", null, -1, -2147483648));
    atlas.put("/page/mygame/subscribe", RouteMeta.build(RouteType.FRAGMENT, SubscribeFragment.class, "/page/mygame/subscribe", "page", null, -1, -2147483648));
    atlas.put("/page/mygame/subscribe/tab", RouteMeta.build(RouteType.FRAGMENT, SubscribeTabFragment.class, "/page/mygame/subscribe/tab", "page", new HashMap<String, Integer>() {{put("tabPos", 3); }}, -1, -2147483648));
    atlas.put("/page/mygame/upgrade", RouteMeta.build(RouteType.FRAGMENT, UpgradeFragment.class, "/page/mygame/upgrade", "page", null, -1, -2147483648));
    atlas.put("/page/rank", RouteMeta.build(RouteType.FRAGMENT, RankFragment.class, "/page/rank", "page", null, -1, -2147483648));
    atlas.put("/page/rank/tab", RouteMeta.build(RouteType.FRAGMENT, RankTabFragment.class, "/page/rank/tab", "page", new HashMap<String, Integer>() {{put("rankTabBean", 11); put("prePlace", 8); }}, -1, -2147483648));
    atlas.put("/page/recommend", RouteMeta.build(RouteType.FRAGMENT, RecommendFragment.class, "/page/recommend", "page", null, -1, -2147483648));
    atlas.put("/page/search/firm", RouteMeta.build(RouteType.FRAGMENT, SearchFirmFragment.class, "/page/search/firm", "page", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/page/search/game", RouteMeta.build(RouteType.FRAGMENT, SearchGameFragment.class, "/page/search/game", "page", new HashMap<String, Integer>() {{put("keyword", 8); put("prePlace", 8); }}, -1, -2147483648));
    atlas.put("/page/search/result", RouteMeta.build(RouteType.FRAGMENT, SearchResultFragment.class, "/page/search/result", "page", new HashMap<String, Integer>() {{put("keyword", 8); put("tab", 3); put("prePlace", 8); }}, -1, -2147483648));
    atlas.put("/page/search/user", RouteMeta.build(RouteType.FRAGMENT, SearchUserFragment.class, "/page/search/user", "page", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
  }
}
