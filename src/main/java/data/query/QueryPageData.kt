/*
 * Carries a query page's identifiers, images and query text between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in one shared order, and
 * each image list is preceded by a presence flag and a count.
 */
package data.query

import android.os.Parcel
import android.os.Parcelable
import com.pribelor.common.business.solve.logSolvingEventDefault
import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.android.service.ppl.LocalImageData

data class QueryPageData(
    val requesterId: String? = null,
    val questionId: String? = null,
    val pageId: String? = null,
    val localCreateImageList: List<LocalImageData>? = null,
    val localHistoryImage: List<TosImage>? = null,
    val queryText: String = "",
    val presetQuestionKey: String? = null,
    val fromCreate: Boolean = true,
    val createTime: Long = -1,
    /**QueryPage seoUrl*/
    val seoUrl: String? = null,
    /**搜题type*/
    val searchType: String = ""
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; changing either side alone shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) mutableListOf<LocalImageData>().apply {
            repeat(parcel.readInt()) {
                // The !! throws if an item reads back as null.
                add(parcel.readParcelable(QueryPageData::class.java.classLoader)!!)
            }
        } else null,
        if (parcel.readInt() != 0) mutableListOf<TosImage>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(QueryPageData::class.java.classLoader)!!)
            }
        } else null,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requesterId)
        parcel.writeString(questionId)
        parcel.writeString(pageId)
        // An empty list writes 1 then 0, so it comes back as an empty list rather than null.
        if (localCreateImageList != null) {
            parcel.writeInt(1)
            parcel.writeInt(localCreateImageList.size)
            localCreateImageList.forEach { parcel.writeParcelable(it, flags) }
        } else {
            parcel.writeInt(0)
        }
        if (localHistoryImage != null) {
            parcel.writeInt(1)
            parcel.writeInt(localHistoryImage.size)
            localHistoryImage.forEach { parcel.writeParcelable(it, flags) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(queryText)
        parcel.writeString(presetQuestionKey)
        // Booleans go in as 1 or 0 and are read back as true for any nonzero value.
        parcel.writeInt(if (fromCreate) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeString(seoUrl)
        parcel.writeString(searchType)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Equality and hashing only consider the three identifiers.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison returns false for null or any other type before the cast below.
        if (QueryPageData::class.java != other?.javaClass) return false
        other as QueryPageData
        if (requesterId != other.requesterId) return false
        if (questionId != other.questionId) return false
        if (pageId != other.pageId) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes the same three ids as equals with factor 31, null counting as 0, so equal objects
        // hash alike.
        var result = requesterId?.hashCode() ?: 0
        result = 31 * result + (questionId?.hashCode() ?: 0)
        result = 31 * result + (pageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QueryPageData(requesterID=$requesterId, questionID=$questionId, pageId=$pageId, " +
            "localCreateImageList=$localCreateImageList, localHistoryImage=$localHistoryImage, " +
            "queryText=$queryText, presetQuestionKey=$presetQuestionKey, fromCreate=$fromCreate, " +
            "createTime=$createTime, seoUrl=$seoUrl, searchType=$searchType)"
    }

    /**
     * The name CREATOR is what the Parcelable framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<QueryPageData> {
        override fun createFromParcel(parcel: Parcel): QueryPageData {
            return QueryPageData(parcel)
        }

        override fun newArray(size: Int): Array<QueryPageData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Also runs for unparcelled instances, since the Parcel constructor delegates to the primary
     * one; it only logs and never rejects the data.
     */
    init {
        if (requesterId.isNullOrBlank() && questionId.isNullOrBlank() && pageId.isNullOrBlank()) {
            logSolvingEventDefault(
                msg = "QueryPageData error, rID&qID&pageID=null",
                tag = "QueryPageData"
            )
        }
    }
}
