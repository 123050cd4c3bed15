/*
 * An enum with no constants, so no AudioState value exists.
 */
package com.ss.android.service.live_tutor.state

enum class AudioState
