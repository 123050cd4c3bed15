/*
 * Page events: start, each resource load, URL override decisions and destruction.
 */
package hybrid2;

import org.jetbrains.annotations.NotNull;

public interface PageLifecycleListener {
    void onPageStart(@NotNull String url);

    void onLoadResource(@NotNull String url);

    boolean shouldOverrideUrlLoading(String url);

    void onDestroy();
}
