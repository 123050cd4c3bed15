/*
 * One start action that returns a boolean result.
 */
package com.pribelor.business.concurrent_solving.requester;

/**
 * 启动控制入口。
 */
public interface Starter {
    boolean start();
}
