/*
 * Works out which PhotoMemoryPipelineExperiment group applies to the current user. On internal
 * channels, a mode stored in AbTestSettings can force CONTROL or TREATMENT. Otherwise the code
 * reads the experiment's main value and the assigned group id from ExperimentClient, then maps
 * that pair to a group. A failure while reading gives UNKNOWN, and forced results are logged.
 */
package com.ss.android.infrastructure.abtest

import android.text.TextUtils
import com.bytedance.dataplatform.ExperimentClient
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import logging.Logger

object PhotoMemoryPipelineDebugController {

    /**
     * storedValue is the integer kept in AbTestSettings.photoMemoryPipelineMode, so renumbering
     * these entries changes what already-stored settings select.
     */
    enum class Mode(val storedValue: Int) {
        FOLLOW_LIBRA(0),
        FORCE_CONTROL(1),
        FORCE_TREATMENT(2);

        companion object
    }

    fun resolveGroup(): PhotoMemoryPipelineExperiment.Group {
        // Debug overrides are only honoured on internal channels
        val allowDebugSwitch = runCatching { ChannelUtils.isInternalChannel(BaseApplication.getInstance()) }.getOrDefault(false)
        val mode = if (allowDebugSwitch) {
            val storedValue = AbTestSettings.photoMemoryPipelineMode
            // An unrecognised stored value, such as 3, falls back to FOLLOW_LIBRA.
            Mode.values().firstOrNull { it.storedValue == storedValue } ?: Mode.FOLLOW_LIBRA
        } else {
            Mode.FOLLOW_LIBRA
        }
        val group = when (mode) {
            Mode.FOLLOW_LIBRA -> {
                // Both ExperimentClient reads sit inside this block, so an exception in either one
                // yields UNKNOWN instead of reaching the caller.
                runCatching {
                    val mainVersion: String? = ExperimentClient.getExperimentValue(
                        "opt_camera_pic_memory",
                        String::class.java,
                        "v0",
                        true,
                        true,
                    )
                    val groupId = readGroupId(
                        "opt_camera_pic_memory",
                    )
                    resolveGroupFromAssignmentSnapshot(
                        mainValue = mainVersion,
                        groupId = groupId,
                    )
                }.getOrDefault(PhotoMemoryPipelineExperiment.Group.UNKNOWN)
            }
            Mode.FORCE_CONTROL -> PhotoMemoryPipelineExperiment.Group.CONTROL
            Mode.FORCE_TREATMENT -> PhotoMemoryPipelineExperiment.Group.TREATMENT
        }
        // Only forced groups are logged; the FOLLOW_LIBRA path logs nothing.
        if (mode != Mode.FOLLOW_LIBRA) {
            Logger.i("PhotoMemorySpeed", "stage=experiment_group source=debug_override mode=$mode group=$group")
        }
        return group
    }

    // Looks up the group id the user entered for the given experiment key
    private fun readGroupId(key: String): String? {
        // The client is initialised before manager.vidStore is read.
        ExperimentClient.ensureInitialized()
        val vidStore = ExperimentClient.manager.vidStore
        if (TextUtils.isEmpty(key)) {
            return null
        }
        val vid = vidStore.keyToVid[key]
        // A fallback id from the layer maps is returned without the validVids check that a direct
        // hit gets.
        if (TextUtils.isEmpty(vid)) {
            // Fall back to the first layer that holds a group id for the key
            return vidStore.layerKeyToVid.values
                .asSequence()
                .map { it[key] }
                .firstOrNull { !TextUtils.isEmpty(it) }
        }
        // A direct hit that is not in validVids becomes null, which the mapping below treats like
        // a missing id.
        return if (vidStore.validVids.contains(vid)) vid else null
    }

    /**
     * Only exact pairs match: v0 with 77321851 gives CONTROL, v1 with 77321852 gives TREATMENT,
     * and v0 with a null or empty id gives NOT_ENROLLED. Anything else, such as v1 with no id or a
     * null main value, gives UNKNOWN.
     */
    private fun resolveGroupFromAssignmentSnapshot(
        mainValue: String?,
        groupId: String?,
    ): PhotoMemoryPipelineExperiment.Group = when {
        mainValue == "v0" && groupId == "77321851" -> PhotoMemoryPipelineExperiment.Group.CONTROL
        mainValue == "v1" && groupId == "77321852" -> PhotoMemoryPipelineExperiment.Group.TREATMENT
        mainValue == "v0" && groupId.isNullOrEmpty() -> PhotoMemoryPipelineExperiment.Group.NOT_ENROLLED
        else -> PhotoMemoryPipelineExperiment.Group.UNKNOWN
    }
}
