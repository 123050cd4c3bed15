/*
 * Builds a UserContext from the TTPOrbuContext fields each time load runs. Any failure is logged
 * and rethrown as LoaderFailure wrapping the cause.
 */
package cyvidor

import ttp.orbu.sdk.init.TTPOrbuContext

class UserContextProvider(
    private val context: TTPOrbuContext
) : AsyncLoader {
    override suspend fun load(): UserContext =
        runCatching {
            UserContext(
                region = context.region,
                userId = context.userId,
                deviceId = context.deviceId,
                userAction = context.userAction,
                extraInfo = context.extraInfo.toMap().filterValues { it != null }.mapValues { it.value!! },
            )
        }.getOrElse { throwable ->
            SdkLogger.loge("Get user context error", appendable = UserContextProvider::class.simpleName, t = throwable)
            throw AsyncLoader.LoaderException.LoaderFailure(throwable)
        }
}
