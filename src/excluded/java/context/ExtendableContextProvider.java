/*
 * Contract for objects that expose an ExtensionManager and can be attached to an ExtensionTarget.
 */
package context;

import hybrid.context.ExtensionManager;
import hybrid.extension.ExtensionTarget;

public interface ExtendableContextProvider {
  /**
   * 获取ExtensionManager
   *
   * @return {@link ExtensionManager}
   */
  ExtensionManager getExtendableContext();

  void attach(ExtensionTarget target);
}
