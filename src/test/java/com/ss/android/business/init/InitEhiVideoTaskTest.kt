package com.ss.android.business.init

import com.bytedance.lego.init.InitScheduler
import com.ss.android.business.EhiApplication
import com.ss.android.infrastructure.abtest.androidColdStartOptSnapshot
import com.ss.common.ehivideo.EhiVideoInitializationState
import com.ss.common.ehivideo.EhiVideoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up's video task: it starts the engine at once, or leaves it to on-demand start under the cold-start option. */
@RunWith(RobolectricTestRunner::class)
class InitEhiVideoTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()


    @Test
    fun theStartUpStartsTheEngineAndTheColdStartOptionDefersIt() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue("init_video_task" in InitScheduler.getFinishedTasks())
        val coordinator = EhiVideoManager.initializationCoordinator
        assertEquals(EhiVideoInitializationState.LEGACY, coordinator.state)

        androidColdStartOptSnapshot.cachedValue = true
        try {
            InitEhiVideoTask.initEhiVideo()
            assertEquals(EhiVideoInitializationState.WAITING, coordinator.state)
            coordinator.state = EhiVideoInitializationState.FAILED
            InitEhiVideoTask.initEhiVideo()
            assertEquals(EhiVideoInitializationState.FAILED, coordinator.state)
        } finally {
            androidColdStartOptSnapshot.cachedValue = null
            coordinator.state = EhiVideoInitializationState.LEGACY
        }
    }
}
