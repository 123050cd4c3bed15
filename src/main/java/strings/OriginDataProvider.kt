package strings

import android.content.res.Resources

/**
 * The app's own resources, as they were before the string layer wrapped them.
 */
class OriginDataProvider(private val resources: Resources) : DataProvider {
    override fun formatPlural(id: Int, quantity: Int): CharSequence =
        resources.getQuantityText(id, quantity)

    override fun formatQuantity(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        resources.getQuantityString(id, quantity, *formatArgs)

    override fun formatString(id: Int, vararg formatArgs: Any?): String =
        resources.getString(id, *formatArgs)

    override fun getString(id: Int): String = resources.getString(id)

    override fun getText(id: Int): CharSequence = resources.getText(id)

    override fun getTextWithDefault(id: Int, defaultValue: CharSequence?): CharSequence =
        resources.getText(id, defaultValue)

    override fun getStringArray(id: Int): Array<String> = resources.getStringArray(id)

    override fun getTextArray(id: Int): Array<CharSequence> = resources.getTextArray(id)
}
