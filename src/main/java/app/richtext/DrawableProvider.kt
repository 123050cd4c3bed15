/*
 * Singleton DrawableProvider that passes every loadDrawable call to adapter, which must be
 * assigned first or the lateinit access throws.
 */
package app.richtext

import android.content.Context
import android.graphics.drawable.Drawable

class DrawableProvider : DrawableAdapter {

    override fun loadDrawable(context: Context?, key: String?): Drawable? {
        return adapter.loadDrawable(context, key)
    }

    lateinit var adapter: DrawableAdapter

    object InstanceHolder{
        fun getInstance(): DrawableProvider {
            // Double-checked: the lock is taken only while no instance exists, and the inner check
            // stops two racing threads from creating two instances.
            if (instance == null) {
                synchronized(DrawableProvider::class.java) {
                    if (instance == null) {
                        instance = DrawableProvider()
                    }
                }
            }
            return instance!!
        }
    }

    companion object{
        private var instance: DrawableProvider? = null
    }
}
