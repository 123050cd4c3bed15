/*
 * Two helpers for outgoing requests. One cuts a request body down to a byte limit. The other picks
 * a delay from an invalid-request count when a feature flag is on.
 */
package cyvidor

import java.io.ByteArrayOutputStream
import okhttp3.RequestBody
import okio.buffer
import okio.sink
import ttp.orbu.sdk.configuration.model.DEFAULT_SERVICE_DEFER_INTERVAL_IN_SECONDS

/**
 * Optionally truncates the body to the given size if set and if required
 */
internal fun truncateBody(body: RequestBody?, size: Int?): RequestBody? {
    // Only bodies whose declared length exceeds the limit are copied; OkHttp reports -1 for
    // unknown length, so such bodies pass through.
    return if (size != null && body != null && body.contentLength() > size) {
        val sink = ByteArrayOutputStream().sink().buffer()
        body.writeTo(sink)
        val truncatedBytes = ByteArray(size)
        // Keeps the first size bytes of the fully buffered copy.
        sink.buffer.read(truncatedBytes, 0, size)
        RequestBody.create(body.contentType(), truncatedBytes)
    } else {
        body
    }
}

internal fun getAdaptiveConfigDelay(
    invalidRequestCount: Any?,
    serviceDeferInSeconds: Int? = DEFAULT_SERVICE_DEFER_INTERVAL_IN_SECONDS,
    featureProviderRepository: FeatureFlags,
): Long {
    return if (featureProviderRepository.isFeatureEnabled("adaptiveConfigDelay")) {
        val invalidRequestCountValue =
            (invalidRequestCount as? Int) ?: (invalidRequestCount as? String)?.toIntOrNull()
        val delayToApplyInMs =
            ((serviceDeferInSeconds ?: DEFAULT_SERVICE_DEFER_INTERVAL_IN_SECONDS)) * 1000
        // More invalid requests mean a shorter delay
        when {
            invalidRequestCountValue in Int.MIN_VALUE..9 -> delayToApplyInMs.toLong()
            invalidRequestCountValue in 10..19 -> 140 * 1000L
            invalidRequestCountValue in 20..29 -> 60 * 1000L
            invalidRequestCountValue in 30..39 -> 20 * 1000L
            invalidRequestCountValue in 40..Int.MAX_VALUE -> 0L
            else -> delayToApplyInMs.toLong()
        }
    } else (DEFAULT_SERVICE_DEFER_INTERVAL_IN_SECONDS * 1000).toLong()
}
