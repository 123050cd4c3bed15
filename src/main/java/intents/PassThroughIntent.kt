package intents

import android.content.Intent

/**
 * An intent that a BaseActivity hands out as it was given, without wrapping it for safe extra
 * reads.
 */
open class PassThroughIntent(intent: Intent) : Intent(intent)
