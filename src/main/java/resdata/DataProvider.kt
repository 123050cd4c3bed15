package resdata

import android.content.res.Resources

/**
 * The app's own strings, read from the resources it was built with; the reword layer falls back
 * to it for every id that the downloaded language pack does not override.
 */
open class DataProvider(private val resources: Resources) {
    fun formatPlural(id: Int, quantity: Int): CharSequence = resources.getQuantityText(id, quantity)

    fun formatQuantity(id: Int, quantity: Int, vararg args: Any): String =
        resources.getQuantityString(id, quantity, *args)

    fun formatString(id: Int, vararg args: Any?): String = resources.getString(id, *args)

    fun getString(id: Int): String = resources.getString(id)

    fun getText(id: Int): CharSequence = resources.getText(id)

    fun getTextWithDefault(id: Int, defaultValue: CharSequence?): CharSequence = resources.getText(id, defaultValue) ?: ""

    fun getStringArray(id: Int): Array<String> = resources.getStringArray(id)

    fun getTextArray(id: Int): Array<CharSequence> = resources.getTextArray(id)
}
