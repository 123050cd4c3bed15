/*
 * Keeps a URL path as a list of decoded segments and rebuilds the path string on demand. Segments
 * come in through addPathSegment, addPathSegments, resolvePath and setPathSegment, which
 * canonicalize input through EncodeUtil, handle dot segments and store percent-decoded text.
 * getPathString joins the decoded segments, while encode re-encodes each one into a caller's
 * builder. Each public mutator clears the cached string before changing segments, so the next
 * getPathString call rebuilds it.
 */
package com.bytedance.sdk.account.network.utils

class MutablePath {



    // Characters percent-encoded in path segments.
    private val PATH_SEGMENT_ENCODE_SET = " \"<>^`{}|/\\?#"


    /**
     * The shown methods never leave this empty. A trailing empty string stands for a trailing
     * slash, so [""] is "/" and ["a",""] is "/a/".
     */
    private val mPathSegments = arrayListOf<String>("")
    /**
     * Holds the last joined path; null means it must be rebuilt.
     */
    private var pathCache: String? = null

    /**
     * Prefixes every segment with '/', so ["a","b"] gives "/a/b", and caches the result.
     */
    private fun genPathString():String  {
        return StringBuilder().apply {
            mPathSegments.forEach {
                append('/')
                append(it)
            }
        }.toString().also {
            pathCache = it
        }
    }

    private fun ensureNotDot(input:String) {
        if (isDot(input) || isDotDot(input)){
            throw IllegalArgumentException("unexpected path segment: $input")
        }
    }

    private fun isDot(input: String) = input == "." || input.equals("%2e", true)

    private fun isDotDot(input: String): Boolean{
        return input == ".." || input.equals("%2e.", true)
                || input.equals(".%2e", true) || input.equals("%2e%2e", true)
    }

    //更改缓存
    private fun onModifyPath() {
        pathCache = null
    }
    // Appends one segment; "." is skipped and ".." pops the previous segment
    private fun pushPath(
        input: String, pos: Int, limit: Int, addTrailingSlash: Boolean,
        alreadyEncoded: Boolean
    ) {
        // A segment that canonicalizes to one or two dots, plain or as %2e, acts as navigation and
        // is not stored.
        val segment = EncodeUtil.canonicalize(input, pos, limit, PATH_SEGMENT_ENCODE_SET,
            alreadyEncoded, false, false, true, null)
        if (isDot(segment)){
            return
        }

        if (isDotDot(segment)) {
            popPath()
            return
        }

        val decode = EncodeUtil.percentDecode(segment, false)
        // An empty last segment is the slot left by a trailing slash, so the new segment fills it
        // instead of following it.
        if (mPathSegments[mPathSegments.size - 1].isEmpty()){
            mPathSegments[mPathSegments.size -1 ] = decode
        }else {
            mPathSegments.add(decode)
        }
        if (addTrailingSlash) {
            mPathSegments.add("")
        }
    }
    private fun popPath() {
        // From ["a","b",""], removing "" and blanking "b" gives ["a",""]; from ["a","b"], removing
        // "b" and adding "" gives the same "/a/". At the root, [""] becomes [] and then [""]
        // again.
        val sequence = if (mPathSegments.isEmpty()) null else mPathSegments.removeAt(mPathSegments.lastIndex)
        if (sequence == null) {
            return
        }
        if (sequence.isEmpty() && mPathSegments.isNotEmpty()) {
            mPathSegments[mPathSegments.size - 1] = ""
        } else {
            mPathSegments.add("")
        }
    }

    fun addPathSegment(pathSegment: String) {
        val input = pathSegment
        onModifyPath()
        pushPath(pathSegment, 0, input.length, false, false)
    }

    fun addPathSegments(pathSegments: String) {
        onModifyPath()
        var offset = 0
        do {
            val segmentEnd = Util.delimiterOffset(pathSegments, offset, pathSegments.length, "/\\")
            // When the delimiter offset equals the length, this piece is the last one. For "a/b"
            // the list goes from [""] to ["a",""] to ["a","b"].
            val addTrailingSlash = segmentEnd < pathSegments.length
            pushPath(pathSegments, offset, segmentEnd, addTrailingSlash, false)
            // Because the loop runs while offset <= length, a trailing '/' or '\\' leads to one
            // more pass over an empty piece.
            offset = segmentEnd + 1
        } while(offset<=pathSegments.length)
    }

    fun encode(out: StringBuilder) {
        val size = mPathSegments.size
        for (i in 0 until size) {
            out.append('/')
            // Segments are stored decoded, so each is canonicalized again here, while
            // getPathString returns the decoded form.
            out.append(EncodeUtil.canonicalize(mPathSegments[i], 0, mPathSegments[i].length, PATH_SEGMENT_ENCODE_SET, false, false, false, true, null))
        }
    }

    fun getPathString(): String = pathCache ?: genPathString()

    /**
     * Counts the trailing empty segment too, so "/a/" has size 2.
     */
    fun getSize() = mPathSegments.size

    fun removePathSegment(index: Int) {
        onModifyPath()
        mPathSegments.removeAt(index)
        // Restores the at-least-one-segment rule, so removing the only segment leaves "/".
        if (mPathSegments.isEmpty()) {
            mPathSegments.add("")
        }
    }

    fun resolvePath(input: String, position: Int, limit: Int) {
        onModifyPath()
        if (position == limit) {
            // 空字符串
            return
        }

        var current = position
        // A leading slash or backslash restarts from the root. Otherwise the last segment is
        // blanked so the input replaces it, e.g. ["a","b"] resolving "c" gives ["a","c"].
        if (input[current] == '/' || input[current] == '\\') {
            // 绝对路径
            mPathSegments.clear()
            mPathSegments.add("")
            current++
        } else {
            // 相对路径
            mPathSegments[mPathSegments.size - 1] = ""
        }

        while (current < limit) {
            val pathSegmentDelimiterOffset = Util.delimiterOffset(input, current, limit, "/\\")
            val segmentHasTrailingSeparator = pathSegmentDelimiterOffset < limit
            // Input here is treated as already percent-encoded, unlike the add methods.
            pushPath(input, current, pathSegmentDelimiterOffset,
                segmentHasTrailingSeparator, true)

            current = pathSegmentDelimiterOffset + 1
        }
    }

    fun setPathSegment(index: Int, pathSegment: String) {
        onModifyPath()
        val canonicalPathSegment = EncodeUtil.canonicalize(pathSegment, 0, pathSegment.length, PATH_SEGMENT_ENCODE_SET, false, false, false, true, null)
        // Unlike pushPath, dot segments are rejected with IllegalArgumentException rather than
        // navigated.
        ensureNotDot(canonicalPathSegment)
        mPathSegments[index] = EncodeUtil.percentDecode(canonicalPathSegment, false)
    }
}
