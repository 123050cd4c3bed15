package picker

/**
 * Told the value the user confirmed in an item picker.
 */
interface PickerSelectionCallback {
    fun onSelected(currentValue: String)
}
