// Stand-in for the Rive animation runtime (a renderer with native code; its artifact's POM imports a
// BOM that Maven Central does not serve): nothing is read or drawn.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Direction
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop

/** An empty view: the file it is given is kept, never played. */
class RiveAnimationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var riveBytes: ByteArray? = null
        private set

    fun setRiveBytes(
        bytes: ByteArray,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
        loop: Loop = Loop.AUTO,
    ) {
        riveBytes = bytes
    }

    fun play(loop: Loop, direction: Direction, settleInitialState: Boolean) {}

    fun pause() {}

    fun stop() {}

    fun setBooleanState(stateMachineName: String, inputName: String, value: Boolean) {}

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) {}

    fun fireState(stateMachineName: String, inputName: String) {}
}
