package app.debug3

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.kv.KevaInitializer
import com.ss.android.infrastructure.debug.OnlineCountrySwitchDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The country switch dialog takes a new country code only after the pass phrase, and keeps a
 * two-letter code for the next start.
 */
@RunWith(RobolectricTestRunner::class)
class CountryCodeEditorListenerTest {
    @Test
    fun aCountryCodeIsSavedAfterThePassPhrase() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = OnlineCountrySwitchDialog(activity).apply { show() }
        val input = dialog.findViewById<EditText>(R.id.etInput)
        val codes = KevaInitializer.openRepo("key_repo_name").keva

        input.setText("gm0000")
        input.onEditorAction(5)
        assertEquals(-65536, input.currentTextColor)

        input.setText("gm3901")
        input.onEditorAction(5)
        assertEquals("input new country", input.hint.toString())
        assertEquals(2, input.imeOptions)

        input.setText("deu")
        input.onEditorAction(2)
        assertEquals("", codes.getString("key_country_code", ""))
        input.setText("de")
        input.onEditorAction(2)
        assertEquals("de", codes.getString("key_country_code", ""))
    }
}
