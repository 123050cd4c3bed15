/*
 * Declares an empty abstract type that subclasses extend without inheriting any state.
 */
package app.base;

public abstract class BaseComponent {
}
