package ttp.orbu.sdk.init

import android.content.Context
import org.json.JSONObject

/**
 * What the host app tells the SDK when it activates it: the user's region, ids, the action that
 * led to the activation, the application context and extra settings (for example
 * "sandbox_rules_experiment_group" and "perfScore").
 */
data class TTPOrbuContext(
    val region: String,
    val userId: String,
    val deviceId: String,
    val userAction: String,
    val applicationContext: Context,
    val extraInfo: JSONObject,
    /** Built-in signed general config, read when no stored one applies. */
    val generalConfigProvider: (() -> String?)? = null,
    /** Built-in signed orbu code config, read when no stored one applies. */
    val orbuCodeConfigProvider: (() -> String?)? = null,
)
