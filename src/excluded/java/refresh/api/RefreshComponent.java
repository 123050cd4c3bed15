/*
 * Contract for a view that takes part in a refresh layout. It exposes its view and spinner style,
 * and takes primary colors. It also receives callbacks for state starts, animation, finishing,
 * horizontal release, and pulling and releasing progress, and reports whether horizontal dragging
 * is allowed.
 */
package refresh.api;

import android.view.View;

import androidx.annotation.NonNull;

import refresh.layout.RefreshLayout;
import refresh.listener.RefreshListener;
import refresh.style.SpinnerStyle;

public interface RefreshComponent extends RefreshListener {

    /**
     * 获取当前视图
     */
    @NonNull
    View getView();

    /**
     * 获取视图变换的样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /*---------------
       事件与动作
       ---------------
    */

    void onStateStart(@NonNull RefreshHost newState, int oldScrollY, int newScrollY);

    void onAnimate(@NonNull RefreshLayout.State state, int max, int stayMax);

    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onHorizontalRelease(@NonNull RefreshHost newState, int oldScrollX, int newScrollX);

    void onPullingDown(float percent, int offset, int height);

    void onReleasing(float percent, int offset, int height, int maxDragHeight, boolean twoLevel);

    boolean canDragHorizontal();
}
