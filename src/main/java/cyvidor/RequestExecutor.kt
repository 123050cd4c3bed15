package cyvidor

import retrofit2.Response
import ttp.orbu.sdk.app.domain.usecase.TTPResult

/**
 * Runs a suspending Retrofit call and wraps its Response as a TTPResult.
 */
interface RequestExecutor {
    suspend fun <DATA> executeRequest(request: suspend () -> Response<DATA>): TTPResult<DATA>
}
