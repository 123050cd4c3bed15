package strings

/**
 * Where the string layer (text.StringDataProvider, app.reword.RewordResources) reads a string,
 * text, array or plural that the downloaded string set does not override.
 */
interface DataProvider {
    fun formatPlural(id: Int, quantity: Int): CharSequence

    fun formatQuantity(id: Int, quantity: Int, vararg formatArgs: Any?): String

    fun formatString(id: Int, vararg formatArgs: Any?): String

    fun getString(id: Int): String

    fun getText(id: Int): CharSequence

    fun getTextWithDefault(id: Int, defaultValue: CharSequence?): CharSequence

    fun getStringArray(id: Int): Array<String>

    fun getTextArray(id: Int): Array<CharSequence>
}
