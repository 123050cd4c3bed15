/*
 * Runs a suspending Retrofit call on the IO dispatcher and folds its outcome into a TTPResult. A
 * 2xx response with a body becomes Success carrying the body and lowercased headers. A 2xx
 * response without a body, a non-2xx status and a thrown exception each become Error, with a
 * TTPErrorCode picked by that case. Results and failures are logged under the class-name tag.
 */
package cyvidor

import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.withContext
import retrofit2.Response
import ttp.orbu.sdk.app.domain.usecase.TTPError
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * A class to execute network requests
 * The function [executeRequest] executes a request returning a [Response] on the IO dispatcher
 * If the request is successful, it returns a [TTPResult.Success] else a [TTPResult.Error]
 */
class NetworkExecutor : RequestExecutor {

    private val tag = NetworkExecutor::class.simpleName

    @Suppress("TooGenericExceptionCaught", "FunctionMinLength")
    override suspend fun <DATA> executeRequest(
        function: suspend () -> Response<DATA>
    ): TTPResult<DATA> {
        return withContext(CoroutineDispatchers.ioDispatcher) {
            try {
                val response = function.invoke()
                // Header names are lowercased so callers can look them up without regard to case;
                // each name keeps its list of values.
                val headerByEntry =
                    response.raw().headers.toMultimap()
                        .mapKeys { entry -> entry.key.lowercase() }

                if (response.isSuccessful) {
                    // A successful response with no body, such as a 204, is reported as an Unknown
                    // error, and its headers are dropped.
                    val result = response.body()?.let { data ->
                        TTPResult.Success(data, headerByEntry)
                    } ?: TTPResult.Error(TTPError(TTPErrorCode.Unknown))
                    SdkLogger.logi("Network executed with result: $result and response $response", tag)
                    result

                } else {
                    SdkLogger.loge("Network error: $response", tag)
                    // The HTTP status is mapped through TTPErrorCode.fromCode, and the error body
                    // text, or an empty string, becomes the message.
                    TTPResult.Error(
                        TTPError(
                            code = TTPErrorCode.fromCode(response.raw().code),
                            message = response.errorBody()?.string().orEmpty(),
                        ),
                        headerByEntry
                    )
                }
            } catch (throwable: Throwable) {
                // UnknownHostException must be tested before IOException, its superclass, or it
                // would be reported as a plain IOException; none of these errors carry headers.
                when (throwable) {
                    is UnknownHostException -> {
                        SdkLogger.loge("Network error UnknownHostException:", tag, throwable)
                        TTPResult.Error(
                            TTPError(
                                code = TTPErrorCode.UnknownHostException,
                                message = throwable.message.orEmpty()
                            )
                        )
                    }
                    is IOException -> {
                        SdkLogger.loge("Network error IOException:", tag, throwable)
                        TTPResult.Error(
                            TTPError(
                                code = TTPErrorCode.IOException,
                                message = throwable.message.orEmpty()
                            )
                        )
                    }
                    else -> {
                        SdkLogger.loge("Network error Exception:", tag, throwable)
                        TTPResult.Error(
                            TTPError(
                                code = TTPErrorCode.Exception,
                                message = throwable.message.orEmpty()
                            )
                        )
                    }
                }
            }
        }
    }
}
