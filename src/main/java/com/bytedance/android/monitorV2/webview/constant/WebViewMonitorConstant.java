/*
 * Nests seven empty interfaces. None of them declares any member, so referencing them yields no
 * constants or methods.
 */
package com.bytedance.android.monitorV2.webview.constant;

public interface WebViewMonitorConstant
{
    public interface FalconX
    {
    }
    
    public interface Setting
    {
    }
    
    public interface RequestError
    {
    }
    
    public interface FetchError
    {
    }
    
    public interface Blank
    {
    }
    
    public interface Web
    {
    }
    
    public interface Params
    {
    }
}
