/*
 * Supplies a service instance on demand for the locator's provider sets.
 */
package app.services2;

/**
 * 服务实例提供者。
 */
public interface ServiceProvider<T> {
    T get();
}
