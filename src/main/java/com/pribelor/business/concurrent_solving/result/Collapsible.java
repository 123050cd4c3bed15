/*
 * Reports whether the implementing object is currently collapsed.
 */
package com.pribelor.business.concurrent_solving.result;

public interface Collapsible {
    boolean isCollapsed();
}
