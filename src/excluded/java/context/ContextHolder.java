/*
 * Mutable holder for one ExtensionManager reference, which starts as null.
 */
package context;

import hybrid.context.ExtensionManager;

public final class ContextHolder {
  public ExtensionManager extendableContext;
}
