// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. Its network client for uploads: there is
// no monitor server to upload to.
package com.bytedance.apm.impl;

public final class DefaultTTNetImpl {
}
