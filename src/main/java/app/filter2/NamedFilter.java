package app.filter2;

import org.jetbrains.annotations.NotNull;

/**
 * 定义有名称的过滤器接口
 */
public interface NamedFilter {
    /**
     * 判断决策
     *
     * @param result 决策结果
     */
    boolean matches(@NotNull DecisionResult result);

    /**
     * 获取过滤器名称
     *
     * @return 过滤器名称
     */
    @NotNull
    String name();
}
