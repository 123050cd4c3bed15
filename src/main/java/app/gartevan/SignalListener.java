/*
 * Callback that receives a Signal object through its single method.
 */
package app.gartevan;

import com.bytedance.helios.sdk.signal.Signal;

public interface SignalListener {

    void onSignal(Signal signal);

}
