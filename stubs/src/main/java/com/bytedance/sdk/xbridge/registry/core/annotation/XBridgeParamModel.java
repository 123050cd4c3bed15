// Stand-in for the XBridge SDK core (no registry serves it): marks a bridge method's ParamModel type.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XBridgeParamModel {}
