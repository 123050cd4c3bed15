package upload.state

import converter.ConverterSource

/**
 * Progress of one source; only Success carries a tosKey.
 */
interface SourceState{
    val source: ConverterSource

    data class Init(override val source: ConverterSource): SourceState {
    }

    data class Fail(override val source: ConverterSource): SourceState {

    }

    data class Success(override val source: ConverterSource, val tosKey: String): SourceState {

    }
}
