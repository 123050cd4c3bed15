/*
 * Turns annotated methods of a bridge module into BridgeMethodInfo descriptions by reflection, and
 * turns an incoming JSONObject into the argument array for one such method. createBridgeMethodList
 * scans the module's declared methods for BridgeMethod and, through buildParamInfos, records each
 * parameter's kind (0 for a BridgeParam value, 1 for a BridgeContext), class, JSON key, default
 * and required flag. buildParams reads these records back in the same order, so the array it
 * returns lines up with the method's signature. toJavaOnlyMap and toJavaOnlyArray call each other
 * to copy org.json trees into JavaOnlyMap and JavaOnlyArray containers.
 */
package com.ss.android.lynx_core.utils

import android.view.View
import com.bytedance.sdk.bridge.BridgeMethodInfo
import com.bytedance.sdk.bridge.BridgeParamInfo
import com.bytedance.sdk.bridge.Logger
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONObject

// 一些跟 BridgeModule 相关的辅助函数
object BridgeModuleParser {

    private const val DEFAULT_VALUE = 0

    // 构建 Method 需要的方法参数列表
    fun buildParams(info: BridgeMethodInfo, json: JSONObject, context: BridgeCallbackContext): Array<Any?> {
        val paramInfoArray = info.paramInfos
        val result = arrayOfNulls<Any>(paramInfoArray.size)
        // 遍历bridgeMethod参数列表
        for (i in paramInfoArray.indices) {
            val paramInfo = paramInfoArray[i]
            val defaultValue = paramInfo.defaultValue
            val paramName = paramInfo.paramName
            when (paramInfo.paramType) {
                // 普通参数
                0 -> {
                    val paramClass=paramInfo.paramClass
                    // 构建 Int
                    if (paramClass == Int::class.javaObjectType || paramClass==Int::class.javaPrimitiveType) {
                        // The cast holds because buildParamInfos stores defaultInt for both the
                        // primitive and the boxed Int class.
                        result[i] = json.optInt(paramName,defaultValue as Int)

                    } else if (paramClass == Long::class.javaPrimitiveType) {
                        // Long values are read as text and parsed. A JSON number 42 is read as
                        // "42" and becomes 42L. A missing key, or text that is not a plain integer
                        // such as "12.5", falls back to the annotation default.
                        val text=json.optString(paramName)
                        val fallback = defaultValue as Long
                        val longParam:Long = try{
                          text.toLong()
                        } catch (nfe:NumberFormatException){
                            fallback
                        }
                        result[i] = longParam
                    } else if (paramClass ==Boolean::class.javaPrimitiveType) {
                        result[i] = json.optBoolean(paramName,defaultValue as Boolean)
                    }
                   else if(paramClass==String::class.java){
                        result[i]= json.optString(paramName,defaultValue as String)?: defaultValue
                    } else if (paramClass==Double::class.javaPrimitiveType) {
                        result[i] = json.optDouble(paramName, defaultValue as Double)
                    } else if (paramClass==Float::class.javaPrimitiveType){
                        // Floats go through optDouble and are narrowed afterwards, so 1.5 in JSON
                        // yields 1.5f. The default is widened first to fit the double API.
                        result[i] = json.optDouble(paramName, (defaultValue as Float).toDouble()).toFloat()
                    } else if (paramClass==JSONObject::class.java){
                        // A JSONObject parameter keyed "__all_params__" receives the whole request
                        // object. Otherwise a missing or non-object value becomes an empty
                        // JSONObject rather than null.
                        result[i] = if(paramName == "__all_params__") json else try{
                            json.optJSONObject(paramName) ?: JSONObject()
                        } catch (e:Exception) {
                            JSONObject()
                        }
                    } else if (paramClass==JSONArray::class.java) {
                        // Missing or non-array values become an empty JSONArray, so the method
                        // gets an array here rather than null.
                        result[i]= try {
                            json.optJSONArray(paramName)?: JSONArray()
                        } catch (e:Exception) {
                            JSONArray()
                        }
                    }
                }
                // BridgeContext参数
                1 -> result[i] = context
            }
        }
        return result
    }

    // 将 json 数组转换为 JavaOnlyArray
    fun toJavaOnlyArray(array: JSONArray): JavaOnlyArray {
        val target = JavaOnlyArray()
        for (i in 0 until array.length()) {
            var jsonValue: Any? = array.opt(i)

            if (jsonValue is JSONArray) {
                jsonValue = toJavaOnlyArray(jsonValue)
            } else if (jsonValue is JSONObject) {
                jsonValue = toJavaOnlyMap(jsonValue)
            }
            target.add(jsonValue)
        }
        return target
    }

    // 将 json 转换为 JavaOnlyMap
    fun toJavaOnlyMap(json: JSONObject): JavaOnlyMap {
        val iterator = json.keys()
        val map = JavaOnlyMap()
        while (iterator.hasNext()) {
            val key = iterator.next()
            var value: Any? = json.opt(key)

            if (value is JSONObject) {
                value = toJavaOnlyMap(value)
            } else if (value is JSONArray) {
                value = toJavaOnlyArray(value)
            }
            map.put(key, value)
        }
        return map
    }

    // 收集 Method 里参数类型信息
    fun buildParamInfos(methodName:String,method: Method): Array<BridgeParamInfo> {
        val allParamAnnos = method.parameterAnnotations
        val args = method.parameterTypes
        // 参数类型 -1 表示尚未标注
        val result = Array(allParamAnnos.size) { BridgeParamInfo(-1) }
        for (i in allParamAnnos.indices) {
            // 遍历每个参数的注解
            for (anno in allParamAnnos[i]) {
                var new: BridgeParamInfo? = null
                // 构建普通参数的 bridgeParamInfo
                if (anno is BridgeParam) {
                    // Kotlin's X::class.java is the primitive class here, so only Int also matches
                    // its boxed form. Every other class gets a null default.
                    val defaultValue = when (args[i]) {
                        Int::class.java -> anno.defaultInt//类型转换
                        Int::class.javaObjectType -> anno.defaultInt
                        Long::class.java -> anno.defaultLong
                        Boolean::class.java -> anno.defaultBoolean
                        Float::class.java -> anno.defaultFloat
                        Double::class.java -> anno.defaultDouble
                        String::class.java -> anno.defaultString
                        else -> null
                    }
                    // Kind 0 marks a value read from the request JSON under anno.value.
                    new = BridgeParamInfo(
                        0,
                        args[i],
                        anno.value,
                        defaultValue,
                        anno.required
                    )

                }
                // 构建 BridgeContext 的 BridgeParamInfo
                else if (anno is BridgeContext) {
                    // Kind 1 carries no name or default; buildParams fills it with the callback
                    // context.
                    new = BridgeParamInfo(1)
                }
                if (new != null) {
                    result[i] = new
                    break
                }
            }
            //如果没有bridgeContext和bridgeParam标签，抛出异常
            if (result[i].paramType == -1) {
                throw java.lang.IllegalArgumentException("Bridge param must be Annotated! Please check the bridge method [ $methodName ]")
            }
        }
        return result
    }

    // 从 module 中通过注解抽取出来 method 并转换为 hybrid 需要的格式
    fun createBridgeMethodList(module:Any, view: View?) = try {
       val bridgeMethodInfoList:MutableList<AnnotatedBridgeMethod> = ArrayList()
        val methods=module::class.java.declaredMethods
        // 遍历module的所有方法
        for (method:Method in methods) {
            // 遍历每个方法的注解
            for (anno in method.declaredAnnotations) {
                if(anno is BridgeMethod) {
                    // 收集方法中参数类型
                    val paramInfos=buildParamInfos(anno.value,method)
                    // 构建 bridge 的 methodInfo
                    val info=BridgeMethodInfo(method,anno.value,anno.privilege,anno.sync,paramInfos)
                    // 将 methodInfo 添加到 methodInfoList 中
                    bridgeMethodInfoList.add(AnnotatedBridgeMethod(anno,view,info,method,module))
                    break
                }
            }
        }
        bridgeMethodInfoList
    }catch (t:Throwable) {
        t.printStackTrace()
        Logger.e("IDLBridgeTransformer", "fail to transform module to hybrid-bridgeInfo list.")
        null
    }
}
