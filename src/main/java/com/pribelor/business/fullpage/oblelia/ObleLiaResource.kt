/*
 * Immutable record of one chat resource, with each property mapped by NameAlias to its serialized
 * field name. Only the file type is required. The URL and thumbnail URL default to an empty
 * string, and the other optional fields default to null. NONE is the file-type value 0.
 */
package com.pribelor.business.fullpage.oblelia

import app.binding3.NameAlias

data class ObleLiaResource(
    @NameAlias("ResourceFileType") val resourceFileType: Int,
    @NameAlias("ResourceUri") val resourceUri: String? = null,
    @NameAlias("ResourceText") val resourceText: String? = null,
    @NameAlias("ImageWidth") val imageWidth: Int? = null,
    @NameAlias("ImageHeight") val imageHeight: Int? = null,
    @NameAlias("ResourceUrl") val resourceUrl: String? = "",
    @NameAlias("ResourceThumbnailUrl") val resourceThumbnailUrl: String? = "",
    @NameAlias("showPath") val showPath: String? = null,
) {
    companion object {
        const val NONE = 0
    }

    override fun toString(): String {
        // The printed label differs from the class name, and the field labels use the alias keys
        // instead of the property names.
        return "FEChatResource(" +
                "ResourceFileType=$resourceFileType, " +
                "ResourceUri=$resourceUri, " +
                "ResourceText=$resourceText, " +
                "ImageWidth=$imageWidth, " +
                "ImageHeight=$imageHeight, " +
                "ResourceUrl=$resourceUrl, " +
                "ResourceThumbnailUrl=$resourceThumbnailUrl, " +
                "showPath=$showPath" +
                ")"
    }
}
