/*
 * Lifecycle-bound source of the hybrid bridge used by a page.
 */
package hybrid2;

import hybridbase.BaseLifecycle;

public interface LynxBridgeProvider extends BaseLifecycle {
    HybridBridge getBridge();
}
