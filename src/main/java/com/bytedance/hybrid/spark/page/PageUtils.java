/*
 * Class whose two constructors do nothing; the int argument is ignored.
 */
package com.bytedance.hybrid.spark.page;

public final class PageUtils {
    public PageUtils(int i) {
    }

    public PageUtils() {
    }
}
