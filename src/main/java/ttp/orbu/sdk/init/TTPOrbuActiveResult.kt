package ttp.orbu.sdk.init

/**
 * The outcome of an activation: whether the SDK should now be active, and whether its native
 * network validator was loaded.
 */
data class TTPOrbuActiveResult(
    val shouldActive: Boolean,
    val resultOfLoadNativeNet: Boolean,
)
