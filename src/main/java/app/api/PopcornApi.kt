package app.api

import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.popcorn.BindUser
import com.sellavo.play.model.entity.popcorn.PopcornInfo
import com.sellavo.play.model.entity.popcorn.PopcornRecord
import com.sellavo.play.model.entity.popcorn.RewardPopcorn
import com.sellavo.play.model.entity.popcorn.TransferResult

import qi.c_2
import qi.e_2
import qi.k_2
import qi.o_2

/**
 * Every popcorn call returns ApiResult rather than BaseResp and is tagged "domain:popcorn".
 */
interface PopcornApi {

    /**
     * 煎爆米花用户信息接口
     */
    @k_2(
        "domain:popcorn"
    )
    @o_2("/index.php?m=bmh&c=bmh&a=Userinfo")
    suspend fun getPopcornInfo(): ApiResult<PopcornInfo>

    /**
     * 煎爆米花常玩游戏奖励
     */
    @k_2(
        "domain:popcorn"
    )
    @o_2("/index.php?m=bmh&c=bmh&a=RewardOfOftenPlay")
    suspend fun claimFrequentPlayReward(
        @c_2("gid") gid: Long
    ): ApiResult<RewardPopcorn>

    /**
     * 绑定信息提交接口
     */
    @k_2(
        "domain:popcorn"
    )
    /**
     * All six bind fields are non-null Strings, so each must be supplied as a String and never as
     * null.
     */
    @e_2
    @o_2("/index.php?m=bmh&c=bmh&a=BindUser")
    suspend fun bindUser(
        @c_2("buid") buid: String,
        @c_2("bnick") bnick: String,
        @c_2("btype") btype: String,
        @c_2("btoken") btoken: String,
        @c_2("baccesstoken") baccesstoken: String,
        @c_2("cdn") cdn: String
    ): ApiResult<BindUser>

    /**
     * 煎爆米花转出接口
     */
    @k_2(
        "domain:popcorn"
    )
    /**
     * num is the only Int field. act, time and nonce are all Strings, so the caller formats time
     * before the call.
     */
    @e_2
    @o_2("/index.php?m=bmh&c=bmh&a=transfer")
    suspend fun transferPopcorn(
        @c_2("act") act: String,
        @c_2("time") time: String,
        @c_2("num") num: Int,
        @c_2("nonce") nonce: String,
        @c_2("cdn") cdn: String
    ): ApiResult<TransferResult>

    /**
     * 煎爆米花记录页面接口
     */
    @k_2(
        "domain:popcorn"
    )
    /**
     * page is a plain page number, unlike the cursor-based message lists.
     */
    @e_2
    @o_2("/index.php?m=bmh&c=bmh&a=UserRecord")
    suspend fun getPopcornRecords(
        @c_2("type") type: Int,
        @c_2("page") page: Int
    ): ApiResult<PageInfo<PopcornRecord>>

}
