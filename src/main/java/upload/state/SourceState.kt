/*
 * Per-source upload status, one entry per source key; each variant wraps a ConverterSource, and
 * only the success variant also carries a tosKey.
 */
package upload.state

import converter.ConverterSource

interface SourceState{
    val source: ConverterSource

    data class InitSourceState(override val source: ConverterSource): SourceState {
    }

    data class FailSourceState(override val source: ConverterSource): SourceState {

    }

    data class SuccessSourceState(override val source: ConverterSource, val tosKey: String): SourceState {

    }
}
