package ttp.orbu.sdk

/**
 * Helpers around the SDK's life cycle.
 */
object TTPOrbuUtil {
    /**
     * The outcome of cleaning up the SDK's stored data.
     */
    enum class TTPCleanupResult {
        SUCCESS,
        /**
         * The SDK was still active: it has to be deactivated before it is cleaned up.
         */
        INVALID_SEQUENCE,
        GENERAL_ERROR,
    }
}
