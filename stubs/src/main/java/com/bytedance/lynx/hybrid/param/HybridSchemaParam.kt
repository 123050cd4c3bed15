// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.param

/** The schema params of a hybrid url: its query parameters, by name. */
class HybridSchemaParam(val params: Map<String, String>)
