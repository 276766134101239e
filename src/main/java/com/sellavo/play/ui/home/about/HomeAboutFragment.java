/*
 * Shows a user's about panel. It hands its userId to HomeAboutViewModel, observes the about info
 * and fills the sex, region, join time, game count and play duration lines. Each line is built
 * from a formatted string whose value is styled bold in the primary dark colour without underline.
 * An ActivityCloseEvent, delivered on the main thread, makes it request the same user's data
 * again.
 */
package com.sellavo.play.ui.home.about;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.databinding.FragmentHomeAboutBinding;
import com.sellavo.play.model.entity.home.user.HomeAboutInfo;

import app.event.ActivityCloseEvent;
import span.ClickableSpanItem;
import span.SpannableBuilder;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/page/home/about", name = "个人主页-关于")
public class HomeAboutFragment extends AboutHiltBaseFragment<HomeAboutViewModel, FragmentHomeAboutBinding> {

    /**
     * Filled from the "userId" argument by HomeAboutFragment$$ARouter$$Autowired, and 0 until set.
     */
    @Autowired(name = "userId", desc = "用户id") long userId;

    @Override
    public int getStateLayoutId() {
        return DensityUtils.dp2px(80);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.setUserId(userId);
        // Observation uses the view lifecycle owner, so updates stop when the view is destroyed
        // and a recreated view observes afresh.
        viewModel.getAboutInfo().observe(getViewLifecycleOwner(), this::bindAboutInfo);
    }

    /**
     * Switches the page to its content state first, then fills only the parts present: a null user
     * or null game leaves those views as they were.
     */
    private void bindAboutInfo(HomeAboutInfo aboutInfo) {
        showContent();
        HomeAboutInfo.User user = aboutInfo.getUserInfo();
        if (user != null) {
            String sex = user.getSex();
            // An empty or null sex hides the line rather than showing a bare label.
            if (TextUtils.isEmpty(sex)) {
                binding.sex.setVisibility(View.GONE);
            } else {
                binding.sex.setVisibility(View.VISIBLE);
                // The label is the resource string with the value inserted, and the span item
                // marks the value in primary dark, bold and without underline.
                CharSequence content = SpannableBuilder.create(requireContext(), getString(R.string.home_about_sex, sex))
                        .append(new ClickableSpanItem(sex).setColor(getColor(R.color.primary_dark)).setUnderline(false).setBold(true)).build();
                binding.sex.setText(content);
            }
            String region = user.getRegion();
            // Same rule as sex: an empty region hides its line.
            if (TextUtils.isEmpty(region)) {
                binding.region.setVisibility(View.GONE);
            } else {
                binding.region.setVisibility(View.VISIBLE);
                CharSequence content = SpannableBuilder.create(requireContext(), getString(R.string.home_about_region, region))
                        .append(new ClickableSpanItem(region).setColor(getColor(R.color.primary_dark)).setUnderline(false).setBold(true)).build();
                binding.region.setText(content);
            }
            // The join time line has no empty check and no visibility change, so it is filled
            // whenever user info exists.
            String time = TimeUtils.formatTime8(user.getRegisterTime());
            CharSequence joinStr = SpannableBuilder.create(requireContext(), getString(R.string.home_about_join_time, time))
                    .append(new ClickableSpanItem(time).setColor(getColor(R.color.primary_dark)).setUnderline(false).setBold(true)).build();
            binding.joinTime.setText(joinStr);
        }
        HomeAboutInfo.Game game = aboutInfo.getGameInfo();
        if (game != null) {
            // The count string is parsed only to pick the wording: "3" selects the plural resource
            // home_about_game_num_s, "1" or "0" the singular one, while the raw string is what
            // gets shown.
            if (StringUtils.string2int(game.getGameNum()) > 1) {
                CharSequence gameStr = SpannableBuilder.create(requireContext(), getString(R.string.home_about_game_num_s, game.getGameNum()))
                        .append(new ClickableSpanItem(game.getGameNum()).setColor(getColor(R.color.primary_dark)).setUnderline(false).setBold(true)).build();
                binding.gameNum.setText(gameStr);
            } else {
                CharSequence gameStr = SpannableBuilder.create(requireContext(), getString(R.string.home_about_game_num, game.getGameNum()))
                        .append(new ClickableSpanItem(game.getGameNum()).setColor(getColor(R.color.primary_dark)).setUnderline(false).setBold(true)).build();
                binding.gameNum.setText(gameStr);
            }
            // An empty duration hides its line.
            if (TextUtils.isEmpty(game.getDuration())) {
                binding.duration.setVisibility(View.GONE);
            } else {
                binding.duration.setVisibility(View.VISIBLE);
                CharSequence duration = SpannableBuilder.create(requireContext(), getString(R.string.home_about_time, game.getDuration()))
                        .append(new ClickableSpanItem(game.getDuration()).setColor(getColor(R.color.primary_dark)).setUnderline(false).setBold(true)).build();
                binding.duration.setText(duration);
            }
        }
    }

    /**
     * Re-requests this same user's about info, so the panel refreshes with the fields above.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        viewModel.request(userId);
    }
}
