/*
 * A single-method callback that receives one value of type T.
 */
package com.bytedance.android.monitorV2.spark_tracing;

public interface SparkValueCallback<T> {
    void onReceiveValue(T t);
}
