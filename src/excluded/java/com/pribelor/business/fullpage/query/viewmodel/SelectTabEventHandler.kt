/*
 * Ignores a null selection. For any non-null one it calls PPLServiceProxy.getABConfig and then
 * repo.enableModelListPush with the tag "selectTabEvent".
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.requester.SolutionSelectData
import oblelia.PPLServiceProxy

internal class SelectTabEventHandler(private val repo: CopilotRepository2) : (SolutionSelectData?) -> Unit {
    override fun invoke(it: SolutionSelectData?) {
        it ?: return
        PPLServiceProxy.getABConfig()
        repo.enableModelListPush("selectTabEvent")
    }
}
