package cyvidor

/**
 * Two-state marker for whether the SDK is inactive or active.
 */
sealed class SdkState {
    object InactiveState : SdkState()
    object ActiveState : SdkState()
}
