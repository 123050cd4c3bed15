/*
 * Contract for a view that a refresh layout drives: it gives its view and spinner style, receives
 * drag and move progress, and is called on attach, release, animation start and finish.
 */
package refresh.layout;

import android.view.View;

import androidx.annotation.NonNull;

import layout.RefreshLayout;

import spinner.SpinnerStyle;

import listener.RefreshListener;

public interface RefreshComponent extends RefreshListener {
    void onDrag(float percent, int offset, int extent);

    void onMove(float percent, int offset, int size, int extent, boolean active);

    boolean isDragSupported();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    @NonNull
    View getView();

    void onAttach(@NonNull RefreshLayout.Handle handle, int size, int extent);

    void onRelease(@NonNull RefreshKernel kernel, int size, int extent);

    void onAnimationStart(@NonNull RefreshKernel kernel, int size, int extent);

    int onFinish(@NonNull RefreshLayout layout, boolean success);

    void setPrimaryColors(int... colors);
}
