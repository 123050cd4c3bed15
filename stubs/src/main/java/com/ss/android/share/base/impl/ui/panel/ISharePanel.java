// Stand-in for the share SDK's panel (the share SDK is not served): the panel the app opens to
// offer its share channels.
package com.ss.android.share.base.impl.ui.panel;

public interface ISharePanel {
}
