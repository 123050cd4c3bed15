/*
 * Forwards every ExamTabHost call, with arguments and results unchanged, to the implementation
 * that ServiceLocator.loadFirst returns for ExamTabHost.
 */
package app.exam

import app.servicelocator.ServiceLocator
import kotlinx.coroutines.flow.StateFlow

object TestPrepServiceProxy : ExamTabHost {
    /**
     * Resolved once, when the object is first accessed; every later call reuses this same
     * instance.
     */
    val service = ServiceLocator.loadFirst(ExamTabHost::class.java, "com/ss/android/service/testprep/ITestPrepService")

    override fun getComplianceConfig(): Boolean = service.getComplianceConfig()
    override fun getNeedShowTabNewTag(): StateFlow<Boolean> = service.getNeedShowTabNewTag()

    override fun launchExamPage(chapterId: String, chapterTitle: String, exerciseType: String, knowledgePoint: String) {
        service.launchExamPage(chapterId, chapterTitle, exerciseType, knowledgePoint)
    }
    override fun notifyHasShowGuide() { service.notifyHasShowGuide() }
    override fun setHasFirstTryInitSATPage(first: Boolean) { service.setHasFirstTryInitSATPage(first) }
    override fun updateLocalConfig(partial: Boolean) { service.updateLocalConfig(partial) }
    override fun updateTabShowTimeForTabGuide() { service.updateTabShowTimeForTabGuide() }
}
