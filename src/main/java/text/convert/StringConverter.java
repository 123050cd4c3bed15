/*
 * Converter that casts rather than calling toString, so null comes back as null and a non-String
 * value throws ClassCastException.
 */
package text.convert;

import java.util.Date;

import converter.Converter;

public final  class StringConverter implements Converter {

  public StringConverter() {
    new Date();
  }

  @Override
  public String convertToString(final Object value) {
    return (String) value;
  }
}
