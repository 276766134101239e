/*
 * Fills the basic game-detail block: icon, title and server are set at once through setInfo, while
 * the author line and the count line wait for the title view to report an online count. That
 * callback runs updateHeader, which builds the author line from the publisher or developer and the
 * info line from download, appointment or follower counts in the extra info. Both lines set their
 * own visibility, so each callback decides what they show.
 */
package com.sellavo.play.view.game;

import app.common.GameDownloadHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.view.BindingView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.EmptyUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ViewDetailBasicBinding;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.gamedetail.GameDetail;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;
import com.sellavo.play.model.entity.gamedetail.detail.Developer;
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailExtInfo;
import com.sellavo.play.model.entity.gamedetail.detail.Publisher;

import span.ClickableSpanItem;
import span.SpannableBuilder;

public class DetailBasicView extends BindingView<ViewDetailBasicBinding> {

    public DetailBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {
    }

    /**
     * Runs on each online-count callback; the two updates do not depend on each other, so their
     * order does not change the result.
     */
    private void updateHeader(GameDetailInfo detailInfo, GameDetail detail, int onlineNum) {
        updateAuthor(detailInfo, onlineNum);
        updateDownloadInfo(detail, onlineNum);
    }

    /**
     * An empty result from buildPublisherText hides the author view instead of leaving a blank
     * line. Every count of 2 or more gives an empty result.
     */
    private void updateAuthor(GameDetailInfo detailInfo, int onlineNum) {
        CharSequence authorText = buildPublisherText(detailInfo, onlineNum);
        if (TextUtils.isEmpty(authorText)) {
            binding.author.setVisibility(GONE);
        } else {
            binding.author.setText(authorText);
            binding.author.setVisibility(VISIBLE);
        }
    }

    /**
     * Picks one line for the info view: a download count when isActiveByGameInfo holds, otherwise
     * an appointment or follower count for subscribe or follow games, otherwise nothing and the
     * view is hidden. A null extra info returns before any change, so the info view keeps whatever
     * visibility it already had. onlineNum is not read here.
     */
    private void updateDownloadInfo(GameDetail detail, int onlineNum) {
        GameDetailInfo detailInfo = detail.getDetailInfo();
        GameDetailExtInfo extInfo = detail.getExtInfo();
        if (extInfo == null) return;
        DownloadBean downloadInfo = detailInfo.getDownloadInfo();
        if (GameDownloadHelper.isActiveByGameInfo(downloadInfo)) {
            String download = extInfo.getDownloadNum();
            // An empty count hides the line rather than showing the format with a blank number.
            if (EmptyUtils.isEmptyAll(download)) {
                binding.info.setVisibility(GONE);
            } else {
                binding.info.setVisibility(VISIBLE);
                // Status 101 only swaps the format string. Both branches colour the count with
                // text_2level and no underline.
                if (downloadInfo.getStatusByGameInfo() == 101) {
                    String text = String.format(getString(R.string.game_detail_head_hot), download);
                    SpannableBuilder spannableBuilder = SpannableBuilder.create(getContext(), text)
                            .addSpan(new ClickableSpanItem(download).setColor(getColor(R.color.text_2level)).setUnderline(false));
                    binding.info.setText(spannableBuilder.build());
                } else {
                    String text = String.format(getString(R.string.game_detail_head_download), download);
                    SpannableBuilder spannableBuilder = SpannableBuilder.create(getContext(), text)
                            .addSpan(new ClickableSpanItem(download).setColor(getColor(R.color.text_2level)).setUnderline(false));
                    binding.info.setText(spannableBuilder.build());
                }
            }
        } else if (downloadInfo.isSubscribeGame() || downloadInfo.isFollowGame()) {
            String appoint = extInfo.getAppointmentNum();//预约人数
            if (EmptyUtils.isEmptyAll(appoint)) {
                binding.info.setVisibility(GONE);
            } else {
                // The appointment format is the default, and follow games overwrite it below. It
                // stays only when isFollowGame is false.
                String text = String.format(getString(R.string.game_detail_head_appointment), appoint);
                if (downloadInfo.isFollowGame()) {//关注
                    // Only the exact string "1" takes the singular wording. Any other count
                    // string, such as "01", takes the plural format.
                    if ("1".equals(appoint)) {
                        text = String.format(getString(R.string.game_detail_head_follower), appoint);
                    } else {
                        text = String.format(getString(R.string.game_detail_head_followers), appoint);
                    }
                }
                binding.info.setVisibility(VISIBLE);
                SpannableBuilder spannableBuilder = SpannableBuilder.create(getContext(), text)
                        .addSpan(new ClickableSpanItem(appoint).setColor(getColor(R.color.text_2level)).setUnderline(false));
                binding.info.setText(spannableBuilder.build());
            }
        } else {
            binding.info.setVisibility(GONE);
        }
    }

    /**
     * Builds author text only when onlineNum is below 2. The publisher name wins, the developer
     * name is the fallback, and the name part is coloured primary_dark. A missing Publisher or
     * Developer object counts as an empty name. For counts of 2 or more, or when both names are
     * empty, it returns an empty string, which updateAuthor turns into a hidden view.
     */
    private CharSequence buildPublisherText(GameDetailInfo detailInfo, int onlineNum) {
        Publisher publisher = detailInfo.getPublisher();
        Developer developer = detailInfo.getDeveloper();
        String publisherName = publisher == null ? "" : publisher.getPublisherName();
        String developerName = developer == null ? "" : developer.getDeveloperName();

        if (onlineNum < 2) {
            if (!TextUtils.isEmpty(publisherName)) {
                String publisherText = String.format(getString(R.string.game_detail_head_publisher), publisherName);
                SpannableBuilder spannableBuilder = SpannableBuilder.create(getContext(), publisherText)
                        .addSpan(new ClickableSpanItem(publisherName).setColor(getColor(R.color.primary_dark)).setUnderline(false));
                return spannableBuilder.build();
            } else if (!TextUtils.isEmpty(developerName)) {
                String publisherText = String.format(getString(R.string.game_detail_head_developer), developerName);
                SpannableBuilder spannableBuilder = SpannableBuilder.create(getContext(), publisherText)
                        .addSpan(new ClickableSpanItem(developerName).setColor(getColor(R.color.primary_dark)).setUnderline(false));
                return spannableBuilder.build();
            }
        }
        return "";
    }

    /**
     * The lambda captures this call's detail and detailInfo, so the header lines are always built
     * from this data whenever the title view reports a count.
     */
    public void setInfo(GameDetail detail) {
        GameDetailInfo detailInfo = detail.getDetailInfo();
        ImageUtils.show(binding.logo, detailInfo.getIcon());
        binding.gameName.setServer(detailInfo.getServer());
        binding.gameName.setText(detailInfo.getTitle());
        binding.gameName.setOnLineCountListener(onlineNum -> updateHeader(detailInfo, detail, onlineNum));
    }
}
