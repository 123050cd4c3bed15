/*
 * One start action that returns a boolean result.
 */
package com.pribelor.business.concurrent_solving.requester;

/**
 * 启动控制器。
 */
public interface StartController {
    boolean start();
}
