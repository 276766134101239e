/*
 * Fetches area codes from the search repository and writes the response into the caller's Ref,
 * which GetAreaCodeList reads after its IO block.
 */
package com.sellavo.play

import com.sellavo.play.model.entity.AreaCodeBean
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import kotlin.jvm.internal.Ref
import app.repository.RepositoryProvider

class GetAreaCodeListRequest(
    private val result: Ref.ObjectRef<BaseResp<ListResult<AreaCodeBean>?>>
) {

    suspend operator fun invoke() {
        result.element = RepositoryProvider.getInstance()
            .getSearchRepository().getAreaCodeList()
    }
}
