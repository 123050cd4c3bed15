package stats.sample;

import android.util.Pair;

import java.util.LinkedList;

import metrics.ValueStats;

/**
 * 样本统计实现
 *
 * <p>统计数据：
 *
 * <ul>
 *   <li>{@code currentWindow} - 当前窗口：(窗口开始时间, 样本列表)
 *   <li>{@code previousWindow} - 前一窗口：(窗口开始时间, 样本列表)
 *   <li>{@code minValue} - 最小值
 *   <li>{@code maxValue} - 最大值
 * </ul>
 */
public final class SampleStats implements ValueStats {

  /** 当前窗口：包含窗口开始时间和样本列表 */
  public Pair<Long, LinkedList<ValueStats.Sample>> currentWindow;

  /** 前一窗口：包含窗口开始时间和样本列表 */
  public Pair<Long, LinkedList<ValueStats.Sample>> previousWindow;

  /** 最小值：初始化为 -1 */
  public double minValue = -1.0;

  /** 最大值：初始化为 -1 */
  public double maxValue = -1.0;

  /** 构造方法 - 初始化统计数据 */
  public SampleStats() {
    // 初始化当前窗口：(窗口开始时间=0, 样本列表=空)
    currentWindow = new Pair<>(0L, new LinkedList<>());

    // 初始化前一窗口：(窗口开始时间=0, 样本列表=空)
    previousWindow = new Pair<>(0L, new LinkedList<>());
  }

  /**
   * These getters return the public fields directly. Both read -1 until something assigns them,
   * and any caller can overwrite them without a check.
   */
  @Override
  public final double getMinValue() {
    return minValue;
  }

  @Override
  public final double getMaxValue() {
    return maxValue;
  }

  /** 单例持有类 */
  public static final class SingletonHolder {
    /** 单例实例 */
    public static final SampleStats instance = new SampleStats();
  }
}
