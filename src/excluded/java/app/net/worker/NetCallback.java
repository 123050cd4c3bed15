/*
 * Contract for network work that runs plainly or reports a string result.
 */
package app.net.worker;

import com.bytedance.retrofit2.l0_2;

public interface NetCallback {
    void execute();

    void executeWithCallback(l0_2<String> callback);
}
