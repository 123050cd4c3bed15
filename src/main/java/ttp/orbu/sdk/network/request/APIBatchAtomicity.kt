package ttp.orbu.sdk.network.request

/**
 * If atomic, the server either fails or succeeds for all the subrequest in the batch.
 */
enum class APIBatchAtomicity {
    /**
     * Declaration order fixes the ordinals, NON_ATOMIC 0 and ATOMIC 1, so reordering changes them.
     */
    NON_ATOMIC, ATOMIC;
}
