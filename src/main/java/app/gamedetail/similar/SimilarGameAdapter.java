/*
 * Binds regular similar-game entries, each with a download button, into a four-column grid, and
 * opens the game detail page on tap. On each bind the adapter's shared BigDataInfo receives the
 * item's place data and is wrapped into a tag on the download button. The server line is shown
 * when server text exists; otherwise the title's line count is checked after layout.
 */
package app.gamedetail.similar;

import app.common.Analytics;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import binding.adapter.BindingAdapter;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.ItemGameSimilarBinding;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.gamedetail.detail.CateRelateGame;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import java.util.List;

public class SimilarGameAdapter extends BindingAdapter<CateRelateGame, ItemGameSimilarBinding> {

    private final int pageOffset;
    private BigDataInfo bigDataInfo;

    public SimilarGameAdapter(int pageOffset, List<CateRelateGame> data, BigDataInfo bigDataInfo) {
        super(data);
        this.pageOffset = pageOffset;
        this.bigDataInfo = bigDataInfo;
    }

    @Override
    protected void bindItem(ItemGameSimilarBinding binding,
                               final CateRelateGame data,
                               int position){
        //游戏图标
        ImageUtils.show(binding.image, data.getIcon());
        //下载按钮
        binding.download.setDownloadInfo(data.getDownloadInfo());
        // The same instance serves every item, so each bind overwrites place, 1-based position and
        // pass-through before the tag is built.
        BigDataInfo bigDataInfo = SimilarGameAdapter.this.bigDataInfo;
        bigDataInfo.setPlace("游戏详情页-相似游戏");
        bigDataInfo.setPlacePos(position + 1);
        bigDataInfo.setPassThrough(data.getPassthrough());
        // Wraps the just-set place data in a new BigDataInfo stored on the download view under
        // R.id.big_data.
        binding.download.setTag(R.id.big_data, new BigDataInfo(null, bigDataInfo));
        //游戏名称
        binding.title.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getServer())) {
            binding.title.setMaxLines(1);
            binding.server.setText(data.getServer());
            binding.server.setVisibility(View.VISIBLE);
        } else {
            // post defers the check until the title has been laid out, because getLineCount
            // reports 0 before that.
            binding.title.post(() -> showServerIfSingleLine(binding));
        }

        int maxColumn = 4;
        Integer index = position % maxColumn;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.gameContainer.getLayoutParams();
        // Same spacing rule as the mini-game grid: columns 0 to 2 get the leftover width divided
        // by three as right margin, and column 3 gets none.
        if (index != maxColumn - 1) {
            int rightMargin = (PhoneUtils.getDeviceWidth()
                    - DensityUtils.dp2px(66f) * maxColumn - DensityUtils.dp2px(16f) * 2) / (maxColumn - 1);
            layoutParams.rightMargin = rightMargin;
        } else {
            layoutParams.rightMargin = 0;
        }
    }

    private static void showServerIfSingleLine(ItemGameSimilarBinding binding) {
        if (binding.title.getLineCount() == 1) {
            binding.server.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(ItemGameSimilarBinding binding, CateRelateGame data, int position) {
        int placePos = position + 1;
        BigDataInfo bigDataInfo = new BigDataInfo("游戏详情页-相似游戏", placePos);
        bigDataInfo.setPassThrough(data.getPassthrough());
        //打开游戏详情
        GameDetailActivity.openGameDetailWithData(data.getGid(), bigDataInfo);
        // Combines page and 1-based position; for example pageOffset 1 and position 2 give 1 * 3 +
        // 3 = 6.
        Analytics.onEvent("gamedetail_similargame_x", String.valueOf(pageOffset * 3 + (placePos)));
    }
}
