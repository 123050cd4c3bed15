/*
 * Immutable holder for one text string, assigned once in the constructor.
 */
package app.model;

public final class TextHolder {
  public final String text;

  public TextHolder(String text) {
    this.text = text;
  }
}
