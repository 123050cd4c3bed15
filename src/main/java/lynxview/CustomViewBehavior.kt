package lynxview

import android.content.Context
import android.widget.FrameLayout
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

/** The `custom-view` element of the app's Lynx pages: a plain container view. */
class CustomViewBehavior : Behavior("custom-view", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> = CustomViewUI(context)

    class CustomViewUI(context: LynxContext) : LynxUI<FrameLayout>(context) {
        override fun createView(context: Context): FrameLayout = FrameLayout(context)
    }
}
