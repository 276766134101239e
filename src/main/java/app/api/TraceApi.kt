package app.api

import com.sellavo.play.model.entity.base.IgnoreResult

import pi.b_2

import qi.c_2
import qi.e_2
import qi.f_2
import qi.k_2
import qi.o_2
import qi.t_2

/**
 * None of these functions is suspend, so they can be called outside a coroutine. Each returns a
 * b_2 of IgnoreResult.
 */
interface TraceApi {

    /**
     * Trace calls carry "userInfo:false" where the other calls carry a domain string.
     */
    @f_2("/trace/game.js")
    @k_2("userInfo:false")
    fun gameTrace(
        @t_2("gid") gid: Long
    ): b_2<IgnoreResult>

    @f_2("/trace/search.js")
    @k_2("userInfo:false")
    fun searchTrace(
        @t_2("gid") gid: Long
    ): b_2<IgnoreResult>

    @f_2("/trace/game_mini.js")
    @k_2("userInfo:false")
    fun gameMiniTrace(
        @t_2("gid") gid: Long
    ): b_2<IgnoreResult>

    @f_2("/trace/search_mini.js")
    @k_2("userInfo:false")
    fun searchMiniTrace(
        @t_2("gid") gid: Long
    ): b_2<IgnoreResult>

    @f_2("/trace/common.js")
    @k_2("userInfo:false")
    fun commonTrace(
        @t_2("type") type: Int
    ): b_2<IgnoreResult>

    /**
     * 记录访问公司请求
     */
    @k_2("domain:default")
    @e_2
    @o_2("/index.php?m=user&c=company&a=visit")
    fun recordCompanyVisit(
        @c_2("cid") cid: Long
    ): b_2<IgnoreResult>

    /**
     * Several parameters differ from the strings beside them: gameId is "gid" and timestamp is
     * "ts". Below, packagName is "packag" and uid is "vuid". Renaming the Kotlin names leaves
     * those strings as they are.
     */
    @f_2("/trace/gsdownload.js")
    @k_2("userInfo:false")
    fun gsDownloadTrace(
        @t_2("lang") lang: Int,
        @t_2("gid") gameId: Long,
        @t_2("country") country: String,
        @t_2("source") source: Int,
        @t_2("type") type: Int,
        @t_2("from") from: Int,
        @t_2("ts") timestamp: Long
    ): b_2<IgnoreResult>

    @f_2("/trace/download.js")
    @k_2("userInfo:false")
    fun downloadTrace(
        @t_2("gid") gid: Long,
        @t_2("packag") packagName: String,
        @t_2("update") update: Int
    ): b_2<IgnoreResult>

    /**
     * 记录访问用户
     */
    @k_2("domain:default")
    @e_2
    @o_2("/index.php?m=user&c=my&a=visit")
    fun recordUserVisit(
        @c_2("vuid") uid: Long
    ): b_2<IgnoreResult>
}
