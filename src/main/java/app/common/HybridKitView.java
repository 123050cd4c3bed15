package app.common;

import android.view.View;
import com.bytedance.lynx.hybrid.param.HybridContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import java.util.Map;

/**
 * The hybrid kit view a page hosts (Lynx or web); events sent here reach the page's script.
 * Written from its callers: only the members they call.
 */
public interface HybridKitView {

    /** The objects the container keeps for this page; none where the view keeps none. */
    @Nullable
    default HybridContext getHybridContext() {
        return null;
    }

    void sendEvent(@NotNull String eventName, @Nullable JSONObject data);

    /** Hands the page new global props, merged into the ones it has. */
    void updateGlobalProps(@NotNull Map<String, Object> values);

    /** The view that shows the page; none for a page not shown in a view. */
    @Nullable
    default View realView() {
        return null;
    }

    /** Loads the page's url. */
    default void load() {}

    /** The view that shows the page. */
    @Nullable
    default View getView() {
        return realView();
    }

    /** Loads the page again. */
    default void reload() {
        load();
    }

    /** Tells the page whether it is active; a view that keeps no such state ignores it. */
    default void setActive(boolean active) {}

    /** Takes the page down; release also frees what it holds. */
    default void destroy(boolean release) {}
}
