/*
 * Supplies a new instance on demand; ServiceManager calls it lazily to build a service.
 */
package service.registry;

public interface Creator<T> {
    T create();
}
