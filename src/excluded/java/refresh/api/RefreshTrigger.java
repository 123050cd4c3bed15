/*
 * Adds to RefreshComponent one method that takes an enabled flag and returns a boolean.
 */
package refresh.api;

/**
 * 下拉刷新触发器
 */
public interface RefreshTrigger extends RefreshComponent {

    boolean setNestedEnabled(boolean enabled);
}
