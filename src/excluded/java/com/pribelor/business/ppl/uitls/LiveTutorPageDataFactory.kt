/*
 * Gathers the state needed to start the live tutor page and carries it as a Parcelable. create
 * reads the question, solution, answer and search fields from a QueryResultViewModelApi and turns
 * the string arguments into two flags. StartLiveTutorPageData writes itself to a Parcel field by
 * field, and CREATOR reads the fields back in exactly the same order. Any field added or moved
 * must change writeToParcel and createFromParcel together.
 */
package com.pribelor.business.ppl.uitls

import android.os.Parcel
import android.os.Parcelable
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModelApi
import com.ss.android.service.ppl.InitImageData

object LiveTutorPageDataFactory {
    /**
     * Used only by the no-argument constructor, where it becomes 0L for questionId and solutionId.
     */
    private const val DEFAULT_INT = 0

    /**
     * Each call to repo.getCurrentQuestion() is made separately. When it returns null, solutionId,
     * answerId and answerType are null and getSolutionTypeName receives a null solution.
     * gotRecordAudioPermission is always false here. selectModelIsNormal is true only when model
     * is exactly "basic", so the default "" gives false. isPaymentGuideShow is true only when from
     * is exactly "payment_guide".
     */
    fun create(
        repo: QueryResultViewModelApi,
        shortcutKey: String = "",
        fromSource: String = "",
        from: String = "",
        model: String = ""
    ): StartLiveTutorPageData {
        return StartLiveTutorPageData(
            shortcutKey = shortcutKey,
            fromSource = fromSource,
            questionStemImageList = repo.getImages(),
            questionId = repo.getQuestionId(),
            solutionId = repo.getCurrentQuestion()?.solution?.solutionID,
            searchType = repo.getEventHandlerEx().searchType,
            queryText = repo.getEventHandlerEx().queryText,
            gotRecordAudioPermission = false,
            answerReportType = getSolutionTypeName(repo.getCurrentQuestion()?.solution, true),
            answerId = repo.getCurrentQuestion()?.answerId,
            answerType = repo.getCurrentQuestion()?.solution?.solutionType,
            selectModelIsNormal = model == "basic",
            isPaymentGuideShow = from == "payment_guide"
        )
    }

    /**
     * The Parcelable methods are hand-written, so the field order in writeToParcel is the wire
     * format that createFromParcel expects.
     */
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
         * These defaults differ from what create produces: questionId and solutionId are 0L rather
         * than possibly null, and selectModelIsNormal is true.
         */
        constructor() : this(
            shortcutKey = "",
            fromSource = "",
            questionStemImageList = null,
            questionId = DEFAULT_INT.toLong(),
            solutionId = DEFAULT_INT.toLong(),
            searchType = "",
            queryText = "",
            gotRecordAudioPermission = false,
            answerReportType = "",
            answerId = null,
            answerType = null,
            selectModelIsNormal = true,
            isPaymentGuideShow = false
        )

        /**
         * Returns 0, which flags no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Overrides the data-class toString; keep it in step with the constructor's fields.
         */
        override fun toString(): String {
            return "StartLiveTutorPageData(shortcutKey=$shortcutKey, fromSource=$fromSource, " +
                    "questionStemImageList=$questionStemImageList, questionId=$questionId, solutionId=$solutionId, " +
                    "searchType=$searchType, queryText=$queryText, gotRecordAudioPermission=$gotRecordAudioPermission, " +
                    "answerReportType=$answerReportType, answerId=$answerId, answerType=$answerType, " +
                    "selectModelIsNormal=$selectModelIsNormal, isPaymentGuideShow=$isPaymentGuideShow)"
        }

        /**
         * Each nullable field is written as a presence int (0 for absent, 1 for present) followed
         * by its value when present. For example, a null questionId takes one int, 0, while 42
         * takes 1 and then the long 42.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shortcutKey)
            parcel.writeString(fromSource)
            // A null list and an empty list stay distinct: null writes 0, and empty writes 1 and
            // then a size of 0.
            if (questionStemImageList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(questionStemImageList.size)
                questionStemImageList.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
            if (questionId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(questionId)
            }
            if (solutionId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(solutionId)
            }
            parcel.writeString(searchType)
            parcel.writeString(queryText)
            // A present Boolean takes two ints: the flag, then 1 or 0.
            if (gotRecordAudioPermission == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (gotRecordAudioPermission) 1 else 0)
            }
            parcel.writeString(answerReportType)
            if (answerId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(answerId)
            }
            if (answerType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(answerType)
            }
            // Non-null Booleans take a single int with no presence flag.
            parcel.writeInt(if (selectModelIsNormal) 1 else 0)
            parcel.writeInt(if (isPaymentGuideShow) 1 else 0)
        }

        /**
         * Android looks up a static field named CREATOR on Parcelable classes; naming the
         * companion object CREATOR provides it.
         */
        companion object CREATOR : Parcelable.Creator<StartLiveTutorPageData> {
            override fun createFromParcel(parcel: Parcel): StartLiveTutorPageData {
                // The !! operator throws if a null string is read here. The writer only writes
                // non-null String properties, so this holds while both sides keep the same order.
                val shortcutKey = parcel.readString()!!
                val fromSource = parcel.readString()!!
                // Reads the presence flag, then the size, then that many elements using this
                // class's class loader. A null element throws at !!.
                val questionStemImageList = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<InitImageData>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable(StartLiveTutorPageData::class.java.classLoader)!!)
                    }
                    list
                }
                val questionId = if (parcel.readInt() == 0) null else parcel.readLong()
                val solutionId = if (parcel.readInt() == 0) null else parcel.readLong()
                val searchType = parcel.readString()!!
                val queryText = parcel.readString()!!
                // A flag of 0 means null. Otherwise the second int gives true for any non-zero
                // value.
                val gotRecordAudioPermission =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val answerReportType = parcel.readString()!!
                val answerId = if (parcel.readInt() == 0) null else parcel.readLong()
                val answerType = if (parcel.readInt() == 0) null else parcel.readInt()
                // Any non-zero int reads as true, matching the writer's 1 for true and 0 for
                // false.
                val selectModelIsNormal = if (parcel.readInt() == 0) false else true
                val isPaymentGuideShow = if (parcel.readInt() == 0) false else true
                return StartLiveTutorPageData(
                    shortcutKey = shortcutKey,
                    fromSource = fromSource,
                    questionStemImageList = questionStemImageList,
                    questionId = questionId,
                    solutionId = solutionId,
                    searchType = searchType,
                    queryText = queryText,
                    gotRecordAudioPermission = gotRecordAudioPermission,
                    answerReportType = answerReportType,
                    answerId = answerId,
                    answerType = answerType,
                    selectModelIsNormal = selectModelIsNormal,
                    isPaymentGuideShow = isPaymentGuideShow
                )
            }

            override fun newArray(size: Int): Array<StartLiveTutorPageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
