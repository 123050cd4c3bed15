/*
 * Holds query parameters as decoded names mapped to lists of values, and writes them back as an
 * encoded query string. Input arrives pair by pair through appendQueryParameter, set and
 * setQueryParameter, or as a whole string through resetQuery and resetEncodeQuery, which split on
 * '&' and '='. Every route ends in appendEncodedQueryParameter, which percent-decodes and stores.
 * encode then walks the map in insertion order and re-encodes each name and value.
 */
package com.bytedance.sdk.account.network.utils

class MutableQuery {

    /**
     * Insertion order fixes the order of encode output. A null in a value list is a name written
     * without '='. A key whose list was cleared keeps its place but writes nothing.
     */
    private val mQueryParameter = LinkedHashMap<String,MutableList<String?>>()

    // Percent encoded query, is the original query string.
    private val QUERY_ENCODE_SET = " \"'<>#"
    /**
     * Covers '&', '=' and other reserved characters, so a single name or value cannot split a pair
     * when written.
     */
    private val QUERY_COMPONENT_ENCODE_SET = " !\"#\$&'(),/:;<=>?@[]\\^`{|}~"

    /**
     * Each pair ends with '&', and encode trims the final one.
     */
    private fun genQueryParameter(out: StringBuilder, encodeName: String, value: String?) {
        out.apply {
            append(encodeName)
            if (value != null) {
                append('=')
                // 编码value的字符串
                append(EncodeUtil.canonicalize(value, QUERY_COMPONENT_ENCODE_SET, false, false, true, true))
            }
            append('&')
        }
    }

    //入队
    private fun appendEncodedQueryParameter(encodeKey: String, encodeValue: String?) {
        // 解码queryString的name和value
        val key = EncodeUtil.percentDecode(encodeKey, true)
        // An existing name keeps its list and its map position, so repeated names collect their
        // values in order.
        val value = encodeValue?.let { EncodeUtil.percentDecode(it, true) }
        val queryParameterValueList = mQueryParameter[key] ?: mutableListOf<String?>().also {
            mQueryParameter[key] = it
        }
        queryParameterValueList.add(value)
    }

    fun appendQueryParameter(name: String, value: String?) {
        val encodeName = EncodeUtil.canonicalize(name, QUERY_COMPONENT_ENCODE_SET, false, false, true, true)
        val encodeValue = value?.let { EncodeUtil.canonicalize(it, QUERY_COMPONENT_ENCODE_SET, false, false, true, true) }
        appendEncodedQueryParameter(encodeName, encodeValue)
    }

    fun clearQueryParameter(name: String) {
        // Leaves the name in the map with an empty list, whereas removeQueryParameter drops it
        // entirely.
        mQueryParameter[name]?.run {
            clear()
        }
    }

    fun encode(out: StringBuilder) {
        out.append('?')
        this.mQueryParameter.forEach { (key, valueCollection) ->
            val encodeName = EncodeUtil.canonicalize(key, QUERY_COMPONENT_ENCODE_SET, false, false, true, true)
            valueCollection.forEach { value ->
                genQueryParameter(out, encodeName,value)
            }
        }
        // Drops the last '&'. When no value was written, this removes the '?' instead, so an empty
        // query adds nothing.
        out.setLength(out.length-1)
    }

    operator fun get(name: String) = mQueryParameter[name]?.firstOrNull()

    /**
     * Returns the stored list itself, so changes to it alter this query.
     */
    fun getValueList(name: String) = mQueryParameter[name]

    fun removeQueryParameter(name: String) {
        mQueryParameter.remove(name)
    }

    fun resetEncodeQuery(encodedQuery: String?) {
        mQueryParameter.clear()
        if (encodedQuery == null) {
            return
        }

        var pos = 0
        while (pos <= encodedQuery.length) {
            var ampersandOffset = encodedQuery.indexOf('&', pos)
            if (ampersandOffset == -1) {
                ampersandOffset = encodedQuery.length
            }

            val equalsOffset = encodedQuery.indexOf('=', pos)
            var name: String
            var value: String? = null
            // An '=' past the next '&' belongs to a later pair, so this pair gets a null value.
            // "a=1&b&c=" yields a:"1", b:null and c:"", and "a=b=c" yields value "b=c".
            if (equalsOffset == -1 || equalsOffset > ampersandOffset) {
                name = encodedQuery.substring(pos, ampersandOffset)
            } else {
                name = encodedQuery.substring(pos, equalsOffset)
                value = encodedQuery.substring(equalsOffset + 1, ampersandOffset)
            }
            appendEncodedQueryParameter(name, value)

            pos = ampersandOffset + 1
        }
    }

    fun resetQuery(query: String) {
        // Uses the narrower QUERY_ENCODE_SET, which leaves '&' and '=' unescaped so
        // resetEncodeQuery can still split on them.
        resetEncodeQuery(EncodeUtil.canonicalize(query, QUERY_ENCODE_SET, false, false, true, true))
    }

    operator fun set(name: String, value: String?) {
        // Clearing first replaces all values while the name keeps its position; setQueryParameter
        // does the same.
        mQueryParameter[name]?.run {
            clear()
        }
        appendQueryParameter(name, value)
    }

    fun setQueryParameter(name: String, value: String?) {
        mQueryParameter[name]?.run {
            clear()
        }
        appendQueryParameter(name, value)
    }
}
