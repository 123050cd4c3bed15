/*
 * Describes SSE loading as a sealed hierarchy that shares the loading flag, with bare, progress
 * (count, finished) and retry (shouldRetry) states; each subclass's secondary constructor or
 * default argument picks Scene.SOLVE when no scene is passed.
 */
package com.ss.common.network.sse

sealed class SSELoadState(val loading: Boolean) {
    enum class Scene {SOLVE, CUSTOM_SOLVE}

    class BareLoadState(scene: Scene, loading: Boolean) : SSELoadState(loading) {
        constructor(loading: Boolean) : this(Scene.SOLVE, loading)
    }

    class ProgressLoadState(scene: Scene,
                            val count: Int, loading: Boolean, val finished: Boolean) : SSELoadState(loading) {
        constructor(count: Int, loading: Boolean, finished: Boolean) : this(Scene.SOLVE, count, loading, finished)
    }

    class RetryLoadState(scene: Scene = Scene.SOLVE,
                         loading: Boolean, val shouldRetry: Boolean = false) : SSELoadState(loading)
}
