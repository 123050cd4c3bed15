package com.ss.android.ui_standard.numberpicker;

import java.util.Locale;

/**
 * Formats the picker value with the given format string.
 */
public final class PickerValueFormatter implements NumberPicker.Formatter {

  public final String format;

  public PickerValueFormatter(String format) {
    this.format = format;
  }

  @Override
  public final String format(int value) {
    // Uses the device locale; format must take exactly one integer placeholder.
    return String.format(Locale.getDefault(), format, value);
  }
}
