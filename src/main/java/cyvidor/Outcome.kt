/*
 * A closed set of three singleton states: success, failure and pending.
 */
package cyvidor

sealed class Outcome {
    object Success : Outcome()
    object Failure : Outcome()
    object Pending : Outcome()
}
