/*
 * When a view is created, resolves string resources referenced by a TextView's inflation
 * attributes and sets them as text, hint, or on/off labels. Each attribute's resource id is
 * filtered by its upper 16 bits and then looked up in the view's resources. It is applied
 * according to the framework attribute it came from.
 */
package app.ui.textattr

import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.ToggleButton

class TextAttrApplier : ViewCreatedListener{

    @JvmField
    val textViewClass: Class<TextView> = TextView::class.java

    override fun onCreateView(view: View?, attrs: AttributeSet) {
        if(view !is TextView) return

        val resources = view.context.resources
        for (i in 0 until attrs.attributeCount) {
            // 0 is returned when the attribute holds no resource reference, and it fails the check
            // below; 0x7F100042 shifts to 0x7F10 and is kept, while 0x7F0A0042 shifts to 0x7F0A
            // and is skipped.
            val attrVal = attrs.getAttributeResourceValue(i, 0)
            // Only resource ids whose upper 16 bits are 0x7f10 are resolved as text
            if (attrVal ushr 16 != 0x7F10) {
                continue
            }
            val text = try {
                resources.getText(attrVal)
            } catch (e: Resources.NotFoundException) {
                // A missing resource skips only this attribute; the remaining attributes are still
                // processed.
                continue
            }
            // Attributes other than these four are ignored after the lookup.
            when (attrs.getAttributeNameResource(i)) {
                android.R.attr.text -> view.text = text
                android.R.attr.hint -> view.hint = text
                // Switch and ToggleButton are checked separately because each declares its own
                // textOn and textOff setters; other TextViews ignore these attributes.
                android.R.attr.textOn -> if (view is Switch) {
                    view.textOn = text
                } else if (view is ToggleButton) {
                    view.textOn = text
                }
                android.R.attr.textOff -> if (view is Switch) {
                    view.textOff = text
                } else if (view is ToggleButton) {
                    view.textOff = text
                }
            }
        }
    }
}
