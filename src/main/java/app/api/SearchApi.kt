/*
 * Declares the Retrofit search service: user, game and manufacturer search by word and page,
 * suggestions, recording a submitted word, discovery keywords, and the search home data. Searches
 * and suggestions send the search domain header, submit and keyword calls send the default domain
 * header, and the home data is a GET on a cdn path. Return types mix ApiResult and BaseResp, so
 * each call is unwrapped according to its declared type.
 */
package app.api

import com.sellavo.play.model.entity.SearchFirmInfo
import com.sellavo.play.model.entity.SearchRelated
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.search.KeyWord
import com.sellavo.play.model.entity.search.SearchGameResult
import com.sellavo.play.model.entity.search.SearchIndex
import com.sellavo.play.model.entity.search.SearchUserResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SearchApi {

    @Headers(
        "domain:search"
    )
    /**
     * The Kotlin parameter content is sent under the form key word. A null word is left out of the
     * form, while page is always sent.
     */
    @FormUrlEncoded
    @POST("/index.php?m=api&c=user&a=search")
    suspend fun searchUsers(@Field("word") content: String?, @Field("page") page: Int): ApiResult<SearchUserResult>


    @Headers(
        "domain:search"
    )
    @FormUrlEncoded
    @POST("/index.php?m=api&c=game&a=search")
    suspend fun searchGames(@Field("word") content: String?, @Field("page") page: Int): ApiResult<SearchGameResult>

    @Headers(
        "domain:default"
    )
    /**
     * Uses the default domain header rather than search, even though it posts to the same api
     * module as the searches.
     */
    @FormUrlEncoded
    @POST("/index.php?m=api&c=search&a=submit")
    suspend fun submitSearchWord(@Field("word") key: String?): ApiResult<Any>

    /**
     * API搜发现列表
     */
    @Headers(
        "domain:default"
    )
    /**
     * Returns a BaseResp of a ListResult that wraps a List<KeyWord>, so the keyword list sits one
     * level deeper than in the other results.
     */
    @FormUrlEncoded
    @POST("/index.php?m=api&c=BigData&a=searchFind")
    suspend fun getSearchKeywords(
        @Field("page") page: Int
    ): BaseResp<ListResult<List<KeyWord>>>


    /**
     * 搜索建议
     */
    @Headers(
        "domain:search"
    )
    @FormUrlEncoded
    @POST("/index.php?m=api&c=game&a=suggest")
    suspend fun getSearchSuggestions(
        @Field("word") s: String?
    ): ApiResult<SearchRelated>

    /**
     * API获取搜索主页数据 SearchHome
     */
    @Headers(
        "domain:cdn"
    )
    /**
     * A null cdn makes Retrofit reject the call because the value fills the {cdn} path segment.
     */
    @GET("/cdn/common/apisearchhome/api-search-home-{cdn}")
    suspend fun getSearchHome(
        @Path("cdn") cdn: String?
    ): BaseResp<SearchIndex>

    /**
     * 搜索厂商
     */
    @Headers(
        "domain:search"
    )
    /**
     * Manufacturer results come back as BaseResp<PageInfo>, rather than the ApiResult used by the
     * user and game searches.
     */
    @FormUrlEncoded
    @POST("/index.php?m=api&c=manufacturer&a=search")
    suspend fun searchManufacturers(@Field("word") content: String?, @Field("page") page: Int): BaseResp<PageInfo<SearchFirmInfo>>
}
