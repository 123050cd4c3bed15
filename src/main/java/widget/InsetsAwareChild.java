package widget;

/**
 * A view that takes system window insets itself, so a search for views fitting system windows
 * looks into its children too.
 */
public interface InsetsAwareChild {
}
