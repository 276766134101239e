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

import qi.c_2
import qi.e_2
import qi.f_2
import qi.k_2
import qi.o_2
import qi.s_2

interface SearchApi {

    /**
     * The Kotlin parameter is named content, but the string beside it is "word". Renaming the
     * parameter leaves that string unchanged; the same holds for key and s below.
     */
    @k_2(
        "domain:search"
    )
    @e_2
    @o_2("/index.php?m=api&c=user&a=search")
    suspend fun searchUsers(@c_2("word") content: String?, @c_2("page") page: Int): ApiResult<SearchUserResult>


    @k_2(
        "domain:search"
    )
    @e_2
    @o_2("/index.php?m=api&c=game&a=search")
    suspend fun searchGames(@c_2("word") content: String?, @c_2("page") page: Int): ApiResult<SearchGameResult>

    /**
     * Submitting a search word is tagged "domain:default", while the searches themselves use
     * "domain:search".
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=api&c=search&a=submit")
    suspend fun submitSearchWord(@c_2("word") key: String?): ApiResult<Any>

    /**
     * API搜发现列表
     */
    @k_2(
        "domain:default"
    )
    /**
     * getSearchKeywords, getSearchHome and searchManufacturers return BaseResp. The other search
     * calls return ApiResult.
     */
    @e_2
    @o_2("/index.php?m=api&c=BigData&a=searchFind")
    suspend fun getSearchKeywords(
        @c_2("page") page: Int
    ): BaseResp<ListResult<List<KeyWord>>>


    /**
     * 搜索建议
     */
    @k_2(
        "domain:search"
    )
    /**
     * The payload type is nullable, so callers must handle a response that carries no
     * SearchRelated.
     */
    @e_2
    @o_2("/index.php?m=api&c=game&a=suggest")
    suspend fun getSearchSuggestions(
        @c_2("word") s: String?
    ): ApiResult<SearchRelated?>

    /**
     * API获取搜索主页数据 SearchHome
     */
    @k_2(
        "domain:cdn"
    )
    @f_2("/cdn/common/apisearchhome/api-search-home-{cdn}")
    suspend fun getSearchHome(
        @s_2("cdn") cdn: String?
    ): BaseResp<SearchIndex>

    /**
     * 搜索厂商
     */
    @k_2(
        "domain:search"
    )
    @e_2
    @o_2("/index.php?m=api&c=manufacturer&a=search")
    suspend fun searchManufacturers(@c_2("word") content: String?, @c_2("page") page: Int): BaseResp<PageInfo<SearchFirmInfo>>
}
