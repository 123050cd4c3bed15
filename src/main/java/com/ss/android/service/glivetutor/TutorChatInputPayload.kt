/*
 * Holds one tutor chat request and moves it two ways: toJson builds a JSON request body, while
 * writeToParcel and CREATOR.createFromParcel carry the same fields through an Android Parcel.
 * Attached resources are TutorChatResourceInfo records, parcelled inline inside this payload's
 * parcel and nested by toJson under resourceInfo.Resources. The Parcel has no keys, so the writer
 * and the reader must keep exactly the same field order. contentType and isHaveVoiceContent travel
 * only through the parcel, because toJson does not emit them.
 */
package com.ss.android.service.glivetutor

import android.os.Parcel
import android.os.Parcelable
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.AITutorEntry
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.AITutorGuideType
import org.json.JSONArray
import org.json.JSONObject

/**
 * 请求数据
 */
data class TutorChatInputPayload(
    val text: String? = null,
    val selectAskKey: String? = null,
    val resourceInfo: List<TutorChatResourceInfo> = emptyList(),
    val refText: String? = null,
    val entry: AITutorEntry? = null//注意这是个枚举
    ,
    val guideType: AITutorGuideType? = null,
    val guideQueryKey: String? = null,
    val contentType: TutorChatContentType? = null,
    val isHaveVoiceContent: Int = 0, // 是否有用户语音输入内容
    val uploadBatchId: String? = null
) : Parcelable {
    /**
     * Null or blank optional strings are left out, but text is always present, as an empty string
     * when null. Key spellings mix snake_case, camelCase and PascalCase per field, so copy each
     * one exactly when adding fields.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.putIfNotEmpty("upload_batch_id", uploadBatchId)
        jsonObject.put("text", text ?: "")
        jsonObject.putIfNotEmpty("selectAskKey", selectAskKey)
        jsonObject.putIfNotEmpty("refText", refText)
        // When entry is null, put receives null, which in org.json removes the key, so no entry
        // key appears; guide_type below behaves the same way.
        jsonObject.put("entry", entry?.value)
        jsonObject.put("guide_type", guideType?.value)
        jsonObject.putIfNotEmpty("guide_query_key", guideQueryKey)
        // With no resources the whole resourceInfo key is omitted rather than sent as an empty
        // list.
        if (resourceInfo.isNotEmpty()) {
            val resourceInfoObj = JSONObject()
            val resourceInfoList = JSONArray()
            resourceInfo.forEach {
                val info = JSONObject().apply {
                    put("ResourceFileType", it.resourceFileType)
                    putIfNotEmpty("ResourceUri", it.resourceUri)
                    putIfNotEmpty("ResourceText", it.resourceText)
                    // Only null is skipped, so a width or height of 0 is still sent.
                    if (it.imageWidth != null)
                        put("ImageWidth", it.imageWidth)
                    if (it.imageHeight != null)
                        put("ImageHeight", it.imageHeight)
                    putIfNotEmpty("ResourceUrl", it.resourceUrl)
                    putIfNotEmpty("ResourceThumbnailUrl", it.resourceThumbnailUrl)
                    putIfNotEmpty("showPath", it.showPath)
                }
                resourceInfoList.put(info)
            }
            // The list is wrapped one level deep, giving "resourceInfo": {"Resources": [...]}.
            resourceInfoObj.put("Resources", resourceInfoList)
            jsonObject.put("resourceInfo", resourceInfoObj)
        }
        return jsonObject
    }

    /**
     * Skips null, empty and whitespace-only values, so a value of "  " is never sent.
     */
    private fun JSONObject.putIfNotEmpty(name: String, value: String?) {
        if (!value.isNullOrBlank()) {
            put(name, value)
        }
    }

    /**
     * Strings are written directly, and the list is written as a count followed by each item. Each
     * nullable enum is written as a 0/1 flag, followed by the constant name when the flag is 1.
     * CREATOR must read in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(selectAskKey)
        dest.writeInt(resourceInfo.size)
        for (item in resourceInfo) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(refText)
        if (entry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(entry.name)
        }
        if (guideType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(guideType.name)
        }
        dest.writeString(guideQueryKey)
        if (contentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(contentType.name)
        }
        dest.writeInt(isHaveVoiceContent)
        dest.writeString(uploadBatchId)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TutorChatInputPayload> {
            override fun createFromParcel(parcel: Parcel): TutorChatInputPayload {
                val text: String? = parcel.readString()
                val selectAskKey: String? = parcel.readString()
                // The count comes first, and then each element is decoded in place, consuming its
                // own bytes, so the element layout must match TutorChatResourceInfo.writeToParcel.
                val resourceInfoSize = parcel.readInt()
                val resourceInfo = ArrayList<TutorChatResourceInfo>(resourceInfoSize)
                repeat(resourceInfoSize) {
                    resourceInfo.add(TutorChatResourceInfo.CREATOR.createFromParcel(parcel))
                }
                val refText: String? = parcel.readString()
                // Flag 0 means null; otherwise the following string must name a constant of the
                // reader's enum, or valueOf throws IllegalArgumentException.
                val entry = if (parcel.readInt() == 0) null else AITutorEntry.valueOf(
                    parcel.readString().orEmpty()
                )
                val guideType = if (parcel.readInt() == 0) null else AITutorGuideType.valueOf(
                    parcel.readString().orEmpty()
                )
                val guideQueryKey: String? = parcel.readString()
                val contentType = if (parcel.readInt() == 0) null else TutorChatContentType.valueOf(
                    parcel.readString().orEmpty()
                )
                val isHaveVoiceContent: Int = parcel.readInt()
                val uploadBatchId: String? = parcel.readString()
                return TutorChatInputPayload(
                    text,
                    selectAskKey,
                    resourceInfo,
                    refText,
                    entry,
                    guideType,
                    guideQueryKey,
                    contentType,
                    isHaveVoiceContent,
                    uploadBatchId
                )
            }

            override fun newArray(size: Int): Array<TutorChatInputPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
