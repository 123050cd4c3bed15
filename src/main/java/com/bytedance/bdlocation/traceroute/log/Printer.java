/*
 * Logging sink with five methods of identical shape, each taking a tag, a message and a throwable.
 */
package com.bytedance.bdlocation.traceroute.log;

public interface Printer {

    void d(String tag,String message, Throwable throwable);
    void v(String tag,String message, Throwable throwable);
    void i(String tag,String message, Throwable throwable);
    void e(String tag,String message, Throwable throwable);
    void w(String tag,String message, Throwable throwable);
}
