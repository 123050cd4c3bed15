package app.exam

import app.servicelocator.ServiceLocator
import kotlinx.coroutines.flow.y1_2

/**
 * Forwards every ExamTabHost call to the first implementation found by ServiceLocator. The lookup
 * runs once, when this object is first used.
 */
object TestPrepServiceProxy : ExamTabHost {
    val service = ServiceLocator.loadFirst(ExamTabHost::class.java, "com/ss/android/service/testprep/ITestPrepService")

    override val complianceConfig: Boolean get() = service.complianceConfig
    override val needShowTabNewTag: y1_2<Boolean> get() = service.needShowTabNewTag

    override fun launchExamPage(chapterId: String, chapterTitle: String, exerciseType: String, knowledgePoint: String) {
        service.launchExamPage(chapterId, chapterTitle, exerciseType, knowledgePoint)
    }
    override fun notifyHasShowGuide() { service.notifyHasShowGuide() }
    override fun setHasFirstTryInitSATPage(first: Boolean) { service.setHasFirstTryInitSATPage(true) }
    override fun updateLocalConfig(partial: Boolean) { service.updateLocalConfig(partial) }
    override fun updateTabShowTimeForTabGuide() { service.updateTabShowTimeForTabGuide() }
}
