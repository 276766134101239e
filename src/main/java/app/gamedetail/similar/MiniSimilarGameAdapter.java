/*
 * Binds mini-game entries of the similar-games list into a four-column grid and handles taps on
 * them. Binding fills the icon, the title and an optional player count, writes place data onto a
 * shared BigDataInfo, and spaces the columns by right margin. A tap opens the detail page or
 * starts play, depending on global settings and download status, and then logs an indexed
 * analytics event.
 */
package app.gamedetail.similar;

import app.common.Analytics;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.richtext.MinigameStatusChecker;
import app.zenvario.ZenvaRioManager;

import binding.adapter.BindingAdapter;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ItemGameSimilarMiniBinding;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.gamedetail.detail.CateRelateGame;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import java.util.List;

public class MiniSimilarGameAdapter extends BindingAdapter<CateRelateGame, ItemGameSimilarMiniBinding> {

    private final int pageOffset;
    /**
     * Supplied by the caller and reused for every item, since bindItem overwrites its place fields
     * on each bind.
     */
    private BigDataInfo bigDataInfo;

    public MiniSimilarGameAdapter(int pageOffset, List<CateRelateGame> data, BigDataInfo bigDataInfo) {
        super(data);
        this.pageOffset = pageOffset;
        this.bigDataInfo = bigDataInfo;
    }

    @Override
    protected void bindItem(ItemGameSimilarMiniBinding binding,
            final CateRelateGame data,
            int position) {
        //游戏图标
        ImageUtils.show(binding.image, data.getIcon());

        BigDataInfo bigDataInfo = MiniSimilarGameAdapter.this.bigDataInfo;
        bigDataInfo.setPlace("游戏详情页-相似游戏");
        bigDataInfo.setPlacePos(position + 1);
        bigDataInfo.setPassThrough(data.getPassthrough());

        //游戏名称
        if (AppConfig.globalSetting.getMiniGameShowPlayerNum()) {
            // When the player count is shown the title gets one line, and an empty count is
            // displayed as "0" followed by the minigame_play_num string.
            binding.title.setMaxLines(1);
            String playNum = data.getMiniPlayNum();
            if (TextUtils.isEmpty(playNum)) {
                playNum = "0";
            }
            binding.playNum.setText(playNum + ResUtils.getString(R.string.minigame_play_num));
            binding.playNum.setVisibility(View.VISIBLE);
        } else {
            binding.title.setMaxLines(2);
            binding.playNum.setVisibility(View.GONE);
        }
        binding.title.setText(data.getTitle());

        int maxColumn = 4;
        Integer index = position % maxColumn;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.gameContainer.getLayoutParams();
        // Columns 0 to 2 share the leftover width over three gaps. With a 1080 px screen where 66
        // dp is 198 px and 16 dp is 48 px, the gap is (1080 - 792 - 96) / 3 = 64 px. The fourth
        // column gets 0, so the row ends at the right padding.
        if (index != maxColumn - 1) {
            int rightMargin = (PhoneUtils.getDeviceWidth()
                    - DensityUtils.dp2px(66f) * maxColumn - DensityUtils.dp2px(16f) * 2) / (maxColumn - 1);
            layoutParams.rightMargin = rightMargin;
        } else {
            layoutParams.rightMargin = 0;
        }
    }

    @Override
    public void onItemClick(ItemGameSimilarMiniBinding binding, CateRelateGame data, int position) {
        // A setting value of 1 always opens the detail page. Otherwise play starts only when the
        // status check passes, and a failed check leads only to the final event.
        if (AppConfig.globalSetting.getMiniGameOpenDetail() == 1) {
            BigDataInfo bigDataInfo = new BigDataInfo("游戏详情页-相似游戏", position + 1);
            bigDataInfo.setPassThrough(data.getPassthrough());
            //打开游戏详情
            GameDetailActivity.openGameDetailWithData(data.getGid(), bigDataInfo);
            Analytics.onEvent("mini_gamedetail_x", "相似游戏");
        } else if (MinigameStatusChecker.checkAvailable(data.getDownloadInfo().getStatus())){
            BigDataInfo bigDataInfo = new BigDataInfo("游戏详情页-相似游戏", position + 1, data);
            new ZenvaRioManager(getContext(), bigDataInfo, data).startPlay();
            Analytics.onEvent("open_MiniG_x", "相似游戏");
        }
        // Logged on every tap, whichever branch ran. With pageOffset 2 and position 0 the value is
        // 2 * 3 + 1 = 7.
        Analytics.onEvent("gamedetail_similargame_x", String.valueOf(pageOffset * 3 + (position + 1)));
    }
}
