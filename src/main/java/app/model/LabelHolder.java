/*
 * Immutable holder for a single label string, fixed at construction.
 */
package app.model;

public final class LabelHolder {
  public final String text;

  public LabelHolder(String text) {
    this.text = text;
  }
}
