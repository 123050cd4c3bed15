/*
 * This default provider supplies no legacy bridge infos. It returns Kotlin's shared immutable
 * empty list, so callers must not add to the result.
 */
package bridge.adapter;

import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public class BridgeInfoProvider {

    @NotNull
    public List<BridgeInfo> getBridgeInfos() {
        return EmptyList.INSTANCE;
    }
}
