// Stand-in for the Lynx engine's text element UI (the engine is a renderer no registry serves): a
// plain element over the engine's text view, with the text methods script calls on it. Points and
// boxes are in the element's own coordinates, in dp as the other element methods answer.
package com.zenlafen.tasm.behavior.ui.text;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyArray;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class UIText extends LynxUI<AndroidText> {
  public UIText(LynxContext context, Object param) {
    super(context, param);
  }

  @Override
  protected AndroidText createView(Context context) {
    return new AndroidText(context);
  }

  /** Selects the characters between the start and end points and answers their boxes. */
  public void setTextSelection(ReadableMap params, Callback callback) {
    initialize();
    Layout layout = mView.getLayout();
    if (layout == null) {
      callback.invoke(CODE_FAILED, "the text is not laid out yet");
      return;
    }
    int from = offsetAt(layout, params.getDouble("startX"), params.getDouble("startY"));
    int to = offsetAt(layout, params.getDouble("endX"), params.getDouble("endY"));
    if (!(mView.getText() instanceof Spannable)) {
      mView.setText(mView.getText(), TextView.BufferType.SPANNABLE);
    }
    Selection.setSelection((Spannable) mView.getText(), Math.min(from, to), Math.max(from, to));
    callback.invoke(CODE_SUCCESS, boxes(layout, Math.min(from, to), Math.max(from, to)));
  }

  /** The boxes of the characters from start up to end. */
  public void getTextBoundingRect(ReadableMap params, Callback callback) {
    initialize();
    Layout layout = mView.getLayout();
    int start = params.getInt("start");
    int end = params.getInt("end");
    if (layout == null || start < 0 || end > mView.getText().length() || start >= end) {
      callback.invoke(CODE_FAILED, "no text in [" + start + ", " + end + ")");
      return;
    }
    callback.invoke(CODE_SUCCESS, boxes(layout, start, end));
  }

  public void getSelectedText(ReadableMap params, Callback callback) {
    initialize();
    int start = Math.max(mView.getSelectionStart(), 0);
    int end = Math.max(mView.getSelectionEnd(), start);
    JavaOnlyMap result = new JavaOnlyMap();
    result.putString("selectedText", mView.getText().subSequence(start, end).toString());
    callback.invoke(CODE_SUCCESS, result);
  }

  private int offsetAt(Layout layout, double x, double y) {
    float density = mContext.screenMetrics.density;
    int line = layout.getLineForVertical((int) (y * density) - mView.getTotalPaddingTop());
    return layout.getOffsetForHorizontal(line, (float) (x * density) - mView.getTotalPaddingLeft());
  }

  /** One box per line the range covers, and the box around them all. */
  private JavaOnlyMap boxes(Layout layout, int start, int end) {
    float density = mContext.screenMetrics.density;
    float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
    JavaOnlyArray boxes = new JavaOnlyArray();
    int last = layout.getLineForOffset(Math.max(start, end - 1));
    for (int line = layout.getLineForOffset(start); line <= last; line++) {
      float l = layout.getPrimaryHorizontal(Math.max(start, layout.getLineStart(line)));
      // A range reaching the end of a wrapped line ends at the line's right edge.
      boolean toLineEnd = end >= layout.getLineEnd(line) && line < layout.getLineCount() - 1;
      float r = toLineEnd ? layout.getLineRight(line) : layout.getPrimaryHorizontal(end);
      float t = layout.getLineTop(line);
      float b = layout.getLineBottom(line);
      boxes.pushMap(box(l, t, r, b, density));
      left = Math.min(left, l);
      top = Math.min(top, t);
      right = Math.max(right, r);
      bottom = Math.max(bottom, b);
    }
    JavaOnlyMap result = new JavaOnlyMap();
    result.putMap("boundingRect", box(left, top, right, bottom, density));
    result.put("boxes", boxes);
    return result;
  }

  private JavaOnlyMap box(float left, float top, float right, float bottom, float density) {
    JavaOnlyMap box = new JavaOnlyMap();
    box.putDouble("left", (left + mView.getTotalPaddingLeft()) / density);
    box.putDouble("top", (top + mView.getTotalPaddingTop()) / density);
    box.putDouble("width", (right - left) / density);
    box.putDouble("height", (bottom - top) / density);
    return box;
  }
}
