/*
 * Callback interface that takes one non-null board message per call.
 */
package app.ws;

import com.bytedance.rpc.model.kotlin.BoardMessageMsg;

import org.jetbrains.annotations.NotNull;

public interface BoardMessageListener {
    void onBoardMessage(@NotNull BoardMessageMsg message);
}
