package spark.bridge

/**
 * A page's own JS-bridge module handed to a Lynx page when it is opened (`singleJsb`); its
 * `@BridgeMethod` methods are the page's bridge calls.
 */
interface LynxCallback
