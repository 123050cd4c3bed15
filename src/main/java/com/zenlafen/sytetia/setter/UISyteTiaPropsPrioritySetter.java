package com.zenlafen.sytetia.setter;

import androidx.annotation.NonNull;

import com.zenlafen.sytetia.SyteTiaPlayer;

import java.lang.ref.WeakReference;
import java.util.PriorityQueue;

/**
 * AnimaX属性优先级设置器
 * 用于管理AnimaX播放器的属性设置，支持不同优先级的操作
 *
 * 核心功能：
 * 1. 持有播放器实例的弱引用
 * 2. 用优先级队列管理操作
 * 3. 提供默认优先级和自定义优先级的操作入队接口
 *
 * 执行步骤：
 * 1. 初始化时创建空的优先级队列
 * 2. 通过enqueue方法将操作添加到队列中
 * 3. 队列按优先级自动排序
 */
public final class UISyteTiaPropsPrioritySetter {

  /**
   * 播放器操作接口定义
   * 定义对AnimaXPlayer进行操作的回调接口
   */
  @FunctionalInterface
  public interface PlayerAction {
    /**
     * 对指定的播放器实例执行操作
     * @param player 要操作的AnimaX播放器实例
     */
    void apply(@NonNull SyteTiaPlayer player);
  }

  /**
   * 执行优先级枚举
   * 定义操作的优先级等级，数值越小越靠前
   */
  public enum ExecutionPriority {
    /** 高优先级，数值最小 */
    HIGH(-100),
    /** 默认优先级，数值为0 */
    DEFAULT(0),
    /** 低优先级，数值最大 */
    LOW(100);

    private final int value;

    /**
     * 构造函数
     * @param value 优先级对应的数值
     */
    ExecutionPriority(int value) {
      this.value = value;
    }

    /**
     * 获取优先级对应的数值
     * @return 优先级数值
     */
    public int getValue() {
      return value;
    }
  }

  /**
   * 带优先级的操作封装类
   * 用于在优先级队列中存储操作和优先级信息
   */
  public static final class PriorityEntry implements Comparable<PriorityEntry> {
    public final PlayerAction callback;
    public final ExecutionPriority priority;

    /**
     * 构造函数
     * @param callback 要执行的播放器操作
     * @param priority 操作的优先级
     */
    public PriorityEntry(PlayerAction callback, ExecutionPriority priority) {
      this.callback = callback;
      // priority must be non-null, because compareTo reads its value whenever this entry is
      // compared. A null callback is stored as given.
      this.priority = priority;
    }

    /**
     * 用于优先级队列排序的比较方法
     * 依据优先级数值进行升序排序
     * @param other 另一个优先级条目
     * @return 比较结果
     */
    @Override
    public int compareTo(PriorityEntry other) {
      // Integer.compare avoids subtraction overflow. Equal priorities compare as 0, and
      // PriorityQueue keeps no FIFO order among them, so actions with the same priority may come
      // out in any order.
      return Integer.compare(this.priority.getValue(), other.priority.getValue());
    }
  }

  /** 播放器实例的弱引用 */
  public WeakReference<SyteTiaPlayer> playerRef;
  /** 带优先级的操作队列 */
  public final PriorityQueue<PriorityEntry> queue = new PriorityQueue<>();

  /**
   * 使用默认优先级入队操作
   * @param action 要入队的播放器操作
   */
  public final void enqueue(PlayerAction action) {
    enqueueWithPriority(action, ExecutionPriority.DEFAULT);
  }

  /**
   * 使用指定优先级入队操作
   * @param callback 要入队的播放器操作
   * @param priority 操作的优先级
   *
   * 执行步骤：
   * 1. 创建带优先级的操作条目
   * 2. 将条目添加到优先级队列中
   */
  public final void enqueueWithPriority(PlayerAction callback, ExecutionPriority priority) {
    final PriorityEntry entry = new PriorityEntry(callback, priority);
    // PriorityQueue is not synchronized, so concurrent enqueue calls need outside locking.
    // Duplicate actions are kept as separate entries.
    queue.add(entry);
  }
}
