/*
 * Runs the background part of player setup for a MediaBox. It fills in a missing config from the
 * injected config manager and registers a player listener. It then starts the preload manager at
 * once, queued for later, or after a delay, depending on player settings and a one-shot defer
 * flag. The whole run sits between the begin and end of one trace stage.
 */
package app.zalravo

import app.simstate.ZalraVoStateHolder
import app.sr.report.SrConfigReporter
import app.sr.report.NamedTask
import app.throttle.ThrottleFlags
import com.ss.android.ugc.aweme.zalravo.IZalraVoConfig
import com.ss.android.ugc.aweme.zalravo.impl.MediaBox
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService
import com.ss.android.ugc.playerkit.coldboot.Cbof
import com.ss.android.ugc.playerkit.coldboot.ColdBootTask
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager
import com.ss.android.ugc.playerkit.radar.SimRadar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ZalraVoBackgroundInit(val box: MediaBox) : Runnable {
    override fun run() {
        SimRadar.traceGroup("ZalraVoBGInit").stage("bg-init").begin()
        if (box.zalraVoConfig == null) {
            val injectedConfig = InjectedConfigManager.getConfig(IZalraVoConfig::class.java) as IZalraVoConfig
            box.zalraVoConfig = injectedConfig
        }
        ISimPlayerService.get().register(ZalraVoPlayerListener(box))
        box.zalraVoConfig!!.getPreloaderExperiment()
        val runnable = Runnable(IVideoPreloadManager.get()::initialize)
        val builder = NamedTask.TaskBuilder.create(runnable, "TASK_PRELOAD_MANAGER_SERVICE_INIT")
        // The defer flag is read and then cleared, so only the first run can defer. Later runs
        // start the preload manager at once unless something sets the flag again.
        val deferEnabled = Cbof.deferEnabled
        Cbof.deferEnabled = false
        // Runs at once unless the cold-boot defer setting and the captured flag are both on. In
        // that case the task is queued on Cbof.deferredTasks, or, with scheduled defer, run on a
        // new single-thread scheduler after deferDelayMicros microseconds; a delay of 0 or less
        // also runs at once.
        if (!(PlayerSettingCenter.enableColdBootDefer.value && deferEnabled)) {
            SrConfigReporter(builder).run()
        } else if (!PlayerSettingCenter.useScheduledDefer.value) {
            Cbof.deferredTasks.add(SrConfigReporter(builder))
        } else {
            val delay = PlayerSettingCenter.deferDelayMicros.value
            if (delay > 0) {
                Executors.newSingleThreadScheduledExecutor().schedule(ColdBootTask(builder), delay.toLong(), TimeUnit.MICROSECONDS)
            } else {
                SrConfigReporter(builder).run()
            }
        }

        box.zalraVoConfig!!.getAppConfig().isEnabled()
        ThrottleFlags.enabled = false
        box.zalraVoConfig!!.getAppConfig().isEnabled()
        ZalraVoStateHolder.pending = false
        SimRadar.traceGroup("ZalraVoBGInit").stage("bg-init").end()
    }
}
