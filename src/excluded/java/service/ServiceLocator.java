/*
 * Looks up a service by class, limited to ContainerListener subtypes.
 */
package service;

import hybrid.extension.ContainerListener;

public interface ServiceLocator {
  <T extends ContainerListener> T getService(Class<T> serviceClass);
}
