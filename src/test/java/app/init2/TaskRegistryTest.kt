package app.init2

import com.bytedance.lego.init.model.InitPeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start-up task table: each task with its class, period and the tasks it waits for; links are
 * kept on both ends, every link leads to a lower weight (so no task waits on itself), and the
 * scheduler's order puts the heavier task first.
 */
class TaskRegistryTest {

    @Test
    fun registerTasksFillsTheTableWithEachTaskItsPeriodAndWhatItWaitsFor() {
        TaskRegistry.tasks["stale"] = TaskRegistry.tasks["init_rpc_task"] ?: app.startup.InitTask()
        TaskRegistry.registerTasks()
        val rpc = TaskRegistry.tasks.getValue("init_rpc_task")
        assertEquals("com.ss.android.business.init.InitRpcTask", rpc.name)
        assertEquals(InitPeriod.APP_ONCREATE2SUPER, rpc.period)
        assertEquals(listOf("APP_ONCREATE2SUPER_START", "init_melveren_task"), rpc.afterTasks)
        assertTrue(rpc.tasks.contains("APP_ONCREATE2SUPER_END"))
        assertTrue("stale" !in TaskRegistry.tasks)
    }

    @Test
    fun linksAreTwoSidedAndFallInWeight() {
        TaskRegistry.registerTasks()
        for ((key, task) in TaskRegistry.tasks) {
            assertEquals(key, task.tag)
            assertEquals(task.afterTasks, task.beforeTasks)
            for (next in task.tasks) {
                val after = TaskRegistry.tasks.getValue(next)
                assertTrue("$next waits for $key", after.afterTasks.contains(key))
                assertTrue("$key outweighs $next", task.priority > after.priority)
            }
        }
        val sorted = TaskRegistry.tasks.values.sorted()
        assertTrue(sorted.zipWithNext().all { (a, b) -> a.priority >= b.priority })
    }
}
