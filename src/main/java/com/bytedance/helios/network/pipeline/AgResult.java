/*
 * Immutable pair of int result and strategy codes, with value equality and a matching hash.
 */
package com.bytedance.helios.network.pipeline;

public final class AgResult {

    public final int result;
    public final int strategy;

    public AgResult(int result, int strategy) {
        this.result = result;
        this.strategy = strategy;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AgResult))
            return false;
        AgResult compareEntity = (AgResult) other;
        if (result != compareEntity.result) {
            return false;
        }
        if (strategy != compareEntity.strategy) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is 31 * result + strategy: result 1 and strategy 2 give 33, and equal pairs
        // always hash alike.
        int res = 31 * Integer.hashCode(result);
        res = res + Integer.hashCode(strategy);
        return res;
    }

    public String toString() {
        return "AgResult(result=" + result + ", strategy=" + strategy + ")";
    }
}
