// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it): the bridge of one kit
// view, as the kit's bridge hooks name it (no member is called here).
package internal.platform.hybrid.kit.bridge

class KitBridge
