package cyvidor

/**
 * Three fixed states, so a when over them needs no else.
 */
internal sealed class Outcome {
    object Success : Outcome()
    object Failure : Outcome()
    object Pending : Outcome()
}
