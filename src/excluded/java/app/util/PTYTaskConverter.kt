/*
 * Converts between the internal TaskData form and PTYTaskData, whose params is a JSONObject. Going
 * to PTYTaskData, the JSON string is parsed, and any string value in the tree that equals a
 * PTYClass's toString() is swapped for that object. Going back, every PTYClass in the tree is
 * collected and params is serialized with toString(). The replace pair and the collect pair each
 * recurse through nested objects and arrays, editing or reading the tree in place.
 */
package app.util

import com.bytedance.pitaya.api.bean.PTYClass
import com.bytedance.pitaya.api.bean.PTYTaskData
import com.bytedance.pitaya.inner.api.bean.TaskData
import org.json.JSONArray
import org.json.JSONObject

object PTYTaskConverter {
    /**
     * Returns null only for null input; when strParams is null, params stays null and pyBufferList
     * is ignored.
     */
    fun toPTYTaskData(data: TaskData?): PTYTaskData? {
        if (data == null) return null
        var params: JSONObject? = null
        val strParams = data.strParams
        val pyBufferList = data.pyBufferList
        if (strParams != null) {
            params = JSONObject(strParams)
            if (pyBufferList != null) {
                // Keys are each buffer's toString(), so if two buffers print the same string the
                // later one wins, as associateBy keeps the last.
                val map = pyBufferList.associateBy { it.toString() }
                if (map.isNotEmpty()) {
                    replaceInObject(map, params)
                }
            }
        }

        return PTYTaskData(params)
    }

    fun toTaskData(data: PTYTaskData?): TaskData? {
        if (data == null) return null
        // The result is null when params is null, and empty when params holds no PTYClass.
        val classes: List<PTYClass>? = collectClassesFromObject(data.params)
        val taskData = TaskData(data.params?.toString(), classes)
        data.dataFetcher
        // The result's dataFetcher is cleared whatever the source carried.
        taskData.dataFetcher = null
        return taskData
    }

    // 替换数组中的 String 类型数据
    fun replaceInArray(map: Map<String, PTYClass>, array: JSONArray) {
        for (i in 0 until array.length()) {
            var value = array.get(i)
            var shouldReplace = true
            value = when (value) {
                is String -> {
                    if (!map.containsKey(value)) {
                        shouldReplace = false
                        value
                    } else {
                        map[value]
                    }
                }

                is JSONObject -> {
                    replaceInObject(map, value)
                    value
                }

                is JSONArray -> {
                    replaceInArray(map, value)
                    value
                }

                else -> {
                    shouldReplace = false
                    value
                }
            }
            if (shouldReplace) {
                array.put(i, value)
            }
        }
    }

    // 替换对象中的 String 类型数据
    fun replaceInObject(map: Map<String, PTYClass>, obj: JSONObject) {
        // Same rule as replaceInArray, applied per key, so {"x":"a"} with key "a" becomes
        // {"x":<PTYClass>}.
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            var value = obj.get(key)
            var replace = true
            value = when (value) {
                is String -> {
                    if (!map.containsKey(value)) {
                        replace = false
                        value
                    } else {
                        map[value]
                    }
                }

                is JSONObject -> {
                    replaceInObject(map, value)
                    value
                }

                is JSONArray -> {
                    replaceInArray(map, value)
                    value
                }

                else -> {
                    replace = false
                    value
                }
            }
            if (replace) {
                obj.put(key, value)
            }
        }
    }

    // 从数组中收集所有 PTYClass 类型对象
    fun collectClassesFromArray(array: JSONArray?): List<PTYClass>? {
        // Returns null only for a null array; an empty array gives an empty list.
        if (array == null) {
            return null
        }
        val classes = ArrayList<PTYClass>()
        for (i in 0 until array.length()) {
            val value = array.get(i)
            when (value) {
                is PTYClass -> classes.add(value)
                is JSONObject -> collectClassesFromObject(value)?.let { classes.addAll(it) }
                is JSONArray -> collectClassesFromArray(value)?.let { classes.addAll(it) }
            }
        }
        return classes
    }

    // 从对象中收集所有 PTYClass 类型对象
    fun collectClassesFromObject(obj: JSONObject?): List<PTYClass>? {
        if (obj == null) {
            return null
        }
        val classes = ArrayList<PTYClass>()
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = obj.get(key)
            when (value) {
                is PTYClass -> classes.add(value)
                is JSONObject -> collectClassesFromObject(value)?.let { classes.addAll(it) }
                is JSONArray -> collectClassesFromArray(value)?.let { classes.addAll(it) }
            }
        }
        return classes
    }
}
