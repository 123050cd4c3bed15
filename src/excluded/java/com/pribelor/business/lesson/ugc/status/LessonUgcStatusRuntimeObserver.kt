package com.pribelor.business.lesson.ugc.status

import java.util.concurrent.atomic.AtomicBoolean

internal object LessonUgcStatusRuntimeObserver {

    val loginStateFlag = AtomicBoolean(false)
    /**
     * Both listeners ignore their argument and only tell the manager that the account changed.
     */
    val loginStateChangeListener: (Boolean) -> Unit = { _: Boolean ->
        LessonUgcStatusManager.onAccountChanged()
    }
    val odinChangeListener: (Long) -> Unit = { _: Long ->
        LessonUgcStatusManager.onAccountChanged()
    }
}
