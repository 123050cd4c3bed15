/*
 * Hosts the query home page inside the MVI fragment shell. It supplies a fragment-scoped view
 * model and builds a QueryMainPageView over a recycler binding. It turns that view's UI events
 * into navigation. The view gets the reduce callback, so its actions flow back to the shell, while
 * custom events come back through handleCustomEvent. Page start and end are also passed up to a
 * parent that listens for them.
 */
package com.quanotec.business.query.mainpage.uilayer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.quanotec.business.query.inputpage.uilayer.QueryInputPageActivity
import com.quanotec.business.query.inputpage.uilayer.QueryInputPageFragment
import com.welsato.common.track.PageInfo
import com.ss.commonbusiness.context.ActionHandler
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import binding.RecyclerBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import flutter.service.FlutterServiceDelegate
import oblelia.PPLServiceProxy
import logging.AppLoggerHolder
import mainpageview.QueryMainPageView
import pagevisibility.PageVisibilityListener
import query.QueryMainPageViewModel
import query2.QueryServiceProxy
import querymainpage.QueryMainPageUiEvent.GotoFeaturePageEvent
import querymainpage.QueryMainPageUiEvent.GotoQueryInputPageEvent
import querymainpage.QueryMainPageUiEvent.GotoQueryResultPageEvent
import ui.question.UIState

class QueryMainPageFragment: BaseMVIFragment<UIState, QueryMainPageView, QueryMainPageViewModel>(), ActionHandler {

	/**
	 * ViewModelProvider(this) returns the same instance on every read while this fragment lives,
	 * so the getter does not build a new model each time.
	 */
	override val viewModel: QueryMainPageViewModel
		get() = ViewModelProvider(this)[QueryMainPageViewModel::class.java]

	/**
	 * Returning true asks the shell to put this page on its page stack.
	 */
	override fun judgeToAddToPageStack(): Boolean {
		return true
	}

	private var pageInfo: PageInfo? = PageInfo.create("search_home_page")
	override val themeMode: UIThemeMode = UIThemeMode.LIGHT

	override fun getCurrentPageInfo(): PageInfo? = pageInfo

	override fun setCurrentPageInfo(pageInfo: PageInfo?) {
		this.pageInfo = pageInfo
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The flag is an instance field, so the answer web view is preloaded at most once per
		// fragment instance; a newly created fragment preloads again.
		if (!answerPreloaded) {
			answerPreloaded = true
			AppLoggerHolder.debug("QueryMainPageFragment", "preload answer card")
			PPLServiceProxy.preloadAnswerWebView()
		}
	}

	var answerPreloaded = false


	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun createView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		reduce: (ViewAction) -> Unit
	): MVIView<UIState> {
		// Inflated with no parent, so the container passed in is not used here.
		val binding = RecyclerBinding.inflate(inflater, null, false)
		// childFragmentManager is passed as a lambda so the view reads it when it needs it rather
		// than at construction.
		return QueryMainPageView(binding, reduce) { childFragmentManager }
	}

	override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
		AppLoggerHolder.debug("QueryMainPageFragment", "#handleUIEvent# $uiEvent")
		// Returns true only for the three navigation events it acts on; any other event returns
		// false so the caller treats it as unhandled.
		when (uiEvent) {
			is GotoQueryInputPageEvent -> {
				// When the fragment is detached, context or activity is null and the event is
				// reported as unhandled without navigating.
				val context = context ?: return false
				val activity = activity ?: return false
				val intent = Intent(context, QueryInputPageActivity::class.java)
				intent.putExtras(
					Bundle().apply {
						// The input page receives the input area's top Y, wrapped in a
						// serializable QueryInputPageFragment.Input under KEY_INPUT.
						putSerializable(
							"KEY_INPUT",
							QueryInputPageFragment.Input(uiEvent.inputAreaTopY)
						)
					}
				)
				activity.startActivity(intent)
				return true
			}

			is GotoQueryResultPageEvent -> {
				QueryServiceProxy.createQuestion(uiEvent.stem, uiEvent.questionStartTime, null)
				return true
			}

			is GotoFeaturePageEvent -> {
				FlutterServiceDelegate.open(null)
				return true
			}

			else -> return false
		}
	}

	// 把页面开始/结束通知给父Fragment
	override fun onPageStart() {
		super.onPageStart()
		(parentFragment as? PageVisibilityListener)?.onPageStart()
	}

	override fun onPageEnd() {
		super.onPageEnd()
		(parentFragment as? PageVisibilityListener)?.onPageEnd()
	}

	override fun interceptAction(uiAction: ViewAction): Boolean {
		// Never intercepts, so every view action is left to the default handling.
		return false
	}

	companion object {
		const val INITIAL_VALUE = 0
	}
}
