package com.zenlafen.skity;

import android.graphics.Paint;

import com.zenlafen.sytetia.util.SyteTia;
import com.zenlafen.sytetia.util.SyteTiaLog;

import cleaner.StopRecordTask;
import initializer.SkityInitializer;

/**
 * 管理绘制样式的类，包含颜色、描边、着色器等。
 */
public class SkityPaint {
  /**
   * Stays 0 when sytetiaReady is false. The releaser then receives 0 and does nothing.
   */
  public long nativePtr = 0;
  /**
   * This is a static cache shared by all paints. Once it is true, later constructors skip the
   * initializer and SyteTia check. While it is false, every constructor checks again.
   */
  public static boolean sytetiaReady = false;

  public SkityPaint() {
    if (!sytetiaReady) {
      // 确保初始化器单例已创建
      if (SkityInitializer.instance == null) {
        // Double-checked creation, so only one SkityInitializer is made even when several paints
        // are built at once.
        synchronized (SkityInitializer.class) {
          if (SkityInitializer.instance == null) {
            SkityInitializer.instance = new SkityInitializer();
          }
        }
      }
      SyteTia syteTia = SyteTia.getInstance();
      // Both the library being loaded and skity being enabled are required. Otherwise no native
      // paint is created.
      sytetiaReady = syteTia.libraryLoaded && syteTia.skityEnabled;
    }
    if (sytetiaReady) {
      if (nativePtr == 0) {
        nativePtr = nativeCreatePaint();
      } else {
        SyteTiaLog.e("[Skity]SkityPaint", "SkityPaint has already init");
      }
    }
    // The releaser is registered even when no native paint was created. In that case it holds 0.
    new StopRecordTask(
      this, new NativePaintReleaser(nativePtr), false);
  }

  /**
   * 清除颜色滤镜。
   * @param nativePaintPtr paint 对象的 native 指针。
   */
   private native void nativeClearColorFilter(long nativePaintPtr);

  private native void nativeSetColorFilter(final long nativePaintPtr, final int color, final int mode);

  /**
   * 通过 native 侧接口创建一个 paint。
   *
   * @return native paint 指针。
   */
  private native long nativeCreatePaint();

  public static native void nativeDestroyPaint(long paintRef);

  private native void nativeReset(long nativeRef);

  /**
   * 获取当前 paint 的字体度量信息
   * @param nativePaintPtr
   * @param metrics
   */

  private native void nativeGetFontMetrics(long nativePaintPtr, Paint.FontMetrics metrics);

  /**
   * 使用当前 paint 测量文本宽度。
   * @param nativePaintPtr
   * @param text
   */
  private native float nativeMeasureText(long nativePaintPtr, String text);

  /**
   * paint 参数表示：
   * antiAlias 抗锯齿
   * @param nativePaintPtr
   * @param useAntiAlias true 代表使用 anti alias。
   */
  private native void nativeSetAntiAlias(long nativePaintPtr, boolean useAntiAlias);

  /**
   * 设置是否需要调整 stroke。
   *
   * @param nativePaintPtr
   * @param adjust
   */
  private native void nativeSetAdjustStroke(long nativePaintPtr, boolean adjust);

  /**
   * 设置 paint 的 alpha 值。
   * @param nativePaintPtr  native paint 实例。
   * @param alpha           alpha 值
   */
  private native void nativeSetAlpha(long nativePaintPtr, int alpha);

  /**
   * 设置颜色。
   * @param nativePaintPtr
   * @param color
   */
  private native void nativeSetColor(long nativePaintPtr, int color);

  /**
   * 为 paint 设置默认字体。
   * @param nativePaintPtr native ptr。
   */
  private native void nativeSetDefaultTypeface(long nativePaintPtr);

  /**
   * 设置填充的颜色。
   * @param nativePaintPtr  native paint 实例。
   * @param color       int 格式的颜色值。
   */
   private native void nativeSetFillColor(long nativePaintPtr, int color);

   /**
    * 设置渲染用 shader。
    * @param nativePaintPtr
    * @param shaderPtr
    */
   private native void nativeSetShader(long nativePaintPtr, long shaderPtr);


   /**
   * 设置描边的颜色。
   * @param nativePaintPtr  native paint 实例。
   * @param color       int 格式的颜色值。
   */
   private native void nativeSetStrokeColor(long nativePaintPtr, int color);

   /**
    * 设置描边拐角形状。
    *
    */
   private native void nativeSetStrokeJoin(long nativePaintPtr, int join);

   private native void nativeSetStrokeWidth(long nativePaintPtr, float width);

  /**
   * 设置绘制风格，如填充或描边。
   * @param nativePaintPtr
   * @param style
   */
   private native void nativeSetStyle(long nativePaintPtr, int style);

   /**
   * 设置文字 size。
   * @param nativePaintPtr paint 对象的 native 指针。
   */
   private native void nativeSetTextSize(long nativePaintPtr, float textSize);

   private native void nativeSetXfermode(long nativePaintPtr, int mode);


  /**
   * Static nested class with no implicit reference to the paint. It holds the pointer value copied
   * at construction.
   */
  public static final class NativePaintReleaser implements Runnable {
    public long nativePtr;
    public NativePaintReleaser(long nativePtr) {
      this.nativePtr = nativePtr;
    }

    @Override
    public final void run() {
      // A zero pointer never reaches nativeDestroyPaint, which covers paints built before SyteTia
      // was ready.
      if (nativePtr == 0) {
        return;
      }
      nativeDestroyPaint(nativePtr);
      // Cleared after destroying, so a repeated run is a no-op instead of a second destroy.
      nativePtr = 0;
    }
  }
}
