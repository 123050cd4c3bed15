package com.zenlafen.skity;

import android.graphics.Bitmap;
import android.view.Surface;

import com.zenlafen.sytetia.util.SyteTiaLog;

import cleaner.StopRecordTask;

/**
 * Skity 的画布，用来承载画面内容的渲染。
 */
public class SkityCanvas {

  /**
   * The native pointer is kept only inside the releaser, so this canvas holds no field for it. No
   * zero check is done here; a zero pointer is passed on and the releaser ignores it.
   */
  public SkityCanvas() {
    long nativePtr = nativeCreateCanvas();
    new StopRecordTask(
        this, new NativeCanvasReleaser(nativePtr), false);
  }

  /**
   * 路径裁剪。
   * @param nativePaintPtr
   * @param nativePathPtr
   * @param clipOp
   */
  private native void nativeClipPath(long nativePaintPtr, long nativePathPtr, int clipOp);

  /**
   * 矩形裁剪。
   * @param left
   * @param top
   * @param right
   * @param bottom
   * @param clipOp
   */
  private native void nativeClipRect(
      long nativePaintPtr, float left, float top, float right, float bottom, int clipOp);

  /**
   * 创建 native 画布，返回一个指针，用于操作 canvas。
   * @return canvas 指针，转成 long
   */
  private native long nativeCreateCanvas();

  /**
   * Static so the static releaser can call it without a canvas instance.
   */
  public static native void nativeDestroyCanvas(long nativePtr);

  /**
   * 通过 bitmap 来绘制一个图片。
   * @param nativePaintPtr
   * @param bitmap
   * @param pixelFormat
   * @param left
   * @param top
   * @param right
   * @param bottom
   * @param dstLeft
   * @param dstTop
   * @param dstRight
   * @param dstBottom
   * @param colorRef SkityPaint
   */
  private native void nativeDrawBitmap(long nativePaintPtr, Bitmap bitmap, long pixelFormat,
      float left, float top, float right, float bottom, float dstLeft, float dstTop,
      float dstRight, float dstBottom, long colorRef);

  /**
   * 绘制一个圆形，填充或者描边。
   * @param cx       圆心 x
   * @param cy       圆心 y
   * @param radius   半径
   * @param colorRef SkityPaint
   */
  private native void nativeDrawCircle(long nativePaintPtr, float cx, float cy, float radius, long colorRef);

  /**
   * canvas 画布染色接口。
   * @param color int 格式的颜色
   * @param rop 与传入 color 混合的模式
   */
  private native void nativeDrawColor(long nativePaintPtr, int color, int rop);

  /**
   * 绘制 path。
   * @param nativePaintPtr
   * @param nativePathPtr
   * @param colorRef
   */
  private native void nativeDrawPath(long nativePaintPtr, long nativePathPtr, long colorRef);

  /**
   * 矩形绘制接口
   * @param colorRef SkityPaint
   */
  private native void nativeDrawRect(long nativePaintPtr, float left, float top, float right, float bottom, long colorRef);

  /**
   * 绘制圆角矩形。
   * @param left     Left border.
   * @param top      Top border.
   * @param right    Right border.
   * @param bottom   Bottom border.
   * @param rx       x-axis radius of the oval used to round the corners
   * @param ry       y-axis radius of the oval used to round the corners
   * @param colorRef SkityPaint.
   */
  private native void nativeDrawRoundRect(long nativePaintPtr, float left, float top, float right, float bottom, float rx, float ry, long colorRef);

  /**
   * 绘制文字。
   * @param text
   * @param x
   * @param y
   * @param maxWidth
   * @param colorRef
   */
  private native void nativeDrawText(long nativePaintPtr, String text, float x, float y, int maxWidth, long colorRef);

  /**
   * 将画布内容提交到 native 侧。
   * @param nativePtr native 指针。
   */
  private native void nativeFlushCanvas(long nativePtr);

  /**
   * 使用指定 canvas 指定的 paint 信息测量文本内容占用的宽度。
   * @param text
   * @param flags
   */
  private native float nativeMeasureText(long nativePaintPtr, String text, long flags);

  /**
   * Surface 尺寸变化时，通知 native 侧。
   * @param nativePtr       实例 ptr
   * @param width           Surface 的实际尺寸
   * @param height          Surface 的实际尺寸
   * @param surface         Surface。
   */
  private native void nativeOnSurfaceChanged(long nativePtr, int width, int height, Surface surface);

  /**
   * Surface 创建时，将新的 Surface 交给 native 侧。
   * @param nativePtr 实例 ptr
   * @param surface   新 surface。
   */
  private native void nativeOnSurfaceCreated(long nativePtr, Surface surface);

  /**
   * Surface 销毁时，通过 nativePtr 通知 native 侧。
   * @param nativePtr 实例 ptr
   */
  private native void nativeOnSurfaceDestroyed(long nativePtr);

  /**
   * 将 Canvas 恢复到上一次保存时的状态
   * @param nativePtr native 指针。
   */
  private native void nativeRestore(long nativePtr);

  private native void nativeRestoreToCount(long nativePtr, int saveCount);
  /**
   * 以 (px, py) 为中心旋转画布。
   * @param degrees  旋转角度
   * @param px       旋转中心
   * @param py       旋转中心
   */
  private native void nativeRotate(long nativePtr, float degrees, float px, float py);

  /**
   * 将当前 Canvas 的裁剪区、矩阵等属性都加入一个栈
   * @param nativePtr native 指针。
   */
  private native int nativeSave(long nativePtr);

  /**
   * 保存一个 Layer 到栈中。
   * @return 栈中索引
   */
  private native int nativeSaveLayer(long nativePtr, float bl, float bt, float br, float bb, long colorRef);

  /**
   * 在当前矩阵上执行缩放:
   *  x 轴缩放 sx 倍
   *  y 轴缩放 sy 倍
   * @param sx x 轴缩放比例
   * @param sy y 轴缩放比例
   */
  private native void nativeScale(long nativePtr, float sx, float sy);

  /**
   * 在当前矩阵上执行平移：
   *  x 轴平移 dx
   *  y 轴平移 dy
   * @param dx dx
   * @param dy dy
   */
  private native void nativeTranslate(long nativePtr, float dx, float dy);

  /**
   * Static nested class, so it holds no implicit reference to the enclosing canvas. It owns the
   * native pointer after construction.
   */
  public static final class NativeCanvasReleaser implements Runnable {

    /**
     * Zero means there is nothing to destroy, either because creation gave 0 or because run()
     * already destroyed it.
     */
    public long nativePtr;
    public NativeCanvasReleaser(long nativePtr) {
      this.nativePtr = nativePtr;
    }

    @Override
    public final void run() {
      // This is logged on every run, including when the pointer is already zero.
      SyteTiaLog.i("SkityCanvas", "SkityCanvas release native when gc.");
      // A zero pointer never reaches nativeDestroyCanvas, so a second run does nothing.
      if (nativePtr == 0) {
        return;
      }
      SkityCanvas.nativeDestroyCanvas(nativePtr);
      // Cleared after destroying, so a repeated run cannot destroy the same native canvas twice.
      nativePtr = 0;
    }
  }
}
