package app.init2

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.lifecycle3.ActivityStackManager
import com.airbnb.mvrx.Mavericks
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.config.TaskConfig
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.librarian.Librarian
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.region.RegionManager
import com.ss.android.common.utility.language.LanguageSwitchManager
import android.content.Context
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.infrastructure.abtest.androidColdStartOptSnapshot
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.internal.SharedPreferencesStore
import abtest.PrefStore
import abtest.PrefStoreProvider
import app.settings.LazyConfig
import app.settings.SettingsConfig
import service.registry.ServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Start-up as the application drives it: the scheduler loads the task table, and each period's
 * start and end run that period's tasks after the tasks they wait for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class StartupPeriodsTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()


    class FailingTask : Runnable {
        override fun run() = throw IllegalStateException("task failed")
    }

    private val app: TestBaseApplication = ApplicationProvider.getApplicationContext()
    private val appPeriods = listOf(
        InitPeriod.APP_ATTACHBASE2SUPER, InitPeriod.APP_SUPER2ATTACHBASEEND,
        InitPeriod.APP_ONCREATE2SUPER, InitPeriod.APP_SUPER2ONCREATEEND,
    )

    @Before
    fun loadTable() {
        Librarian.version = null
        // The settings the tasks read, kept in the app's preferences.
        val data = SettingsConfig.ConfigData().apply {
            provider = object : PrefStoreProvider {
                override fun getStore(name: String): PrefStore = SharedPreferencesStore(app, name)
                override fun getStore(name: String, multiProcess: Boolean, async: Boolean): PrefStore = getStore(name)
            }
        }
        val config = SettingsConfig(app, null, data)
        ServiceManager.registerFactory(SettingsConfigProvider::class.java) {
            object : SettingsConfigProvider {
                override fun getConfig(): SettingsConfig = config
                override fun getLazyConfig(): LazyConfig? = null
            }
        }
        InitScheduler.config(TaskConfig.Builder(app, true, app.packageName).build())
        InitScheduler.initTasks()
        // What EhiApplication.attachBaseContext sets up beside the table.
        DispatchManager.preInitInAttachBaseContext(app)
        RegionManager.preInitInAttachBaseContext(app)
        LanguageSwitchManager.application = app
        LanguageSwitchManager.sharedPreferences = app.getSharedPreferences("user_settings_origin", Context.MODE_PRIVATE)
        LanguageSwitchManager.spEditor = LanguageSwitchManager.sharedPreferences.edit()
    }

    private fun runPeriods(periods: List<InitPeriod>) = periods.forEach {
        InitScheduler.onPeriodStart(it)
        InitScheduler.onPeriodEnd(it)
    }

    @Test
    fun eachPeriodRunsItsTasksAfterWhatTheyWaitFor() {
        runPeriods(appPeriods)
        val done = InitScheduler.getFinishedTasks()
        val appTasks = TaskRegistry.tasks.values.filter { it.period in appPeriods }
        assertEquals(54, appTasks.size)
        for (task in appTasks) {
            assertTrue("${task.tag} ran", task.tag in done)
            for (before in task.afterTasks) {
                assertTrue("${task.tag} after $before", done.indexOf(before) in 0 until done.indexOf(task.tag))
            }
        }
        assertSame(app, Librarian.context)
        assertEquals("2.10.0", Librarian.version)
        assertNotNull(Mavericks.viewModelConfigFactory)
        assertNotNull(androidColdStartOptSnapshot.cachedValue)
        assertFalse("init_consent_task" in done)

        runPeriods(listOf(InitPeriod.MAIN_ONCREATE2SUPER, InitPeriod.MAIN_SUPER2ONCREATEEND))
        assertTrue("init_consent_task" in InitScheduler.getFinishedTasks())
        assertFalse("init_upload_task" in InitScheduler.getFinishedTasks())
    }

    @Test
    fun activitiesStartedAfterStartUpAreTracked() {
        runPeriods(appPeriods)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, ActivityStackManager.getTopActivity())
    }

    @Test
    fun tasksOfTheMainProcessStayOutOfOtherProcesses() {
        InitScheduler.config(TaskConfig.Builder(app, false, "${app.packageName}:push").build())
        runPeriods(appPeriods)
        assertTrue("init_keva_task" in InitScheduler.getFinishedTasks())
        assertEquals(null, Librarian.version)
    }

    @Test
    fun aFailingTaskStopsThePeriodAndTheTasksThatWaitForIt() {
        TaskRegistry.tasks.getValue("init_Librarian_task").name = FailingTask::class.java.name
        for (call in listOf(InitScheduler::onPeriodStart, InitScheduler::onPeriodEnd)) {
            val failure = runCatching { call(InitPeriod.APP_ATTACHBASE2SUPER) }
            assertEquals("task failed", failure.exceptionOrNull()?.message)
        }
        // The failed task is tried again at the period's end; nothing that waits for it runs.
        assertEquals(listOf("APP_ATTACHBASE2SUPER_START"), InitScheduler.getFinishedTasks())
    }
}
