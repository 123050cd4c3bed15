/*
 * Hosts a bottom sheet for question sources that runs in either list or add mode, chosen by the
 * addMode flag in its Param arguments. The mode decides which view model is created, while the
 * view delegate always receives both the list and the add bindings. UI events from the view model
 * become sheet state changes, or search and confirm actions sent to a QueryResultViewModel shared
 * with an enclosing QueryResultFragment. The soft keyboard is closed whenever the sheet is hidden,
 * dragged, settling or dismissed, and when a dismiss or hide action arrives.
 */
package com.pribelor.business.ppl.source.uilayer.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ppl.business.core.databinding.PplQuesitonSourceAddBinding
import app.ppl.business.core.databinding.PplQuesitonSourceListBinding
import app.ppl.business.core.query.QueryResultFragment
import app.ppl.business.core.query.result.action.QueryResultAction
import app.ppl.business.core.source.ui.contract.DismissAction
import app.ppl.business.core.source.ui.contract.HideSheetAction
import app.ppl.business.core.source.ui.contract.QuestionSourceUiEvent
import app.ppl.business.core.source.ui.contract.SetDraggableAction
import app.ppl.business.core.source.ui.contract.SheetStateAction
import app.ppl.business.core.source.ui.delegate.AddSourceViewModelFactory
import app.ppl.business.core.source.ui.delegate.QuestionSourceViewDelegate
import app.ppl.business.core.source.ui.delegate.QuestionSourceViewModelFactory
import app.ppl.business.core.source.ui.viewmodel.AddSourceViewModel
import app.ppl.business.core.source.ui.viewmodel.QuestionSourceViewModel
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.common.track.LogParams
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIGActionSheetFragment
import common.framework.host.activity.ActivityHost
import common.framework.mvi.base.view.MVIView
import common.framework.mvi.base.view.event.SourceClickEvent
import common.framework.mvi.base.view.event.UiEvent
import common.framework.ui.navigation.fragment.params.FragmentParams
import common.framework.ui.setup.fragment.defaultFragmentSetup
import common.framework.ui.sheet.callback.BottomSheetStateCallback
import common.support.lang.util.CommonUtils
import kotlin.reflect.KFunction
import kotlinx.android.parcel.Parcelize
import util.kotlin.common.fragment.applyFragmentSetup
import util.kotlin.common.fragment.findParentFragment
import util.view.input.keyboard.hideKeyboardFromView
import util.view.input.keyboard.hideKeyboardFromWindow

internal class QuestionSourceFragment : BaseMVIGActionSheetFragment(
    doesViewCreateLoading = false,
    doesViewDismissWhenClickOutSide = true,
) {

    /**
     * Scoped to the nearest enclosing QueryResultFragment, so SearchSources and ConfirmSources
     * reach that page's view model; with no such parent it falls back to this fragment, and the
     * dispatched actions stay local to it.
     */
    private val queryResultViewModel: QueryResultViewModel by viewModels(ownerProducer = { findParentFragment(this, QueryResultFragment::class) ?: this })

    /**
     * Navigation parameters; addMode defaults to false, which selects list mode.
     */
    @Parcelize
    class Param(val addMode: Boolean = false) : FragmentParams<QuestionSourceFragment>

    init {
        applyFragmentSetup(this, defaultFragmentSetup())
    }

    /**
     * Resolved on first read, so arguments must be attached before createViewModel or
     * onViewCreated runs; missing arguments or a null read both fall back to a Param built through
     * its primary constructor with defaults, giving false.
     */
    private val isAddMode: Boolean by lazy {
        val params = arguments?.let {
            CommonUtils.readParams(Param::class.java, it) as Param?
        } ?: (CommonUtils.primaryConstructorOf(Param::class.java) as KFunction<*>).callBy(emptyMap()) as Param
        params.addMode
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        reduce: (SourceClickEvent) -> Unit
    ): MVIView<*> {
        // Both layouts are inflated unattached in either mode and handed to the delegate together.
        val sourceBinding = PplQuesitonSourceListBinding.inflate(inflater, container, false)
        val addSourceBinding = PplQuesitonSourceAddBinding.inflate(inflater, container, false)
        return QuestionSourceViewDelegate(
            sourceBinding, addSourceBinding, reduce, fragmentManager = { fragmentManager })
    }

    /**
     * Only the factory and the class differ by mode; AddSourceViewModel is returned as a
     * QuestionSourceViewModel, so the rest of the fragment treats both the same way.
     */
    override fun createViewModel(): QuestionSourceViewModel {
        return if (!isAddMode) {
            ViewModelProvider(this, QuestionSourceViewModelFactory(this))[QuestionSourceViewModel::class.java]
        } else {
            ViewModelProvider(this, AddSourceViewModelFactory(this))[AddSourceViewModel::class.java]
        }
    }

    override val hostActivity: ActivityHost? get() {
        return (activity as? ActivityHost)
    }

    override fun handleUiEvent(event: UiEvent): Boolean {
        when (event) {
            is QuestionSourceUiEvent.CloseSheet -> {
                mBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            is QuestionSourceUiEvent.SearchSource -> {
                // Searching hides the sheet before dispatching, while confirming below leaves the
                // sheet state untouched.
                mBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                queryResultViewModel.dispatch(QueryResultAction.SearchSources(event.imgsList))
            }
            is QuestionSourceUiEvent.ConfirmSource -> {
                queryResultViewModel.dispatch(QueryResultAction.ConfirmSources(event.imgsList))
            }
            is QuestionSourceUiEvent.HideKeyboard -> {
                // Goes through the fragment's root view, so it does nothing when no view exists.
                view?.let { it.hideKeyboardFromView() }
            }
            else -> {}
        }
        // Returns false for every event, including the ones handled above.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In add mode the keyboard is closed as soon as the view exists.
        if (isAddMode) {
            this.view?.let { it.hideKeyboardFromView() }
        }
        addBehaviorCallback(
            object : BottomSheetStateCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Hiding, settling or dragging the sheet closes the keyboard; other states
                    // leave it as it is.
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN,
                        BottomSheetBehavior.STATE_SETTLING,
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            hideSoftKeyboard()
                        }
                    }
                }
            })
    }

    private fun hideSoftKeyboard() {
        // Goes through the dialog's window, and does nothing when the fragment has no dialog or
        // the dialog has no window.
        dialog?.window?.let { it.hideKeyboardFromWindow() }
    }

    override fun handleUiAction(event: SourceClickEvent): Boolean {
        if (event is DismissAction) {
            hideSoftKeyboard()
        }
        if (event is HideSheetAction) {
            hideSoftKeyboard()
        }
        if (event is SetDraggableAction) {
            // Driven by the list's touch handling: false while a gesture starts with the list
            // scrolled away from its top, so that drag scrolls the list instead of moving the
            // sheet.
            mBehavior?.isDraggable = event.draggable
        }
        // False in every case, whichever action matched.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    var logParams: LogParams? = null

    var querySources: List<MODEL_QUESTION.QuerySource>? = null

    override fun onDismiss(dialog: DialogInterface) {
        (viewModel as QuestionSourceViewModel?)?.dispatch(SheetStateAction.Dismissed)
        // Dismissed has already gone to the view model above, before the base dismissal runs; the
        // nullable cast sends nothing when there is no view model, and the keyboard is closed
        // last.
        super.onDismiss(dialog)
        hideSoftKeyboard()
    }
}
