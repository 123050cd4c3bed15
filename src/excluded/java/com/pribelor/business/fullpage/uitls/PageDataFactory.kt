/*
 * Gathers the current solution selection, query id, init images and answer snapshot from a
 * QueryViewModelContract into a Parcelable StartLiveTutorPageData. createPageData reads the repo
 * and turns string flags into booleans. The data class writes its fields in a fixed order, and
 * CREATOR reads them back in that same order, with an int presence flag ahead of each nullable
 * value.
 */
package com.pribelor.business.fullpage.uitls

import android.os.Parcel
import android.os.Parcelable
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import com.ss.android.service.ppl.InitImageData

object PageDataFactory {
    /**
     * When currentState() is null, solutionId, answerId and answerType stay null and
     * answerReportType becomes "empty". gotRecordAudioPermission is always passed as false here.
     */
    fun createPageData(
        repo: QueryViewModelContract,
        shortcutKey: String = "",
        fromSource: String = "",
        from: String = "",
        model: String = ""
    ): StartLiveTutorPageData {
        val solutionSelection = repo.currentState()
        val solutionId = solutionSelection?.solution?.solutionID
        val list = repo.getInitImages()
        val queryId = repo.queryId()
        val searchType = repo.answerSnapshot().searchType
        val queryText = repo.answerSnapshot().queryText
        // ignoreDisplayStyle = true makes solution types 6 and 7 report their own names even when
        // solutionDisplayStyle is 1.
        val answerReportType = getSolutionTypeName(
            solutionSelection?.solution,
            ignoreDisplayStyle = true
        )
        val answerId = solutionSelection?.answerId
        val answerType = solutionSelection?.solution?.solutionType
        // Only the exact string counts: model "basic" gives true, while the default "" or any
        // other value gives false. from works the same way for "payment_guide".
        val selectModelIsNormal = model == "basic"
        val isPaymentGuideShow = from == "payment_guide"
        return StartLiveTutorPageData(
            shortcutKey,
            fromSource,
            list,
            queryId,
            solutionId,
            searchType,
            queryText,
            false,
            answerReportType,
            answerId,
            answerType,
            selectModelIsNormal,
            isPaymentGuideShow
        )
    }

    data class StartLiveTutorPageData(
        val shortcutKey: String,
        val fromSource: String,
        val questionStemImageList: List<InitImageData>?,
        val questionId: Long?,
        val solutionId: Long?,
        val searchType: String,
        val queryText: String,
        val gotRecordAudioPermission: Boolean?,
        val answerReportType: String,
        val answerId: Long?,
        val answerType: Int?,
        val selectModelIsNormal: Boolean,
        val isPaymentGuideShow: Boolean
    ) : Parcelable {
        /**
         * In the no-arg constructor, questionId and solutionId default to 0 rather than null.
         * selectModelIsNormal defaults to true, unlike createPageData with its default model "".
         */
        constructor() : this(
            "",
            "",
            null,
            0,
            0,
            "",
            "",
            false,
            "",
            null,
            null,
            true,
            false
        )
        /**
         * Field order here is the wire format, and createFromParcel must read in exactly this
         * order, so adding or reordering a field means changing both. Each nullable value is
         * preceded by 0 when absent or 1 when present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shortcutKey)
            parcel.writeString(fromSource)
            if (questionStemImageList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size follows the presence flag so the reader knows how many parcelables to
                // read. An empty list writes 1 then 0 and reads back as an empty list, not null.
                parcel.writeInt(questionStemImageList.size)
                questionStemImageList.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
            if (questionId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(questionId)
            }
            if (solutionId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(solutionId)
            }
            parcel.writeString(searchType)
            parcel.writeString(queryText)
            // A present Boolean takes two ints: the flag 1, then 1 for true or 0 for false.
            if (gotRecordAudioPermission == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (gotRecordAudioPermission) 1 else 0)
            }
            parcel.writeString(answerReportType)
            if (answerId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(answerId)
            }
            if (answerType == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(answerType)
            }
            parcel.writeInt(if (selectModelIsNormal) 1 else 0)
            parcel.writeInt(if (isPaymentGuideShow) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StartLiveTutorPageData> {
            override fun createFromParcel(parcel: Parcel): StartLiveTutorPageData {
                val shortcutKey = parcel.readString()
                val fromSource = parcel.readString()

                // The first readInt is the presence flag; the second, inside the range, is the
                // element count.
                val questionStemImageList = if (parcel.readInt() == 0) {
                    null
                } else {
                    (0 until parcel.readInt()).map {
                        parcel.readParcelable(StartLiveTutorPageData::class.java.classLoader) as InitImageData
                    }.toMutableList()
                }

                val questionId = if (parcel.readInt() == 0) null else parcel.readLong()
                val solutionId = if (parcel.readInt() == 0) null else parcel.readLong()
                val searchType = parcel.readString()
                val queryText = parcel.readString()
                val gotRecordAudioPermission  = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val answerReportType = parcel.readString()
                val answerId = if (parcel.readInt() == 0) null else parcel.readLong()
                val answerType = if (parcel.readInt() == 0) null else parcel.readInt()
                val selectModelIsNormal = parcel.readInt() != 0
                val isPaymentGuideShow = parcel.readInt() != 0
                // The string fields are written from non-null properties, so !! holds while read
                // and write orders stay aligned.
                return StartLiveTutorPageData(
                    shortcutKey!!,
                    fromSource!!,
                    questionStemImageList,
                    questionId,
                    solutionId,
                    searchType!!,
                    queryText!!,
                    gotRecordAudioPermission,
                    answerReportType!!,
                    answerId,
                    answerType,
                    selectModelIsNormal,
                    isPaymentGuideShow
                )
            }

            override fun newArray(size: Int): Array<StartLiveTutorPageData?> {
                return arrayOfNulls(size)
            }
        }
    }

    const val NONE = 0
}
