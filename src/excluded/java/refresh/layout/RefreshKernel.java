/*
 * Gives a component the layout's view group and its header and footer components.
 */
package refresh.layout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    ViewGroup getLayout();

    RefreshFooter getRefreshFooter();

    RefreshHeader getRefreshHeader();
}
