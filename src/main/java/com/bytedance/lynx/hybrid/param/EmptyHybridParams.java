/*
 * Empty final class with no fields or methods.
 */
package com.bytedance.lynx.hybrid.param;

public final class EmptyHybridParams {
}
