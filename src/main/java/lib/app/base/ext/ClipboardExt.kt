package lib.app.base.ext

import android.content.ClipboardManager
import android.content.Context

/** The clipboard's first text, or "" when it holds none. */
fun Context.getClipboardText(): String {
    val clip = (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.primaryClip
    return if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(this).toString() else ""
}
