package ttp.orbu.sdk.init

/**
 * Receives the [TTPOrbuActiveResult] of an activation.
 */
interface TTPOrbusActiveCallback {
    fun response(result: TTPOrbuActiveResult)
}
