/*
 * Declares no members; implementing it adds no methods to a class.
 */
package feedback.storage;

public interface FeedbackSource {
}
