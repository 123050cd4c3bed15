/*
 * Callback with a single method, onComplete, which takes no arguments.
 */
package app.callbacks2;

public interface CompleteListener
{
    void onComplete();
}
