package app.module.solving.chat.legacy.rate.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rating reasons the user picks from; [onSelectionChanged] hears whether any is picked.
 */
abstract class BaseRateOptionAdapter<VH : RecyclerView.ViewHolder>(
    protected val descriptions: List<String>,
    protected val onSelectionChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<VH>() {
    protected val selected = mutableSetOf<Int>()

    /** The picked reasons' texts, in list order. */
    fun getSelectedOptions(): List<String> = descriptions.filterIndexed { i, _ -> i in selected }

    override fun getItemCount(): Int = descriptions.size

    class OptionHolder<T : View>(val button: T) : RecyclerView.ViewHolder(button)
}
