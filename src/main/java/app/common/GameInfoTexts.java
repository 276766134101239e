/*
 * Builds the one-line info text shown for a game from CommonGameInfo. getInfoTextByType picks the
 * text by display type: important event, recommendation, comment count, size plus download count,
 * or appointment/follow count. Status codes decide which group applies: coming soon (4, 100),
 * preorder (104, 105), or active as judged by GameDownloadHelper.isActiveByGameInfo. The builders
 * return "" rather than null when nothing fits. The exception is the comment-count text, which
 * returns getCommentNum as it is.
 */
package app.common;

import android.text.TextUtils;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.EmptyUtils;
import com.sellavo.play.arch.utils.PluralCheckUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.CommonGameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 游戏数据处理辅助类
 */
public class GameInfoTexts {

    /**
     * A new list is built on each call, so callers may change it without affecting other callers.
     */
    public static List<String> getCommonFieldKeys() {
        List<String> list = new ArrayList<>();
        list.add("download_info");
        list.add("cate_list");
        list.add("download_num");
        list.add("appointment_num");
        list.add("comment_num");
        list.add("star");
        list.add("play_num");
        return list;
    }

    public static String getInfoTextByType(CommonGameInfo common, int type) {
        // Type 1 gives recommendation, else status-based text. Type 2 gives event or
        // recommendation. Type 3 gives event only. Type 4 gives comment count. Type 5 gives size
        // and downloads. Type 6 gives recommendation only. Any other value, 0 included, uses
        // getDefaultInfoText.
        switch (type) {
            case 2:
                return getEventOrRecommendText(common);
            case 3:
                return getImportantEventText(common);
            case 4:
                return getCommentCountText(common);
            case 5:
                return getDownloadInfoText(common);
            case 6:
                return getRecommendOnlyText(common);
            case 1:
                return getRecommendOrDownloadText(common);
            default:
                return getDefaultInfoText(common);
        }
    }

    /**
     * 优先获取重要事件, 否则获取推荐语
     */
    private static String getEventOrRecommendText(CommonGameInfo common) {
        String infoText = "";
        if (!TextUtils.isEmpty(common.getImportantEvent())) {
            infoText = common.getImportantEvent();
        } else if (!TextUtils.isEmpty(common.getRecommendContent())) {
            infoText = common.getRecommendContent();
        }
        return infoText;
    }

    /**
     * 获取下载时大小和热度数据
     */
    private static String getDownloadInfoText(CommonGameInfo common) {
        // The active check runs before the coming-soon and preorder checks, so an active game
        // always gets size and download text here.
        int statusByInfo = common.getGameStatusByInfo();
        String infoText;
        if (GameDownloadHelper.isActiveByGameInfo(common.getDownloadInfo())) {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(common.getFormatSize())) {
                builder.append(common.getFormatSize());
            }
            String downloadNum = common.getDownloadNum();
            if (!EmptyUtils.isEmptyNumber(downloadNum)) {
                // The two leading spaces are added even when no size was appended. For example,
                // size "35MB" with count "1200" gives "35MB  1200 " plus the unit, while an empty
                // size gives "  1200 " plus the unit.
                builder.append("  ").append(downloadNum).append(" ");
                // Status 101 shows the hot label after the number instead of the singular or
                // plural download unit.
                if (statusByInfo == 101) {
                    builder.append(ResUtils.getString(R.string.game_intro_hot));
                } else {
                    builder.append(PluralCheckUtils.getUnit(R.string.game_intro_download, R.string.game_intro_download_s, downloadNum));
                }
            }
            return builder.toString();
        } else if (isComingSoonStatus(statusByInfo) || isPreorderStatus(statusByInfo)) {
            if (EmptyUtils.isEmptyAll(common.getAppointmentNum())) {
                return "";
            }
            if (isPreorderStatus(statusByInfo)) {
                // Preorder counts use the singular or plural attention unit. The coming-soon
                // branch below uses a fixed appointment string, while the other builders choose a
                // singular or plural form.
                return common.getAppointmentNum() + " " + PluralCheckUtils.getUnit(R.string.attention_value, R.string.attention_values, common.getAppointmentNum());
            } else {
                //即将上线，显示预约人数
                return common.getAppointmentNum() + " " + ResUtils.getString(R.string.game_intro_appointment);
            }
        } else {
            infoText = "";
        }
        return infoText;
    }

    /**
     * A recommendation wins outright. Otherwise, coming-soon and preorder games show an important
     * event and then an appointment or follow count. Active games show size and downloads, and
     * everything else shows "".
     */
    public static String getRecommendOrDownloadText(CommonGameInfo common) {
        String infoText;
        if (!TextUtils.isEmpty(common.getRecommendContent())) {
            infoText = common.getRecommendContent();
        } else {
            int statusByInfo = common.getGameStatusByInfo();
            if (isComingSoonStatus(statusByInfo) || isPreorderStatus(statusByInfo)) {
                if (!TextUtils.isEmpty(common.getImportantEvent())) {
                    infoText = common.getImportantEvent();
                } else {
                    if (EmptyUtils.isEmptyAll(common.getAppointmentNum())) {
                        return "";
                    }
                    if (isPreorderStatus(statusByInfo)) {
                        return common.getAppointmentNum() + " " + PluralCheckUtils.getUnit(R.string.attention_value, R.string.attention_values, common.getAppointmentNum());
                    } else {
                        //即将上线，显示预约人数
                        return common.getAppointmentNum() + " " + PluralCheckUtils.getUnit(R.string.game_intro_appointment, R.string.game_intro_appointment_s, common.getAppointmentNum());
                    }
                }

            } else if (GameDownloadHelper.isActiveByGameInfo(common.getDownloadInfo())) {
                StringBuilder builder = new StringBuilder();
                boolean appendSize = false;
                if (!TextUtils.isEmpty(common.getFormatSize())) {
                    String formatSize = common.getFormatSize();
                    // A zero size in any letter case, such as "0KB", is shown as just "0".
                    if (formatSize.equalsIgnoreCase("0kb")) {
                        formatSize = "0";
                    }
                    builder.append(formatSize);
                    appendSize = true;
                }
                String downloadNum = common.getDownloadNum();
                if (!EmptyUtils.isEmptyAll(downloadNum)) {
                    // The four-space gap is added only after a size. With no size and count "500",
                    // the text starts directly with "500 ".
                    if (appendSize) {
                        builder.append("    ");
                    }
                    builder.append(downloadNum).append(" ");
                    if (statusByInfo == 101) {
                        builder.append(ResUtils.getString(R.string.game_intro_hot));
                    } else {
                        builder.append(PluralCheckUtils.getUnit(R.string.game_intro_download, R.string.game_intro_download_s, downloadNum));
                    }
                }
                return builder.toString();
            } else {
                infoText = "";
            }
        }
        return infoText;
    }
    /**
     * 获取简介
     */
    private static String getRecommendOnlyText(CommonGameInfo common) {
        String infoText = "";
        if (!TextUtils.isEmpty(common.getRecommendContent())) {
            infoText = common.getRecommendContent();
        }
        return infoText;
    }


    /**
     * 获取重要事件
     */
    private static String getImportantEventText(CommonGameInfo common) {
        String infoText = "";
        if (!TextUtils.isEmpty(common.getImportantEvent())) {
            infoText = common.getImportantEvent();
        }
        return infoText;
    }


    /**
     * 获取游戏评论数量
     */
    private static String getCommentCountText(CommonGameInfo common) {
        return common.getCommentNum();
    }



    /**
     * 根据游戏状态获取游戏 简介
     */
    public static String getDefaultInfoText(CommonGameInfo common) {
        // For coming-soon and preorder games the order is important event, then recommendation,
        // then count. This differs from getRecommendOrDownloadText, where the recommendation is
        // checked before status.
        String infoText;
        int statusByInfo = common.getGameStatusByInfo();
        boolean preorderStatus = isPreorderStatus(statusByInfo);
        if (isComingSoonStatus(statusByInfo) || preorderStatus) {
            // 重要事件优先于推荐语
            if (!TextUtils.isEmpty(common.getImportantEvent())) {
                infoText = common.getImportantEvent();
            } else if (!TextUtils.isEmpty(common.getRecommendContent())) {
                infoText = common.getRecommendContent();
            } else if (!EmptyUtils.isEmptyAll(common.getAppointmentNum())) {
                if (preorderStatus) {
                    //显示关注人数
                    infoText = common.getAppointmentNum() + " " + PluralCheckUtils.getUnit(R.string.attention_value, R.string.attention_values, common.getAppointmentNum());
                } else {
                    //即将上线，显示预约人数
                    infoText = common.getAppointmentNum() + " " + PluralCheckUtils.getUnit(R.string.game_intro_appointment, R.string.game_intro_appointment_s, common.getAppointmentNum());
                }
            } else {
                infoText = "";
            }
        } else if (GameDownloadHelper.isActiveByGameInfo(common.getDownloadInfo())) {
            // 大小 + 下载人数
            StringBuilder builder = new StringBuilder();
            boolean appendSize = false;
            if (!TextUtils.isEmpty(common.getFormatSize())) {
                String formatSize = common.getFormatSize();
                if (formatSize.equalsIgnoreCase("0kb")) {
                    formatSize = "0";
                }
                builder.append(formatSize);
                appendSize = true;
            }
            String downloadNum = common.getDownloadNum();
            if (!EmptyUtils.isEmptyAll(downloadNum)) {
                if (appendSize) {
                    builder.append("    ");
                }
                builder.append(downloadNum).append(" ");
                // 当状态为101时，数字后显示“热门”
                if (statusByInfo == 101) {
                    builder.append(ResUtils.getString(R.string.game_intro_hot));
                } else {
                    builder.append(PluralCheckUtils.getUnit(R.string.game_intro_download, R.string.game_intro_download_s, downloadNum));
                }
            }
            infoText = builder.toString();
        } else {
            // Games that are neither upcoming nor active get no info text.
            infoText = "";
        }
        return infoText;
    }

    /**
     * Codes 104 and 105 are treated as preorder; they get follow counts rather than appointment
     * counts.
     */
    public static boolean isPreorderStatus(int statusByInfo) {
        return statusByInfo == 104 || statusByInfo == 105;
    }

    /**
     * Codes 4 and 100 are treated as coming soon and share the upcoming branches with preorder.
     */
    public static boolean isComingSoonStatus(int statusByInfo) {
        return statusByInfo == 4 || statusByInfo == 100;
    }


}
