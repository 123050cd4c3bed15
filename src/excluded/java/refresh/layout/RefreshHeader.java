/*
 * Refresh component type that adds nothing to RefreshComponent.
 */
package refresh.layout;

public interface RefreshHeader extends RefreshComponent {
}
