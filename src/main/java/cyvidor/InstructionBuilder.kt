/*
 * Declares a contract that turns a key chain and a value map into parser data. Builder failures
 * are wrapped, keeping the underlying throwable's message.
 */
package cyvidor

interface InstructionBuilder {

    fun build(keyChain: List<String>, value: Map<String, Any>): InstructionParserData

    sealed class BuilderException(throwable: Throwable) : SdkException(throwable.message) {
        class WrappedBuilderException(
            throwable: Throwable
        ) : BuilderException(throwable)
    }
}
