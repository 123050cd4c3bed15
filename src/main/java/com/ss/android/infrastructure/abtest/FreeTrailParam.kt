package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep

/**
 * The value of [FreeTrailPayExperiment]. Written with no members: no code reads one.
 */
@Keep
class FreeTrailParam
