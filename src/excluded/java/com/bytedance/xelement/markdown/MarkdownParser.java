/*
 * Wraps a native markdown engine held by the handle mInstance. Content goes in through
 * parseMarkdown and setStyle, layoutMarkdown lays it out and caches the draw commands it returns,
 * and draw or drawWithCursor replay byte buffers on a JavaCanvasHelper. layoutMarkdown and the
 * hit-test methods divide incoming coordinates by f.a, and the geometry queries multiply returned
 * values by f.a. Background, image and inline-view requests build Java objects from the shadow
 * node reached through mLoader, register them with mResourceManager and return its int result. The
 * native instance is created in the constructor and destroyed in finalize, and every other native
 * call works on it in between.
 */
package com.bytedance.xelement.markdown;

import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Keep;

import c.a.e1.a.k_2;
import c.a.e1.a.l_2;
import c.a.e1.a.m_2;
import c.a.e1.a.o_2;
import c.a.e1.a.s_2;
import c.a.e1.a.t_2;
import c.a.e1.a.w;
import c.d0.a.a.c_2;
import c.d0.a.a.d;
import c.d0.a.a.f;
import c.g.g0.e.r_2;
import c.g.g0.e.z;
import c.s.m.j0.u_2;
import c.s.m.j0.x0.g;
import c.s.m.j0.x0.j_2;
import c.s.m.j0.x0.n_2;

import com.zenlafen.react.bridge.ReadableArray;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.shadow.NativeLayoutNodeRef;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.utils.GradientUtils;
import com.ttreader.tttext.lite.JavaCanvasHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@Keep
public class MarkdownParser {

  /**
   * Handle to the native engine, created in the constructor; every instance-bound native call
   * below receives it, and it is released only in finalize.
   */
  private final long mInstance;
  /**
   * Last draw command buffer produced by layoutMarkdown. It is written and read under the lock on
   * this, so draw sees a complete reference, and it stays null until the first layout.
   */
  private byte[] mDrawBuffer;
  private d mResourceManager;
  /**
   * Kept as k_2 for the style injector, but several methods cast it to MarkdownShadowNode, so any
   * other k_2 makes those methods throw ClassCastException.
   */
  private k_2 mLoader;
  /**
   * Used only by onTextOverflow, which checks it for null before firing the event.
   */
  private MarkdownShadowNode mShadowNode;

  /**
   * Elements 0, 1 and 3 of the native result are scaled by f.a, and element 2 is returned as the
   * engine gives it; the array must hold at least four values or indexing throws.
   */
  public float[] findCursorPosition(int pageIndex, boolean isHeadCursor) {
    float[] res = nativeGetCursorPosition(mInstance, pageIndex, isHeadCursor);
    res[0] = res[0] * f.a;
    res[1] = res[1] * f.a;
    res[3] = res[3] * f.a;
    return res;
  }

  public int generateBackground(
      String backgroundStr, float backgroundWidth, float backgroundHeight, float radius) {
    // Only the height and radius are scaled before going to GradientUtils.a, together with the
    // screen size from the node's display metrics. A null or empty backgroundStr, or a null
    // gradient result, leaves the generator without a background image, and it is still
    // registered.
    backgroundHeight *= f.a;
    radius *= f.a;
    MarkdownShadowNode node = (MarkdownShadowNode) mLoader;
    c.s.m.j0.y0.t.d generator = new c.s.m.j0.y0.t.d(node.l());
    if (!TextUtils.isEmpty(backgroundStr)) {
      DisplayMetrics displayMetrics = node.l().K;
      float screenWidth = displayMetrics.widthPixels;
      ReadableArray backgroundImage =
          GradientUtils.a(
              backgroundStr,
              screenWidth,
              1,
              1,
              radius,
              backgroundHeight,
              1,
              screenWidth,
              displayMetrics.heightPixels);
      if (backgroundImage != null) {
        generator.b().e.d(backgroundImage, null);
      }
    }
    l_2 background = new l_2(generator);
    return mResourceManager.a(background);
  }

  /**
   * Converts the point into engine units before the hit test; with f.a = 2, a touch at (100, 40)
   * is looked up at (50, 20).
   */
  public int getCharPosByPoint(float x, float y) {
    x /= f.a;
    y /= f.a;
    return nativeGetCharPosByPoint(mInstance, x, y);
  }

  public float[] getInlineViewOrigin(String id) {
    float[] origin = nativeGetInlineViewOrigin(mInstance, id);
    origin[0] = origin[0] * f.a;
    origin[1] = origin[1] * f.a;
    return origin;
  }

  /**
   * Same conversion as getCharPosByPoint; the returned String array comes straight from the
   * engine.
   */
  public String[] getLinkByTouchPosition(float x, float y) {
    x /= f.a;
    y /= f.a;
    return nativeGetLinkByPosition(mInstance, x, y);
  }

  /**
   * Works in the reverse direction of the other queries: sizes held by the resource manager are
   * divided by f.a. When mResourceManager.b returns null, the result stays {0, 0, 0}.
   */
  public float[] getRunDelegateSize(int id) {
    c_2 runDelegate = mResourceManager.b(id);
    float[] size = {0, 0, 0};
    if (runDelegate != null) {
      size[0] = (float) runDelegate.a() / f.a;
      size[1] = (float) runDelegate.b() / f.a;
      size[2] = (float) runDelegate.c() / f.a;
    }
    return size;
  }

  /**
   * Floats are taken in groups of four, mapped in RectF(left, top, right, bottom) order, and each
   * value is scaled by f.a. Integer division drops any trailing partial group, so 9 floats yield 2
   * rectangles, and a null array yields an empty list.
   */
  public ArrayList<RectF> getSelectionRectByCharPos(long charPosStart, long charPosEnd) {
    float[] res = nativeGetSelectionRectByCharPos(mInstance, charPosStart, charPosEnd);
    int resLen = res == null ? 0 : res.length / 4;
    ArrayList<RectF> ret = new ArrayList<>(resLen);
    for (int i = 0; i < resLen; ++i) {
      ret.add(
          new RectF(
              res[i * 4] * f.a,
              res[i * 4 + 1] * f.a,
              res[i * 4 + 2] * f.a,
              res[i * 4 + 3] * f.a));
    }
    return ret;
  }

  /**
   * Layout and drawing are coupled: right after nativeLayout the draw buffer is regenerated, so a
   * later draw call replays this layout. With f.a = 2, a width of 300 reaches the engine as 150,
   * and a returned width of 150 comes back as 300.
   */
  public float[] layoutMarkdown(float width, float height, int align) {
    width = width / f.a;
    height = height / f.a;
    float[] dataSize = nativeLayout(mInstance, width, height, align);

    // Pairs with the lock in draw, so a rendering thread reads either the old or the new buffer
    // reference and never a stale cached one.
    synchronized (this) {
      mDrawBuffer = nativeDraw(mInstance);
    }

    dataSize[0] = dataSize[0] * f.a;
    dataSize[1] = dataSize[1] * f.a;

    return dataSize;
  }

  public int loadFont(String fontUrl) {
    return 0;
  }

  public int loadImage(String url, float width, float height) {
    // The requested size is scaled and then truncated to int; with f.a = 1.5, a width of 7 becomes
    // 10.5 and is cut down to 10.
    width *= f.a;
    height *= f.a;
    MarkdownShadowNode node = (MarkdownShadowNode) mLoader;
    // Image entries are cached per url on the shadow node.
    s_2 imageEntry = node.W.get(url);
    // The first request for a url creates and stores its entry, so later calls with the same url
    // reuse that entry even when width or height differ.
    if (imageEntry == null) {
      u_2 context = node.l();
      m_2 imageHolder = node.B;
      r_2 scaleType = z.c;
      imageEntry = new s_2(url, context, imageHolder, scaleType);
      node.W.put(url, imageEntry);
    }
    // When the entry's d flag is false, no t_2 is built and null is handed to mResourceManager.a.
    t_2 image = imageEntry.d ? new t_2(imageEntry, (int) width, (int) height) : null;
    return mResourceManager.a(image);
  }

  public int measureInlineView(String id) {
    MarkdownShadowNode node = (MarkdownShadowNode) mLoader;
    c.a.e1.a.u_2 inlineView = null;
    // Scans the node's children for the first NativeLayoutNodeRef whose y equals id. The break
    // ignores any later matches, and when nothing matches, null is registered with the resource
    // manager.
    for (int i = 0; i < node.k(); i++) {
      ShadowNode child = node.j(i);
      if (!(child instanceof NativeLayoutNodeRef)) {
        continue;
      }
      NativeLayoutNodeRef ref = (NativeLayoutNodeRef) child;
      String childId = ref.y;
      if (childId == null || !childId.equals(id)) {
        continue;
      }
      g heightSpec = node.K;
      j_2 widthSpec = node.J;
      c.s.m.j0.x0.k_2 measureResult;
      // When the ref's o flag is set, it logs through t and reports a zero size instead of
      // measuring.
      if (ref.o) {
        ref.t("measureNativeNode for null, tag: " + ref.n());
        measureResult = new c.s.m.j0.x0.k_2(0.0F, 0.0F);
      } else {
        // All four width spec fields are passed but only the a field of the height spec, and the
        // returned int array is read as three values.
        int[] measured =
            ref.a_4.g(
                ref.b_4,
                widthSpec.a,
                widthSpec.b.intValue(),
                widthSpec.c,
                widthSpec.d.intValue(),
                heightSpec.a);
        measureResult = new c.s.m.j0.x0.k_2(measured[0], measured[1], measured[2]);
      }
      n_2 verticalAlign = ref.n;
      // The int casts truncate any fractional measure results.
      inlineView =
          new c.a.e1.a.u_2(
              (int) measureResult.c(), (int) measureResult.b(), (int) measureResult.a(), id);
      // A null vertical align leaves c as the u_2 constructor set it.
      if (verticalAlign != null) {
        // Only alignment type 9 carries an offset value.
        if (verticalAlign.a == 9) {
          inlineView.c = verticalAlign.b;
        } else {
          inlineView.c = 0.0F;
        }
      }
      break;
    }
    return mResourceManager.a(inlineView);
  }

  /**
   * Fires only when a node is attached and A("overflow") is true for it. The event carries the
   * given type under the key "type" and is handed to j_2.e wrapped in an o_2 rather than
   * dispatched here.
   */
  public void onTextOverflow(String type) {
    MarkdownShadowNode shadowNode = mShadowNode;
    if (shadowNode != null && shadowNode.A("overflow")) {
      c.s.m.n0.c_2 event = new c.s.m.n0.c_2(shadowNode.b_4, "overflow");
      event.a("type", type);
      c.s.m.z0.j_2.e(new o_2(shadowNode, event));
    }
  }

  public void parseMarkdown(String content) {
    nativeParse(mInstance, content);
  }

  /**
   * Serializes the style config into one byte stream: each section is read by key and run through
   * injector methods in a fixed order. That order is the stream layout nativeSetStyle receives, so
   * sections or calls must not be reordered. A null config sends null to the engine.
   */
  public void setStyle(ReadableMap config) {
    w injector = new w(mResourceManager, mLoader);
    byte[] rawConfigData = null;

    if (config != null) {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      DataOutputStream outputStream = new DataOutputStream(output);
      try {
        injector.b(config.getMap("normalText", null), outputStream);
        injector.b(config.getMap("h1", null), outputStream);
        injector.b(config.getMap("h2", null), outputStream);
        injector.b(config.getMap("h3", null), outputStream);
        injector.b(config.getMap("h4", null), outputStream);
        injector.b(config.getMap("h5", null), outputStream);
        injector.b(config.getMap("h6", null), outputStream);

        injector.b(config.getMap("link", null), outputStream);

        ReadableMap inlineConfig = config.getMap("inlineCode", null);
        injector.b(inlineConfig, outputStream);
        injector.d(inlineConfig, outputStream);
        injector.c(inlineConfig, outputStream);

        ReadableMap codeConfig = config.getMap("codeBlock", null);
        injector.b(codeConfig, outputStream);
        injector.c(codeConfig, outputStream);
        injector.d(codeConfig, outputStream);

        ReadableMap quoteConfig = config.getMap("quote", null);
        injector.b(quoteConfig, outputStream);
        injector.c(quoteConfig, outputStream);
        injector.d(quoteConfig, outputStream);
        injector.h(quoteConfig, outputStream);

        ReadableMap ol = config.getMap("orderedList", null);
        injector.b(ol, outputStream);
        injector.i(ol, outputStream);
        injector.h(ol, outputStream);

        ReadableMap ul = config.getMap("unorderedList", null);
        injector.b(ul, outputStream);
        injector.l(ul, outputStream);
        injector.h(ul, outputStream);

        ReadableMap refConfig = config.getMap("ref", null);
        injector.b(refConfig, outputStream);
        injector.c(refConfig, outputStream);
        if (refConfig != null) {
          final String kBackgroundType = "backgroundType";
          String backgroundType = refConfig.getString(kBackgroundType, null);
          // The int 36 and the style value are written only when backgroundType is present; a
          // missing key adds nothing here.
          if (backgroundType != null) {
            // Ref background style: "capsule" is written as 1, anything else as 0.
            outputStream.writeInt(36);
            if (backgroundType.equals("none")) {
              outputStream.writeInt(0);
            } else {
              if (backgroundType.equals("capsule")) {
                outputStream.writeInt(1);
              } else {
                outputStream.writeInt(0);
              }
            }
          }
        }
        // Written unconditionally after the ref section, whether or not the block above wrote
        // anything.
        outputStream.writeInt(0);

        // Table skips the b call, and split calls d before c while table calls c before d; these
        // differences are part of the stream layout.
        ReadableMap tableConfig = config.getMap("table", null);
        injector.c(tableConfig, outputStream);
        injector.d(tableConfig, outputStream);

        ReadableMap tableCellConfig = config.getMap("tableCell", null);
        injector.b(tableCellConfig, outputStream);
        injector.c(tableCellConfig, outputStream);

        ReadableMap splitConfig = config.getMap("split", null);
        injector.d(splitConfig, outputStream);
        injector.c(splitConfig, outputStream);

        ReadableMap tprewriterCursorConfig = config.getMap("typewriterCursor", null);
        injector.k(tprewriterCursorConfig, outputStream);

        ReadableMap markConfig = config.getMap("mark", null);
        injector.b(markConfig, outputStream);
        injector.c(markConfig, outputStream);
        injector.d(markConfig, outputStream);
        injector.a(markConfig, outputStream);

        ReadableMap duoBracketConfig = config.getMap("doubleBraces", null);
        injector.b(duoBracketConfig, outputStream);
        injector.c(duoBracketConfig, outputStream);
        injector.d(duoBracketConfig, outputStream);
        injector.a(duoBracketConfig, outputStream);
      } catch (IOException e) {
        // A failed write is only printed, and whatever bytes were written so far are still sent to
        // the engine.
        e.printStackTrace();
      }
      rawConfigData = output.toByteArray();
    }
    nativeSetStyle(mInstance, rawConfigData);
  }

  public int typewriterStepToChar(int step) {
    return nativeTypewriterStepToChar(mInstance, step);
  }

  public MarkdownParser(k_2 loader, MarkdownShadowNode shadowNode) {
    mLoader = loader;
    // The native instance is created before the resource manager exists; loader and shadowNode are
    // stored as given and need not be the same object.
    mInstance = nativeCreateInstance();
    mResourceManager = new d();
    mShadowNode = shadowNode;
  }

  /**
   * Replays the buffer cached by the last layoutMarkdown, so before any layout it passes null.
   */
  public void draw(JavaCanvasHelper canvasHelper) {
    byte[] drawBuffer;
    synchronized (this) {
      drawBuffer = mDrawBuffer;
    }
    canvasHelper.c(drawBuffer);
  }

  /**
   * Builds a fresh buffer for the given page and flag on each call and leaves the cached buffer
   * untouched, so it does not take the lock.
   */
  public void drawWithCursor(JavaCanvasHelper canvasHelper, int pageIndex, boolean isEnd) {
    byte[] cursorDrawBuffer = nativeDrawWithCursor(mInstance, pageIndex, isEnd);
    canvasHelper.c(cursorDrawBuffer);
  }

  /**
   * Static, so it takes no instance handle and can be called before any parser exists.
   */
  public static native void initial();

  public int getMaxTypewriterStep() {
    return nativeGetMaxTypewriterStep(mInstance);
  }

  public String getContentByCharRange(int charPosStart, int charPosEnd) {
    return nativeGetContentByCharRange(mInstance, charPosStart, charPosEnd);
  }

  public int getPageCharCount() {
    return nativeGetPageCharCount(mInstance);
  }

  /**
   * The engine instance is freed when the garbage collector finalizes the parser, so no native
   * call may use mInstance afterward.
   */
  @Override
  public void finalize() throws Throwable {
    super.finalize();
    nativeDestroyInstance(mInstance);
  }

  /**
   * Exposes the same d instance that generateBackground, loadImage and measureInlineView register
   * objects with.
   */
  public d getResourceManager() {
    return mResourceManager;
  }

  private native long nativeCreateInstance();

  private native void nativeDestroyInstance(long instance);

  private native void nativeParse(long instance, String content);

  private native float[] nativeLayout(long instance, float width, float height, int align);

  private native byte[] nativeDraw(long instance);

  private native byte[] nativeDrawWithCursor(long instance, int pageIndex, boolean isHeadCursor);

  private native int nativeGetMaxTypewriterStep(long instance);

  private native float[] nativeGetCursorPosition(long instance, int charIndex, boolean start);

  private native String[] nativeGetLinkByPosition(long instance, float x, float y);

  private native String nativeGetContentByCharRange(long instance, int charStart, int charEnd);

  private native float[] nativeGetSelectionRectByCharPos(
      long instance, long charStart, long charEnd);

  private native int nativeGetCharPosByPoint(long instance, float positionX, float positionY);

  private native void nativeSetStyle(long instance, byte[] data);

  private native int nativeGetPageCharCount(long instance);

  private native float[] nativeGetInlineViewOrigin(long instance, String id);

  private native int nativeTypewriterStepToChar(long instance, int step);
}
