package com.zenlafen.skity;

import cleaner.StopRecordTask;

public class SkityPath {

  /**
   * The native pointer lives only in the releaser. The path itself keeps no field for it.
   */
  public SkityPath() {
    long nativePtr = nativeInit();
    new StopRecordTask(
      this, new NativePathReleaser(nativePtr), false);
  }

  private native void nativeClose(long nativePtr);

  /**
   * 在现有轮廓里添加一个三次贝塞尔曲线。
   */
  private native void nativeCubicTo(long nativePtr, float p1x, float p1y, float p2x, float p2y, float p3x, float p3y);

  /**
   * 创建一个 path 指针。真正的 path 实现在 native 侧。需要自行管理其生命周期。
   * @return native path ptr.
   */
  private native long nativeInit();

  private native long nativeInitByPath(long nativePtr);

  /**
   * 在现有轮廓里添加直线段，直线段的起点为上次路径点，终点为 (x, y)。
   * @param nativePtr
   * @param x
   * @param y
   */
  private native void nativeLineTo(long nativePtr, float x, float y);
  /**
   * 将路径的起点移动到指定目标上。
   * @param nativePtr
   * @param x
   * @param y
   */
  private native void nativeMoveTo(long nativePtr, float x, float y);

  /**
   * 描述绘制一个二阶贝塞尔曲线
   * @param nativePtr
   * @param p1x
   * @param p2y
   * @param p3x
   * @param p3y
   */
  private native void nativeQuadTo(long nativePtr, float p1x, float p2y, float p3x, float p3y);

  /**
   * 在现有轮廓里添加一个三次贝塞尔曲线。起点为上次路径点。
   * 控制点和终点是相对起点的坐标
   * @param nativePtr
   * @param p1x
   * @param p1y
   * @param p2x
   * @param p2y
   * @param p3x
   * @param p3y
   */
  private native void nativeRCubicTo(long nativePtr, float p1x, float p1y, float p2x, float p2y, float p3x, float p3y);

  /**
   * 相对上次路径点添加直线段，
   * 终点为 (上次路径点 x + dx, 上次路径点 y + dy)。
   * @param nativePtr
   * @param dx
   * @param dy
   */
  private native void nativeRLineTo(long nativePtr, float dx, float dy);
  /**
   * 将路径的起点为相对点移动到指定目标上。新路径点 = (上一次路径点 x + x1 ，上一次路径点 y + y1)
   * @param nativePtr
   * @param x1
   * @param y1
   */
  private native void nativeRMoveTo(long nativePtr, float x1, float y1);
  /**
   * 添加一个二阶贝塞尔曲线。
   * 都用相对点。
   * @param nativePtr
   * @param p1x
   * @param p1y
   * @param p2x
   * @param p2y
   */
  private native void nativeRQuadTo(long nativePtr, float p1x, float p1y, float p2x, float p2y);

  /**
   * 释放 skity 侧的 path 对象。
   * @param nativePtr nativePtr。
   */
  public static native void nativeRelease(long nativePtr);

  /**
   * 对 path 执行矩阵变换
   * @param nativePtr Path 指针。
   * @param matrix    变换数组.
   */
  private native void nativeTransform(long nativePtr, float[] matrix);

  /**
   * Static nested class with no implicit reference to the path. It owns the native pointer after
   * construction.
   */
  public static final class NativePathReleaser implements Runnable {
    public long nativePtr;
    public NativePathReleaser(long nativePtr) {
      this.nativePtr = nativePtr;
    }

    @Override
    public final void run() {
      // Zero means nothing to release or already released. It never reaches nativeRelease.
      if (nativePtr == 0) {
        return;
      }
      SkityPath.nativeRelease(nativePtr);
      // Cleared after release, so running again cannot free the same native path twice.
      nativePtr = 0;
    }
  }
}
