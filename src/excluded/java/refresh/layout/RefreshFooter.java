/*
 * Refresh component that also accepts a no-more-data flag.
 */
package refresh.layout;

public interface RefreshFooter extends RefreshComponent {
    boolean setNoMoreData(boolean z);
}
