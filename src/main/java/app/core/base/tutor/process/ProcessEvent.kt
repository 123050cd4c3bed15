package app.core.base.tutor.process

import android.os.Parcelable
import com.welsato.h.question.proto.PB_QUESTION
import kotlinx.parcelize.Parcelize

/** One event of a question's tutor history, handed to the tutor's process page as its first data. */
@Parcelize
class ProcessEvent(val history: PB_QUESTION.EventHistory) : Parcelable
