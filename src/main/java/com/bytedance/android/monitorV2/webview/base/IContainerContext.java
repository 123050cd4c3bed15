/*
 * getBid, getUrl and getVirtualAID each return a String.
 */
package com.bytedance.android.monitorV2.webview.base;

public interface IContainerContext
{
    public abstract String getBid();
    
    public abstract String getUrl();
    
    public abstract String getVirtualAID();
}
