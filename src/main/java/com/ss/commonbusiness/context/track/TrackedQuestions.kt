package com.ss.commonbusiness.context.track

import java.util.Collections

/** Ids of the example questions created in this process, so their tracking can tell them apart. */
object TrackedQuestions {
    val questionIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())
}
