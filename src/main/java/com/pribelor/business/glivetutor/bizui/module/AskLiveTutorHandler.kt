/*
 * Handles the "ask_live_tutor" web call by checking that the incoming page id equals the hosting
 * activity's page title. Only then does it launch, through the use-limit module, an emission of
 * Unit on the view model's mockLoadingFlow.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import app.business.BusinessHandler
import com.ss.android.common.utility.extension.findActivity
import com.ss.commonbusiness.context.BaseActivity
import logging.Logger

class AskLiveTutorHandler(
    private val context: Context,
    private val module: ElsaZoTutorUseLimitModule
) : BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, _pageId: String?) {
        Logger.d(
            ElsaZoTutorUseLimitModule.TAG,
            "ask live tutor, data: $dataMap, pageId: $_pageId, _pageId: ${(context.findActivity() as? BaseActivity)?.getPageTitle()}"
        )
        // A null pageId also matches when the context's activity is not a BaseActivity, since both
        // sides are then null.
        if (_pageId == (context.findActivity() as? BaseActivity)?.getPageTitle()) {
            module.launch {
                module.viewModel.mockLoadingFlow.emit(Unit)
            }
        }
    }
}
