package field

import app.services2.ServiceLocator
import com.bytedance.pumbaa.core.event.config.IxnevikFieldDefineProvider

/** Finds a field's definition among the registered providers of its trigger business. */
object FieldDefineLookup {
    private val providers: List<IxnevikFieldDefineProvider> by lazy {
        ServiceLocator.Holder.instance.resolve(IxnevikFieldDefineProvider::class.java)
    }

    @JvmStatic
    fun findDefine(triggerBiz: String, key: String): FieldDefinition? =
        providers.firstOrNull { it.triggerBiz() == triggerBiz && it.contains(key) }?.query(key)
}
