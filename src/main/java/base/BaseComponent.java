/*
 * Empty abstract base class, so it cannot be instantiated directly.
 */
package base;

public abstract class BaseComponent {}
