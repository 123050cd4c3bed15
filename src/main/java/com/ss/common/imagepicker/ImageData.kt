/*
 * Holds an image path and MIME type with value equality, so instances with equal path and type
 * compare equal and hash alike, for example as set members or map keys.
 */
package com.ss.common.imagepicker

class ImageData(
    val path: String,
    val mimeType: String,
){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ImageData) return false

        if(path != other.path) return false
        if(mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + mimeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageData(path=$path, mimeType=$mimeType)"
    }
}
