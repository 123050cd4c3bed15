/*
 * Runs a suspending Retrofit call and turns every outcome except cancellation into a TTPResult, so
 * callers check a value instead of catching errors. executeRequest invokes the request, gathers
 * the response headers, and picks Success or Error from the status and body. Thrown errors go
 * through catchNetworkException, which chooses an error code from the exception's type. Each path
 * logs through SdkLogger under the class's simple name.
 */
package cyvidor

import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.Response
import ttp.orbu.sdk.app.domain.usecase.TTPError
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.constants.TTPErrorCode

class RetrofitNetworkManager: RequestExecutor {

    private val TAG = RetrofitNetworkManager::class.simpleName

    override suspend fun <DATA> executeRequest(
        request: suspend () -> Response<DATA>
    ): TTPResult<DATA> {
        return try {
            val response = request()
            // Header names are lowercased so lookups need not match case, and each name keeps its
            // list of values; if two names differ only in case, mapKeys keeps just one of them.
            val headers = response.headers().toMultimap().mapKeys { entry ->
                entry.key.lowercase()
            }
            if (response.isSuccessful) {
                // A 2xx response with a null body, such as a 204, becomes an Unknown error, and
                // this Error carries no headers.
                val result = response.body()?.let { TTPResult.Success(it, headers) } ?: TTPResult.Error(
                    TTPError(TTPErrorCode.Unknown)
                )
                SdkLogger.logi("Network executed with result: $result and response $response", TAG)
                result
            } else {
                SdkLogger.loge("Network error: $response", TAG)
                // The status code is mapped with fromCode, and the error text is empty when the
                // response has no error body.
                TTPResult.Error(
                    TTPError(TTPErrorCode.fromCode(response.code()), response.errorBody()?.string() ?: ""),
                    headers
                )
            }
        } catch (ex: CancellationException) {
            // This clause must stay before the Throwable catch so that coroutine cancellation
            // propagates instead of turning into an error result.
            throw ex
        } catch (ex: Throwable) {
            // Every other throwable, not only I/O errors, becomes a Failure result, so execute
            // throws only on cancellation.
            catchNetworkException(ex)
        }
    }

    /**
     * Branch order matters: UnknownHostException is a subclass of IOException, so checking it
     * first is what gives it its own code.
     */
    private fun <DATA> catchNetworkException(ex: Throwable): TTPResult<DATA> =
        when (ex) {
            is UnknownHostException -> {
                logE(ex, "Network error UnknownHostException:")
                TTPResult.Error(
                    TTPError(TTPErrorCode.UnknownHostException, ex.message ?: "")
                )
            }

            is IOException -> {
                logE(ex, "Network error IOException:")
                TTPResult.Error(
                    TTPError(TTPErrorCode.IOException, ex.message ?: "")
                )
            }

            else -> {
                logE(ex, "Network error Exception:")
                TTPResult.Error(TTPError(TTPErrorCode.Exception, ex.message ?: ""))
            }
        }

    private fun logE(ex: Throwable, s: String) {
        SdkLogger.loge(s, TAG, ex)
    }
}
