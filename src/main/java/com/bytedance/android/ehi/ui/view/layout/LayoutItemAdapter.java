/*
 * Empty abstract base whose type parameters tie IDs, data and ItemHolder together.
 */
package com.bytedance.android.ehi.ui.view.layout;

public abstract class LayoutItemAdapter<ID, DATA extends Identifiable<ID>, VH extends ItemHolder<ID, DATA>> {
}
