/*
 * Dialog with tag and priority, comparable against other dialogs, whose visibility and dismissal
 * can be controlled.
 */
package com.fenrozo.common.simple.dialogmanager;

import org.jetbrains.annotations.NotNull;

public interface PopDialog extends Comparable<PopDialog> {
  @NotNull
  String getTag();

  int getPriority();

  void setVisible(boolean visible);

  void dismiss();

  boolean isDismissed();
}
