/*
 * Contract that sends an IntentSenderRequest through an Intent with a fixed action, and returns
 * the result code and data Intent as an ActivityResult.
 */
package activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

class IntentSenderContract : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    /**
     * The request, a Parcelable, rides as an extra under EXTRA_INTENT_SENDER_REQUEST. The action
     * tells the receiving side to start the sender rather than an activity.
     */
    override fun createIntent(context: ComponentActivity, input: IntentSenderRequest): Intent =
        Intent(ACTION_INTENT_SENDER_REQUEST)
            .putExtra(EXTRA_INTENT_SENDER_REQUEST, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)

    companion object {
        const val ACTION_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
        const val EXTRA_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
    }
}
