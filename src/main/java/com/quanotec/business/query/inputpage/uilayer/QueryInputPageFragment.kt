/*
 * Builds the query input page as an MVI fragment: createView inflates the layout, checks for its
 * two required children and wraps them in a binding handed to QueryInputPageView. onCreate runs
 * before createView and reads the serializable Input argument, so the view gets the input area's
 * starting Y, or 0 when no Input arrived. Back presses are turned into FocusInputAction;
 * interceptAction hides the keyboard for that action but never consumes it, while
 * handleCustomEvent finishes the activity on CloseEvent. The view model is scoped to this
 * fragment.
 */
package com.quanotec.business.query.inputpage.uilayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.quanotec.business.query.inputpage.uilayer.component.AlphaGradientBgConstraintLayout
import com.quanotec.business.query.inputpage.uilayer.view.QueryInputPageView
import com.quanotec.business.query.inputpage.uilayer.viewmodel.QueryInputPageViewModel
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import binding.RecyclerPageBinding
import logging.Logger
import search.ui.InputPageEvent
import search.ui.SearchAction
import search.ui.SearchUiState
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import viewbinding.ViewFinder
import java.io.Serializable

class QueryInputPageFragment : BaseMVIFragment<SearchUiState, QueryInputPageView, QueryInputPageViewModel>() {
    private var inputArgs: Input? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        reduce: (ViewAction) -> Unit
    ): MVIView<SearchUiState> {
        val view = inflater.inflate(R.layout.query_input_page_layout, container, false)
        // missingId tracks which lookup failed: if contentRV is found but inputAreaContainer is
        // not, the exception names inputAreaContainer.
        var missingId = R.id.contentRV
        val contentRV = ViewFinder.findChildViewById(R.id.contentRV, view) as RecyclerView?
        if (contentRV != null) {
            missingId = R.id.inputAreaContainer
            val inputAreaContainer =
                ViewFinder.findChildViewById(R.id.inputAreaContainer, view) as AlphaGradientBgConstraintLayout?
            if (inputAreaContainer != null) {
                // viewModelOrNull may be null here, in which case the view receives no uiEvent
                // stream; the trailing lambda gives the view deferred access to
                // childFragmentManager.
                return QueryInputPageView(
                    RecyclerPageBinding(view as ConstraintLayout, contentRV, inputAreaContainer),
                    inputArgs?.inputAreaTopBeginY ?: 0,
                    reduce,
                    viewModelOrNull?.uiEvent
                ) {
                    childFragmentManager
                }
            }
        }
        // Reached only when either required child view is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null for a missing or differently typed value, which leaves the
        // view's start Y at 0.
        inputArgs = arguments?.getSerializable("KEY_INPUT") as? Input
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Bound to this fragment's lifecycle, the callback stops intercepting once the
            // fragment is destroyed; while active, back dispatches FocusInputAction instead of
            // leaving the page, and a failure to register finishes the activity.
            activity?.onBackPressedDispatcher?.addCallback(owner = this) {
                dispatchUiAction(SearchAction.FocusInputAction)
            }
        } catch (e: Exception) {
            activity?.finish()
        }
    }

    override fun interceptAction(uiAction: ViewAction): Boolean {
        Logger.instance.d("InputPageFragment", "#handleUIAction# $uiAction")
        if (uiAction is SearchAction) {
            when (uiAction) {
                SearchAction.FocusInputAction -> {
                    // 收起软键盘
                    KeyBoardUtils.hideSoftKeyboard(activity)
                }

                else -> {}
            }
        }
        // Always returns false, so every action, FocusInputAction included, continues to normal
        // handling after the keyboard is hidden.
        return false
    }

    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        Logger.instance.d("InputPageFragment", "#handleUIEvent# $uiEvent")
        if (uiEvent is InputPageEvent) {
            when (uiEvent) {
                InputPageEvent.CloseEvent -> {
                    activity?.finish()
                    // Only CloseEvent is consumed; all other events return false and are left to
                    // the default handling.
                    return true
                }

                else -> {}
            }
        }
        return false
    }

    override val viewModel: QueryInputPageViewModel
        get() = ViewModelProvider(this)[QueryInputPageViewModel::class.java]

    companion object {
        /**
         * Same value that createView falls back to when no Input argument is present.
         */
        const val INITIAL_VALUE = 0
    }

    /** object args  */
    class Input(
        /**
         * 需要进行动画的输入框的开始位置
         * 可以为[QueryInputPageFragment.INITIAL_VALUE]，也可以是输入框最开始距离屏幕顶部的距离。
         */
        val inputAreaTopBeginY: Int,
    ) : Serializable {

        companion object {
            /**
             * A fixed serialVersionUID keeps serialized Input readable after the class is
             * recompiled, as long as its fields stay compatible.
             */
            private const val serialVersionUID: Long = 1L
        }
    }

    /**
     * Created once per fragment instance and returned as the page info for tracking.
     */
    private val pageInfo: PageInfo = PageInfo.create("query_typing_page")

    override fun getCurrentPageInfo(): PageInfo? = pageInfo
}
