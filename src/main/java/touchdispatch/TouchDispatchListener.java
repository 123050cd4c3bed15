package touchdispatch;

import android.view.ViewParent;

import webcallback.TouchInterceptListener;

/**
 * A web view's touch listener in the form the full-page chat sheet writes it: its priority is the
 * drag direction the web view keeps (1 vertical), and the scroll state is the parent's
 * disallow-intercept request. It is the web wrapper's {@link TouchInterceptListener} under these
 * names, so WebviewWrapper.setListener takes it.
 */
public interface TouchDispatchListener extends TouchInterceptListener {
    Integer getPriority();

    void onScrollStateChange(ViewParent parent, boolean isScrolling, Integer dir);

    @Override
    default Integer scrollDirection() {
        return getPriority();
    }

    @Override
    default void requestDisallowIntercept(ViewParent parent, boolean disallow, Integer action) {
        onScrollStateChange(parent, disallow, action);
    }
}
