/*
 * Binds a recent-games row. Each bind gives the inner horizontal list a new layout manager and
 * adapter built from the item's games. Delete and click events from that list go to the optional
 * listener. The title opens the recent page, and "more" opens a popup whose hide entry removes the
 * whole row. A tip bar shows only when the user is logged in and the configured text is non-empty.
 * Each path also logs an analytics event.
 */
package app.recommend;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.Analytics;
import app.history.GameRecord;
import app.ui.items.ItemBinder;
import app.language.LanguageHelper;
import app.navigation.Navigator;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.databinding.BinderRecentBinding;
import com.sellavo.play.model.entity.RecentlySet;
import com.noober.background.drawable.DrawableCreator;

import user.UserManager;

public class RecentGamesBinder extends ItemBinder<RecentlySet, BinderRecentBinding> {

    /**
     * May be null, so every call through it is checked first.
     */
    private final RecentBinderListener listener;

    public RecentGamesBinder(RecentBinderListener listener) {
        this.listener = listener;
    }

    private static void onTitleClicked(View view) {
        Analytics.logEvent("homeforu_oftenplay");
        Navigator.openRecentPage();
    }

    @Override
    public void bindItem(@NonNull BinderRecentBinding binding, @NonNull RecentlySet item, int position) {
        // A fresh layout manager and adapter per bind stop a recycled row from keeping another
        // item's games.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new RecentGameAdapter(item.getItems(), new com.sellavo.play.ui.index.recent.RecentGameListener() {
            @Override
            public void onDelete(long gameId) {
                Analytics.logEvent("homeforu_oftenplay_gamedelete");
                if (null != listener) {
                    listener.onDelete(gameId);
                }
                // The size is read after the listener has been told. When it is 1 at that point,
                // the outer adapter drops the whole row.
                if (item.getItems().size() == 1) {
                    getAdapter().remove(item);
                }
            }

            @Override
            public void onItemClick(int position, GameRecord gameRecord) {
                if (null != listener) {
                    listener.onItemClick(position, gameRecord);
                }
            }

            @Override
            public void onClear() {
            }

        }));

        binding.title.setOnClickListener(RecentGamesBinder::onTitleClicked);
        binding.more.setOnClickListener(v -> onMoreClicked(item, v));
        // Both branches set visibility explicitly, because a recycled view may still show the tip
        // from an earlier bind.
        if (UserManager.getInstance().isLoggedIn()) {
            String recentlyText = AppConfig.getRecentlyText();
            if (!TextUtils.isEmpty(recentlyText)) {
                binding.tip.setVisibility(View.VISIBLE);
                binding.tipContent.setText(recentlyText);
                // Closing hides the tip only on this bound view. A later bind shows it again if
                // the text is still set.
                binding.tipClose.setOnClickListener(v -> onTipCloseClicked(binding, v));
            } else {
                binding.tip.setVisibility(View.GONE);
            }
        } else {
            binding.tip.setVisibility(View.GONE);
        }
    }

    private void onMoreClicked(RecentlySet item, View v) {
        showHidePopup(v,item);
    }

    private static void onTipCloseClicked(BinderRecentBinding binding, View v) {
        binding.tip.setVisibility(View.GONE);
    }

    private void showHidePopup(View v,RecentlySet item) {
        // The popup background uses 6dp on three corners and 2dp on the remaining one.
        float topBottomRadius = DensityUtils.dp2px(6);
        float endBottomRadius = DensityUtils.dp2px(2);
        int padding = DensityUtils.dp2px(10);
        // A new popup and text view are built on every "more" click, and nothing keeps them after
        // dismissal.
        PopupWindow popupWindow = new PopupWindow(getContext());

        KipoTextView tv = new KipoTextView(getContext());
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(R.string.main_recommend_hide);
        tv.setTextSize(12);
        tv.setTextColorId(R.color.text_2level);
        tv.setOnClickListener(view -> onHideClicked(popupWindow,item, view));
        popupWindow.setContentView(tv);
        // With the popup focusable and touchable outside, a tap outside it dismisses it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(16);
        Drawable creator = new DrawableCreator.Builder()
                .setCornersRadius(topBottomRadius, topBottomRadius, topBottomRadius, endBottomRadius)
                .setSolidColor(getColor(R.color.white_bg))
                .build();
        popupWindow.setBackgroundDrawable(creator);
        // Language index 2 uses a -28dp x offset instead of -64dp. Both cases lift the popup by
        // 18dp.
        if (LanguageHelper.getInstance().getLanguageIndex() == 2) {
            popupWindow.showAsDropDown(v, -DensityUtils.dp2px(28), -DensityUtils.dp2px(18));
        } else {
            popupWindow.showAsDropDown(v, -DensityUtils.dp2px(64), -DensityUtils.dp2px(18));
        }
    }

    private void onHideClicked(PopupWindow popupWindow,RecentlySet item, View view) {
        // The event is logged and the popup closed before the row is removed.
        Analytics.logEvent("homeforu_oftenplay_hide");
        popupWindow.dismiss();
        // The row leaves the adapter first. The listener, which may be null, is told only after
        // that.
        getAdapter().remove(item);
        if (null != listener) {
            listener.onRecentHidden();
        }
    }


    /**
     * Listener for the host that adds onRecentHidden, which runs after a hide has removed the row.
     */
    public interface RecentBinderListener extends com.sellavo.play.ui.index.recent.RecentGameListener {
        /**
         * 宿主界面或fragment进行recent删除处理
         */
        void onRecentHidden();
    }

}
