package cyvidor

import ttp.orbu.sdk.init.TTPOrbuContext

class UserContextProvider(
    private val context: TTPOrbuContext
) : AsyncLoader {
    override suspend fun load(): UserContext =
        runCatching {
            UserContext(
                region = context.getRegion(),
                userId = context.getUserId(),
                deviceId = context.getDeviceId(),
                userAction = context.getUserAction(),
                extraInfo = context.getExtraInfo().copyNonNullKeys(),
            )
        }.getOrElse { throwable ->
            Logger2.loge("Get user context error", appendable = userContextLogTag(), t = throwable)
            // Every failure reading the context is logged, then rethrown as LoaderFailure wrapping
            // the original cause, so callers handle one exception type.
            throw AsyncLoader.LoaderException.LoaderFailure(throwable)
        }
}
