// Stand-in for the Lynx markdown element's document (x-markdown; its parser and layout are a native
// engine no registry serves): it lays the text out as plain styled text in one region, with the
// element's text paint, and answers the renderer's questions (characters at a point, selection
// rectangles, the typewriter's progress) from that layout. A plain layout holds no links, images,
// text marks, inline views or extra content.
package com.bytedance.xelement.markdown;

import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.zenlafen.react.bridge.ReadableArray;

import java.text.BreakIterator;
import java.util.ArrayList;

import markdowndraw.DrawCanvasContext;
import render.ResourceManager;

public class MarkdownDocument {
  private final String text;
  private final ResourceManager resources;
  private StaticLayout layout;

  public MarkdownDocument(String text, TextPaint paint) {
    this.text = text == null ? "" : text;
    this.resources = new ResourceManager(paint);
  }

  /** Lays the text out in the given width; answers the width and height it takes. */
  public float[] layoutMarkdown(float width) {
    layout = layoutOf(text, (int) Math.max(0, Math.ceil(width)));
    float usedWidth = 0;
    for (int line = 0; line < layout.getLineCount(); line++) {
      usedWidth = Math.max(usedWidth, layout.getLineWidth(line));
    }
    return new float[] {usedWidth, layout.getHeight()};
  }

  private StaticLayout layoutOf(CharSequence source, int width) {
    return StaticLayout.Builder.obtain(source, 0, source.length(), resources.paint, width)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
  }

  public ResourceManager getResourceManager() {
    return resources;
  }

  public int getPageCharCount() {
    return text.length();
  }

  public String getContentByCharRange(int start, int end) {
    int from = Math.max(0, Math.min(start, text.length()));
    return text.substring(from, Math.max(from, Math.min(end, text.length())));
  }

  /** The character at the point; with a granularity, the word around it. */
  public int[] getCharRangeByPoint(float x, float y, int granularity) {
    int offset = layout.getOffsetForHorizontal(layout.getLineForVertical((int) y), x);
    if (granularity == 0 || text.isEmpty()) {
      return new int[] {offset, offset};
    }
    BreakIterator words = BreakIterator.getWordInstance();
    words.setText(text);
    int end = words.following(Math.min(offset, text.length() - 1));
    int start = words.previous();
    return new int[] {start, end == BreakIterator.DONE ? text.length() : end};
  }

  /** One rectangle a line for the characters from start to end. */
  public ArrayList<RectF> getSelectionRectByCharPos(long start, long end) {
    ArrayList<RectF> rects = new ArrayList<>();
    int from = (int) Math.max(0, Math.min(start, text.length()));
    int to = (int) Math.max(from, Math.min(end, text.length()));
    if (from == to) {
      return rects;
    }
    int firstLine = layout.getLineForOffset(from);
    int lastLine = layout.getLineForOffset(to);
    for (int line = firstLine; line <= lastLine; line++) {
      float left = line == firstLine ? layout.getPrimaryHorizontal(from) : layout.getLineLeft(line);
      float right = line == lastLine ? layout.getPrimaryHorizontal(to) : layout.getLineRight(line);
      if (right > left) {
        rects.add(new RectF(left, layout.getLineTop(line), right, layout.getLineBottom(line)));
      }
    }
    return rects;
  }

  /** Where the typewriter's cursor stands after the given characters: x, y, shown-all, height. */
  public float[] findCursorPosition(int step, boolean enableWindow) {
    int offset = Math.max(0, Math.min(step, text.length()));
    int line = layout.getLineForOffset(offset);
    return new float[] {layout.getPrimaryHorizontal(offset), layout.getLineTop(line),
        offset >= text.length() ? 1 : 0, layout.getLineBottom(line)};
  }

  public String[] getLinkByTouchPosition(float x, float y) {
    return null;
  }

  public String getImageByTouchPosition(float x, float y) {
    return null;
  }

  public String getTextClickByPoint(float x, float y) {
    return null;
  }

  /** 1 when a scrollable part of the document took the touch; plain text has none. */
  public int onTouchEvent(int action, float x, float y) {
    return 0;
  }

  public float[] getInlineViewOrigin(String viewTag) {
    return new float[] {0, 0};
  }

  public String[] getVisibleInlineViews(int step, boolean listStyle) {
    return new String[0];
  }

  public void addTextMarkAttachment(ReadableArray array) {
  }

  public void clearTextMarkAttachment() {
  }

  public int getRegionCount() {
    return 1;
  }

  public float[] getRegionRect(int index) {
    return new float[] {0, 0, layout.getWidth(), layout.getHeight()};
  }

  /** The first and last region between the two heights; the first beyond the last when none. */
  public int[] getShowedRegion(float top, float bottom) {
    return bottom >= 0 && top <= layout.getHeight() ? new int[] {0, 0} : new int[] {0, -1};
  }

  public int[] getTypewriterChangedRegions(int oldStep, int newStep) {
    return oldStep == newStep ? new int[] {0, -1} : new int[] {0, 0};
  }

  public int getExtraContentCount() {
    return 0;
  }

  public float[] getExtraContentRect(int index) {
    return new float[4];
  }

  public int[] getShowedExtraContent(float top, float bottom) {
    return new int[] {0, -1};
  }

  public void drawExtraContent(DrawCanvasContext context, int index) {
  }

  public void draw(DrawCanvasContext context) {
    layout.draw(context.canvas_);
  }

  public void drawRegion(DrawCanvasContext context, int index) {
    draw(context);
  }

  public void drawTypewriterRegion(DrawCanvasContext context, int index, int step, boolean enableWindow) {
    drawWithCursor(context, step, false);
  }

  /** Draws the first characters the typewriter has reached. */
  public void drawWithCursor(DrawCanvasContext context, int step, boolean drawCursor) {
    String shown = getContentByCharRange(0, step);
    layoutOf(shown, layout.getWidth()).draw(context.canvas_);
  }
}
