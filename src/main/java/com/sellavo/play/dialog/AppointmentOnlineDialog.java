/*
 * Announces that one or more appointed games are online and lists them in a horizontal row. With
 * exactly one game, a single-game title shows, and a tap anywhere on the root opens that game's
 * detail and dismisses the dialog. With more games, a count title shows instead. Each row caches
 * its title's measured line count on the game info, so only the first bind of a game measures it.
 * That count decides between a two-line title without server text and a one-line title with it.
 */
package com.sellavo.play.dialog;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.DialogAppointmentOnlineBinding;
import com.sellavo.play.databinding.ItemAppointmentGameOnlineBinding;
import com.sellavo.play.model.entity.AppointmentOnlineGameInfo;
import com.sellavo.play.model.entity.BaseGameInfo;
import com.sellavo.play.model.entity.DialogBean;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import java.util.List;

import binding.adapter.BindingAdapter;

public class AppointmentOnlineDialog extends BaseDialog<DialogAppointmentOnlineBinding> {

    private DialogBean.DialogInfo dialogInfo;

    public AppointmentOnlineDialog(DialogBean.DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public AppointmentOnlineDialog() {

    }

    @Override
    protected void initViews() {
        // initViews needs the dialogInfo set by the one-argument constructor, and the list it
        // returns must be non-null.
        List<AppointmentOnlineGameInfo> gameInfoList = dialogInfo.getGameInfoList();
        if (gameInfoList.size() == 1) {
            binding.title1.setVisibility(View.VISIBLE);
            binding.title2.setVisibility(View.GONE);
            binding.tip.setText(R.string.dialog_appointment_online_tip);
            // Only in the single-game case does a tap on the whole dialog open the game.
            binding.getRoot().setOnClickListener(v -> onSingleItemClick(gameInfoList, v));
        } else {
            binding.title1.setVisibility(View.GONE);
            binding.title2.setVisibility(View.VISIBLE);
            binding.num.setText(String.valueOf(gameInfoList.size()));
            binding.tip.setText(R.string.dialog_appointment_online_up);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        GameInfoAdapter adapter = new GameInfoAdapter(gameInfoList);
        binding.recyclerView.setAdapter(adapter);
        binding.close.setOnClickListener(v -> onCloseClick(v));
    }

    private void onSingleItemClick(List<AppointmentOnlineGameInfo> gameInfoList, View v) {
        // Takes the sole entry; a null entry just dismisses the dialog.
        BaseGameInfo gameInfo = gameInfoList.get(0);
        if (gameInfo != null) {
            GameDetailActivity.openGameDetailIfValid(gameInfo.getId());
        }
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private class GameInfoAdapter extends
            BindingAdapter<AppointmentOnlineGameInfo, ItemAppointmentGameOnlineBinding> {

        public GameInfoAdapter(List<AppointmentOnlineGameInfo> gameInfoList) {
            super(gameInfoList);
        }

        @Override
        protected void bindItem(ItemAppointmentGameOnlineBinding binding,
                final AppointmentOnlineGameInfo gameInfo, int position) {
            ImageUtils.show(binding.icon, gameInfo.getIcon());

            binding.title.setText(gameInfo.getTitle());
            int lineCount = gameInfo.getLineCount();
            // Zero or less means no line count is cached yet, so the title is laid out without a
            // line limit and measured before the first draw.
            if (lineCount <= 0) {
                // lift any clamp left by a recycled row so the full title is measured
                binding.title.setMaxLines(Integer.MAX_VALUE);
                // measure the title once before drawing and cache its line count
                binding.title.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Removed first so that the listener runs only once per bind.
                                binding.title.getViewTreeObserver().removeOnPreDrawListener(this);
                                int lines = binding.title.getLineCount();
                                gameInfo.setLineCount(lines);
                                updateTitleLines(binding, lines);
                                // Returning false skips this frame, so the title is drawn only
                                // after its line limit has been set.
                                return false;
                            }
                        });
            } else {
                updateTitleLines(binding, lineCount);
            }
            binding.server.setText(gameInfo.getServer());
        }

        private void updateTitleLines(ItemAppointmentGameOnlineBinding binding, int lines) {
            // Two or more lines clamp the title to two and hide the server text; for example, a
            // measured 3 gives a two-line title with no server line, while a single line keeps the
            // server text visible.
            if (lines >= 2) {
                binding.title.setLines(2);
                binding.server.setVisibility(View.GONE);
            } else {
                binding.title.setLines(1);
                binding.server.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onItemClick(ItemAppointmentGameOnlineBinding binding,
                AppointmentOnlineGameInfo gameInfo, int position) {
            GameDetailActivity.openGameDetailIfValid(gameInfo.getId());
            // Reads the dialog's own list, so a row tap dismisses the dialog only when a single
            // game is shown; with several games it stays open.
            if (AppointmentOnlineDialog.this.dialogInfo.getGameInfoList().size() == 1) {
                AppointmentOnlineDialog.this.dismiss();
            }
        }
    }
}
