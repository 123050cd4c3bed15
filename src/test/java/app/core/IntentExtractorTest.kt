package app.core

import android.content.Intent
import android.os.Message
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The intent of an activity message is read from the field its code names; on P and later the
 * launch transaction's first callback with an intent gives it.
 */
@RunWith(RobolectricTestRunner::class)
class IntentExtractorTest {
    class Holder(@JvmField val intent: Intent?)
    class Callback(@JvmField val mIntent: Intent?)
    class Transaction(@JvmField val mActivityCallbacks: List<Any?>)

    private fun extract(what: Int, obj: Any) = IntentExtractor.extractIntent(Message.obtain().also {
        it.what = what
        it.obj = obj
    })

    @Test
    fun theIntentComesFromTheFieldTheCodeNames() {
        val launch = Intent("launch")
        assertSame(launch, extract(113, Holder(launch)))
        assertSame(launch, extract(159, Transaction(listOf(null, Callback(null), Callback(launch)))))
        // 115 keeps its intent in "args", and 100 is read only before P
        assertNull(extract(115, Holder(launch)))
        assertNull(extract(100, Holder(launch)))
    }
}
