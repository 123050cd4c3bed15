/*
 * Adapts a (View) -> Unit lambda into a View.OnClickListener.
 */
package ui.click

import android.view.View

class ViewBlockClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
