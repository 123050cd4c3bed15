// Stand-in for the Lynx markdown element's layout node (x-markdown; its parser and layout are a
// native engine no registry serves, run by the Lynx engine, a renderer). It keeps the text, lays it
// out as plain text (MarkdownDocument) when measured, and hands its UI the document with the
// typewriter state the app's renderer (app.markdown.render) reads and advances. Its members keep
// the engine's short names the renderer uses.
package com.bytedance.xelement.markdown;

import android.os.SystemClock;
import android.text.TextPaint;
import android.util.TypedValue;

import com.zenlafen.tasm.behavior.shadow.LayoutNode;
import com.zenlafen.tasm.behavior.shadow.MeasureFunc;
import com.zenlafen.tasm.behavior.shadow.MeasureMode;
import com.zenlafen.tasm.behavior.shadow.MeasureOutput;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.event.EventsListener;
import com.zenlafen.tasm.utils.n_2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.markdown.render.LinkExposureInfo;
import app.markdown.render.MarkdownSelectionView;
import app.markdown.render.MarkdownState;
import app.markdown.render.NodeDrawableCallback;

public class MarkdownShadowNode extends ShadowNode implements MeasureFunc {
  /** The height transition: b where it goes, e where it stands. */
  public static final class b_2 {
    public float b;
    public float e;
    long lastFrameTime;
  }

  /** The element's sign, which its events are addressed by. */
  public int b;
  /** The laid-out document, once measured. */
  public MarkdownDocument C;
  /** Typewriter: the animation type (0 none, 1 typewriter), its speed in characters a second. */
  public int I;
  public float G;
  /** Typewriter: the step reached, the last step, the text's length, paused. */
  public int J;
  public int N;
  public int O;
  public boolean M;
  /** Drawing started and ended; when the last step was taken; the last step reported. */
  public boolean j0;
  public boolean k0;
  public long l0;
  public int m0;
  /** Whether the content is complete (streamed content sends no drawEnd until it is). */
  public boolean y = true;
  /** The height transition's duration in seconds, its state and the height the element takes. */
  public float L;
  public final b_2 o0 = new b_2();
  public float W;
  /** Set when the node must be laid out again. */
  public boolean p0;
  /** The view that draws this node's document, once bound. */
  public MarkdownSelectionView g0;

  private String content = "";
  private float contentWidth;
  private float contentHeight;
  private float cursorHeight;
  private Map<String, EventsListener> events = Collections.emptyMap();

  public MarkdownShadowNode() {
    setMeasureFunc(this);
  }

  public void setContent(String content) {
    this.content = content == null ? "" : content;
    p0 = true;
    p();
  }

  public void setAnimationType(String animationType) {
    I = "typewriter".equals(animationType) ? 1 : 0;
  }

  public void setAnimationVelocity(float velocity) {
    if (velocity >= 0) {
      G = velocity;
    }
  }

  /** The events the page binds on the element, by name. */
  public void setEvents(Map<String, EventsListener> events) {
    this.events = events == null ? Collections.<String, EventsListener>emptyMap() : events;
  }

  /** Whether the page listens for the named event. */
  public boolean B(String name) {
    return events.containsKey(name);
  }

  /** Runs a task on the node's layout side (the stand-in's is the main thread). */
  public void C(Runnable task) {
    n_2.c(task);
  }

  /** Asks for the node to be laid out again. */
  public void p() {
    markDirty();
  }

  /** Finds the height the typewriter's cursor has reached. */
  public void A() {
    cursorHeight = C == null ? 0 : C.findCursorPosition(J, !y)[3];
  }

  /** Moves the height toward the typewriter's (or the whole content's) over the transition. */
  public void D(long now, boolean firstDraw) {
    o0.b = I == 0 ? contentHeight : cursorHeight;
    if (L <= 0 || firstDraw || o0.lastFrameTime == 0) {
      o0.e = o0.b;
    } else {
      float part = Math.min(1f, (now - o0.lastFrameTime) / (L * 1000f));
      o0.e += (o0.b - o0.e) * part;
    }
    o0.lastFrameTime = now;
    W = o0.e;
  }

  @Override
  public long measure(LayoutNode node, float width, MeasureMode widthMode, float height, MeasureMode heightMode) {
    TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, k().getResources().getDisplayMetrics()));
    C = new MarkdownDocument(content, paint);
    float[] size = C.layoutMarkdown(widthMode == MeasureMode.UNDEFINED ? Integer.MAX_VALUE / 2f : width);
    contentWidth = widthMode == MeasureMode.EXACTLY ? width : size[0];
    contentHeight = size[1];
    N = C.getPageCharCount();
    O = content.length();
    J = I == 0 ? N : Math.min(J, N);
    p0 = false;
    A();
    D(SystemClock.elapsedRealtime(), !j0);
    return MeasureOutput.make(contentWidth, W);
  }

  /** What the UI draws from: the document and where the typewriter stands. */
  @Override
  public Object getExtraBundle() {
    if (C == null) {
      return null;
    }
    MarkdownState state = new MarkdownState();
    state.nodeRef = new WeakReference<>(this);
    state.document = C;
    state.drawableCallback = new NodeDrawableCallback();
    state.drawableCallback.nodeRef = state.nodeRef;
    state.mode = I;
    state.charCount = J;
    state.startOffset = contentWidth;
    state.endOffset = W;
    state.linkExposures = new HashMap<String, LinkExposureInfo>();
    return state;
  }
}
