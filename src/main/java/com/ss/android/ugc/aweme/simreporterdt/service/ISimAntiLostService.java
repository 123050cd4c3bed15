/*
 * Persists session events: save stores one keyed event, checkStatus reports a status and free
 * releases; the defaults do nothing and report true.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

public interface ISimAntiLostService {

    public static enum Status{VALID_STATUS, USING_STATUS};

    public default void save(String sessionId, String key, String value) {}

    public default boolean checkStatus(Status status) {
        return true;
    }

    public default void free() {}
}
