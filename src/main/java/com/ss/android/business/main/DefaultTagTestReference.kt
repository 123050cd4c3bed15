package com.ss.android.business.main

import com.ss.android.infrastructure.abtest.TutorTabSelectedDefaultExperiment

/**
 * Reference implementation returning the experiment flag for default tab testing.
 *
 * @property receiver The experiment object used to obtain the flag.
 */
internal class DefaultTagTestReference(
    private val receiver: TutorTabSelectedDefaultExperiment
) : Function0<Boolean> {
    /**
     * Asks the experiment on every call instead of caching the flag at construction.
     */
    override fun invoke(): Boolean = receiver.coldLaunchEnabled
}
