/*
 * Captures the same arguments as the retry task, fixed at construction. Each run passes left, top,
 * right, bottom and then force to image.A, so repeated runs repeat the identical call.
 */
package lynx.image;

import com.zenlafen.tasm.image.AutoSizeImage;

/**
 * 执行时调用 {@link AutoSizeImage} 的 A 方法的任务
 */
public final class AutoSizeImageTask implements Runnable {
  public final AutoSizeImage image;
  public final boolean force;
  public final int left, top, right, bottom;

  /**
   * 构造函数
   * @param image AutoSize图片对象
   */
  public AutoSizeImageTask(AutoSizeImage image, boolean force, int left, int top, int right, int bottom) {
    this.image = image;
    this.force = force;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final void run() {
    // 调用图片的A方法进行AutoSize处理
    this.image.A(left, top, right, bottom, force);
  }
}
