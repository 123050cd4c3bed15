/*
 * Androidx contract that launches the given Intent unchanged and wraps the result code and data
 * Intent in an ActivityResult.
 */
package activity.contract

import android.content.Intent
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class IntentContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller's Intent is launched as is, so any action, extras and flags it holds pass through
     * untouched.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
