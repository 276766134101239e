/*
 * Fluent builder that collects the eight report-comment arguments and turns them into an ARouter
 * postcard for the comment report route. Setters store values and return the same builder, so
 * calls chain in any order, and buildPostcard or navigate reads whatever has been set so far. The
 * keys match the ones ReportCommentActivity's injector reads, so renaming a key here means
 * renaming it there too.
 */
package com.sellavo.play.ui.report.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 举报评价回复
 */
public class ReportCommentNavigator {

    /**
     * 评论/回复内容
     */
    private String content;

    /**
     * pid类型对应的id
     */
    private int fid;

    /**
     * 回复id (如果是举报评价的话此为0)
     */
    private int rid;

    /**
     * 类型 1游戏
     */
    private int pid;

    /**
     * 评价id
     */
    private int cid;

    /**
     * 用户头像
     */
    private String avatar;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 被举报人ID
     */
    private int fUid;

    @NonNull
    public Postcard buildPostcard() {
        // Each call asks the router for a new postcard; nothing is cached between calls.
        final Postcard postcard = ARouter.getInstance().build("/app/report/comment");

        {
            // Int arguments are always written, so an unset id arrives as 0, and for rid that
            // selects the comment title on the target screen.
            postcard.withInt("pid", this.pid);
            postcard.withInt("fid", this.fid);
            postcard.withInt("cid", this.cid);
            postcard.withInt("rid", this.rid);
            postcard.withInt("fUid", this.fUid);
            // Strings are written only when non-null, so a null leaves the key absent, the target
            // field stays null and its injector logs an error.
            if (this.avatar != null) {
                postcard.withString("avatar", this.avatar);
            }

            if (this.nickname != null) {
                postcard.withString("nickname", this.nickname);
            }

            if (this.content != null) {
                postcard.withString("content", this.content);
            }
        }

        return postcard;
    }

    /**
     * Private, so instances come only from builder().
     */
    private ReportCommentNavigator() {
    }

    @NonNull
    public static ReportCommentNavigator builder() {

        return new ReportCommentNavigator();

    }

    /**
     * 用户头像
     */
    @NonNull
    public ReportCommentNavigator setAvatar(@Nullable final String avatar) {

        this.avatar = avatar;
        return this;

    }

    /**
     * Navigates with the postcard
     */
    public void navigate() {

        // Builds a fresh postcard on each call, so the same builder can navigate again after more
        // setters.
        this.buildPostcard().navigation();

    }

    /**
     * 评价id
     */
    @NonNull
    public ReportCommentNavigator setCid(final int cid) {

        this.cid = cid;
        return this;

    }

    /**
     * 评论/回复内容
     */
    @NonNull
    public ReportCommentNavigator setContent(@Nullable final String content) {

        this.content = content;
        return this;

    }

    /**
     * 被举报人ID
     */
    @NonNull
    public ReportCommentNavigator setFUid(final int fUid) {

        this.fUid = fUid;
        return this;

    }

    /**
     * pid类型对应的id
     */
    @NonNull
    public ReportCommentNavigator setFid(final int fid) {

        this.fid = fid;
        return this;

    }

    /**
     * 用户昵称
     */
    @NonNull
    public ReportCommentNavigator setNickname(@Nullable final String nickname) {

        this.nickname = nickname;
        return this;

    }

    /**
     * 类型 1游戏
     */
    @NonNull
    public ReportCommentNavigator setPid(final int pid) {

        this.pid = pid;
        return this;

    }

    /**
     * 回复id (如果是举报评价的话此为0)
     */
    @NonNull
    public ReportCommentNavigator setRid(final int rid) {

        this.rid = rid;
        return this;

    }

}
