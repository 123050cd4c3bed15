package app.bitrate;

import bitratemodel.BitrateListener;
import bitratemodel.CacheItemInfo;
import bitratemodel.SelectResult;

import java.util.List;
import java.util.Map;

/**
 * 码率档位选择器, 接口定义
 *
 * <p> 通过选择码率档位, 实现码率的动态调控
 */
public interface BitrateSelector {

  /**
   * 选择码率档位
   *
   * @param candidates 码率档位列表
   * @param context 上下文信息
   * @return 码率选择结果
   */
  SelectResult select(List<? extends CacheItemInfo> candidates, Map<String, Object> context);

  /**
   * 设置码率选择器监听器
   */
  void setListener(BitrateListener listener);
}
