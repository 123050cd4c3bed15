/*
 * Listener type that adds nothing beyond the IapObserver contract it extends.
 */
package app.billing;

public interface IapEventListener extends observer.IapObserver {
}
