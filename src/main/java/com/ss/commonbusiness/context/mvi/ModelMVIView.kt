/*
 * Offers three kinds of state-driven view: one built on a plain view tree, one whose whole root is
 * a compose view, and a hybrid that mixes both. The compose kinds keep the latest state in a
 * Compose mutable state, so setting it recomposes any content that reads it. Until the first
 * render that state is null and nothing is drawn.
 */
package com.ss.commonbusiness.context.mvi

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.dispatch.ViewAction

sealed class ModelMVIView<UI_STATE>(
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager,
) : MVIView<UI_STATE>(fragmentManager, reduce) {

    abstract class ViewBasedMVIView<UI_STATE>(
        override val rootView: View,
        reduce: (ViewAction) -> Unit,
        fragmentManager: () -> FragmentManager,
    ) : ModelMVIView<UI_STATE>(
        reduce = reduce,
        fragmentManager = fragmentManager,
    ) {

        override fun render(state: UI_STATE) {
            renderView(state)
        }

        protected abstract fun renderView(state: UI_STATE)
    }

    abstract class Compose<UI_STATE>(
        context: Context,
        reduce: (ViewAction) -> Unit,
        fragmentManager: () -> FragmentManager,
    ) : ModelMVIView<UI_STATE>(reduce, fragmentManager) {

        protected val state: MutableState<UI_STATE?> = mutableStateOf(null)

        /**
         * Content is set once here, and later renders only change the state, which triggers
         * recomposition.
         */
        protected val composeView: ComposeView = ComposeView(context).apply {
            setContent {
                state.value?.also { renderCompose(it) }
            }
        }

        override val rootView: View get() = composeView

        override fun render(state: UI_STATE) {
            this.state.value = state
        }

        @Composable
        abstract fun renderCompose(state: UI_STATE)
    }

    @Suppress("LeakingThis")
    abstract class HybridMVIView<UI_STATE>(
        override val rootView: View,
        reduce: (ViewAction) -> Unit,
        fragmentManager: () -> FragmentManager,
    ) : ModelMVIView<UI_STATE>(reduce, fragmentManager) {

        val state: MutableState<UI_STATE?> = mutableStateOf(null)

        abstract val composables: Map<ComposeView, @Composable (UI_STATE) -> Unit>

        // The compose views get their content in a runnable posted to the root view.
        init {
            // Posting defers setup until after construction, when the subclass's composables map
            // has been initialized.
            rootView.post(ComposableSetupRunnable(this))
        }

        override fun render(state: UI_STATE) {
            // The compose parts read this state, and renderContent then updates the plain-view
            // parts with the same value.
            this.state.value = state
            renderContent(state)
        }

        abstract fun renderContent(state: UI_STATE)
    }
}
