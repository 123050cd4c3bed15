// Stand-in for the XBridge SDK core (no registry serves it): makes a model interface a view over a
// map. A getter reads its keyPath (or its default; a nested model field reads its maps as models), a
// setter writes it; an enum field takes only the values its XBridgeIntEnum lists, and a missing
// required param is refused.
package com.bytedance.sdk.xbridge.registry.core.utils

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeIntEnum
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamField
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import java.lang.reflect.Proxy

object XBridgeResultModelArguments {
    @JvmStatic
    fun <T : XBaseModel> createModel(type: Class<T>): T = view(type, HashMap())

    @JvmStatic
    fun <T : XBaseModel> createModel(type: Class<T>, containerID: String?): T = createModel(type)

    /** The param form: [data] is the call's data, checked for the required keys. */
    @JvmStatic
    fun <T : XBaseModel> createModel(type: Class<T>, data: MutableMap<String, Any?>): T {
        for (method in type.methods) {
            val field = method.getAnnotation(XBridgeParamField::class.java) ?: continue
            if (field.isGetter && field.required && data[field.keyPath] == null) {
                throw IllegalArgumentException("${field.keyPath} is required")
            }
        }
        return view(type, data)
    }

    /** A result starts empty, so only a param model is checked for its required keys. */
    private fun <T : XBaseModel> view(type: Class<T>, data: MutableMap<String, Any?>): T {
        val model = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val field = method.getAnnotation(XBridgeParamField::class.java)
            when {
                method.name == "toMap" -> HashMap(data)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "toString" -> "${type.simpleName}$data"
                field == null -> throw UnsupportedOperationException(method.name)
                field.isGetter -> nested(field.nestedClassType.java, data[field.keyPath])
                    ?: if (field.defaultValue.type == DefaultType.BOOL) field.defaultValue.boolValue
                    else if (method.returnType == Boolean::class.javaPrimitiveType) false else null
                else -> {
                    val value = args!![0]
                    val options = method.getAnnotation(XBridgeIntEnum::class.java)?.option
                    if (field.isEnum && options != null && value is Number && value.toInt() !in options) {
                        throw IllegalArgumentException("${field.keyPath} takes ${options.toList()}, not $value")
                    }
                    data[field.keyPath] = value
                    null
                }
            }
        }
        return type.cast(model)
    }

    /** A nested model field reads its map, or each map of its list, as a model of [type]. */
    @Suppress("UNCHECKED_CAST")
    private fun nested(type: Class<*>, value: Any?): Any? = when {
        !XBaseModel::class.java.isAssignableFrom(type) -> value
        value is Map<*, *> -> createModel(type as Class<XBaseModel>, HashMap(value as Map<String, Any?>))
        value is List<*> -> value.map { nested(type, it) }
        else -> value
    }
}

/** A new, empty model of [type], as a method's result. */
fun <T : XBaseModel> createXModel(type: Class<T>): T = XBridgeResultModelArguments.createModel(type)
