/*
 * Holds a region string with its source and compares both ignoring case, so Region("US","did")
 * equals Region("us","DID"). The did and uid checks also need a non-empty region.
 */
package com.bytedance.privacy.basics

import androidx.annotation.Keep
import app.binding3.NameAlias
import java.util.Locale

/**
 * @description: 存储地区信息
 */
@Keep
data class Region(
    @NameAlias("a")
    val regionStr: String = "",
    @NameAlias("b")
    val sourceStr: String = ""
) {
    companion object {
        val storeRegionSources = arrayOf("did", "uid")
        val none: Region = Region("", "")
    }

    /**
     * Both fields are matched case-insensitively. caseHash maps each character upper-then-lower in
     * the same way, so equal regions get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Region) return false
        return regionStr.equals(other.regionStr, true) && sourceStr.equals(other.sourceStr, true)
    }

    override fun hashCode(): Int {
        return caseHash(regionStr) * 31 + caseHash(sourceStr)
    }

    private fun caseHash(s: String): Int =
        s.fold(0) { h, c -> h * 31 + c.uppercaseChar().lowercaseChar().code }

    fun isDidRegion(): Boolean {
        return regionStr.isNotEmpty() && sourceStr.lowercase(Locale.getDefault()) == "did"
    }

    fun isUidRegion(): Boolean {
        return regionStr.isNotEmpty() && sourceStr.lowercase(Locale.getDefault()) == "uid"
    }

    /**
     * True only for a non-empty region whose lowercased source is in storeRegionSources, e.g.
     * ("jp","UID") but not ("jp","sim").
     */
    fun isValidStoreRegion(): Boolean {
        return regionStr.isNotEmpty() && sourceStr.lowercase(Locale.getDefault()) in storeRegionSources
    }

    override fun toString(): String {
        return "Region(regionStr = '$regionStr', sourceStr = '$sourceStr')"
    }
}
