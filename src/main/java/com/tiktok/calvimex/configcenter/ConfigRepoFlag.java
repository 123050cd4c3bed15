/*
 * Shared flag that ConfigCenter sets after probing the repo; updateSection writes to the repo only
 * while it is true.
 */
package com.tiktok.calvimex.configcenter;

public final class ConfigRepoFlag {
    public static boolean repoReady = false;
}
