/*
 * Tracks player sessions by key: one current session plus a history of earlier ones, with every
 * method holding the instance lock. updateSession and updateSessionVideo create or switch the
 * current session, and updateSession pushes the old session onto the history when a different key
 * starts. The other methods pass a call to the matching session's PlayerStateManager. Lookups
 * check the current session first and then search the history from newest to oldest, so when a key
 * appears more than once the latest entry wins.
 */
package com.ss.android.ugc.aweme.simreporterdt

import android.text.TextUtils
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo
import log.ReporterLog
import app.player.VideoBlockInfo
import player.VideoFormat
import app.player.VideoPlayStartInfo

internal class SessionManager {
    /**
     * The session most recently started by updateSession or updateSessionVideo. It is null at
     * start and after removeSession is called with its key.
     */
    private var current: PlayerSession? = null
    /**
     * Earlier sessions, oldest first. updateSession trims this list so that it never holds more
     * than 11 entries.
     */
    private val sessions = ArrayList<PlayerSession>()

    /**
     * A current session is needed even when the key belongs to a history entry, so with current
     * null the report data is dropped.
     */
    @Synchronized
    fun setReportData(key: String?, reportData: VideoBlockInfo?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val session = current ?: return
        val stateManager: PlayerStateManager
        if (TextUtils.equals(key, session.key)) {
            stateManager = current!!.stateManager
        } else {
            if (sessions.isEmpty()) {
                return
            }
            // Scans backward from the last index. When start drops below 0, no entry matched and
            // the call returns without effect.
            var start = sessions.size
            var s: PlayerSession
            do {
                if (--start < 0) {
                    return
                }
                s = sessions[start]
            } while (!TextUtils.equals(s.key, key))
            stateManager = s.stateManager
        }
        stateManager.setReportData(reportData)
    }

    /**
     * Finds the session the same way as setReportData and then calls onCompleted on it.
     */
    @Synchronized
    fun endSession(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val session = current ?: return
        val stateManager: PlayerStateManager
        if (TextUtils.equals(key, session.key)) {
            stateManager = current!!.stateManager
        } else {
            if (sessions.isEmpty()) {
                return
            }
            var start = sessions.size
            var s: PlayerSession
            do {
                if (--start < 0) {
                    return
                }
                s = sessions[start]
            } while (!TextUtils.equals(s.key, key))
            stateManager = s.stateManager
        }
        stateManager.onCompleted()
    }

    /**
     * Finds the session the same way as setReportData and then calls onStopped on it.
     */
    @Synchronized
    fun releaseSession(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val session = current ?: return
        val stateManager: PlayerStateManager
        if (TextUtils.equals(key, session.key)) {
            stateManager = current!!.stateManager
        } else {
            if (sessions.isEmpty()) {
                return
            }
            var start = sessions.size
            var sess: PlayerSession
            do {
                if (--start < 0) {
                    return
                }
                sess = sessions[start]
            } while (!TextUtils.equals(sess.key, key))
            stateManager = sess.stateManager
        }
        stateManager.onStopped()
    }

    /**
     * Clears current when its key matches, without moving it into the history. A matching history
     * entry is not removed from the list; it only gets onBlock.
     */
    @Synchronized
    fun removeSession(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val session = current ?: return
        if (TextUtils.equals(key, session.key)) {
            current = null
        } else {
            if (sessions.isEmpty()) {
                return
            }
            var start = sessions.size
            while (--start >= 0) {
                val sess = sessions[start]
                if (TextUtils.equals(sess.key, key)) {
                    sess.stateManager.onBlock()
                    break
                }
            }
        }
    }

    /**
     * An empty key, or a key equal to current's key, returns current, which may be null. Any other
     * key returns the newest matching history entry, or null if none matches.
     */
    @Synchronized
    fun findSession(key: String?): PlayerSession? {
        if (!TextUtils.isEmpty(key) && !TextUtils.equals(key, current?.key)) {
            if (sessions.isNotEmpty()) {
                var start = sessions.size
                while (--start >= 0) {
                    val session = sessions[start]
                    if (TextUtils.equals(session.key, key)) {
                        return session
                    }
                }
            }
            return null
        }
        return current
    }

    /**
     * Finds the session the same way as findSession and returns its report data.
     */
    @Synchronized
    fun getReportData(key: String?): VideoBlockInfo? {
        if (!TextUtils.isEmpty(key) && !TextUtils.equals(key, current?.key)) {
            if (sessions.isNotEmpty()) {
                var start = sessions.size
                while (--start >= 0) {
                    val session = sessions[start]
                    if (TextUtils.equals(session.key, key)) {
                        return session.stateManager.getReportData()
                    }
                }
            }
            return null
        }
        return if (current != null) {
            current!!.stateManager.getReportData()
        } else {
            null
        }
    }

    /**
     * Finds the session the same way as findSession and returns its VideoInfo.
     */
    @Synchronized
    fun getVideoInfo(key: String?): VideoInfo? {
        current.toString()
        ReporterLog.log()
        if (!TextUtils.isEmpty(key) && !TextUtils.equals(key, current?.key)) {
            if (sessions.isNotEmpty()) {
                var start = sessions.size
                while (--start >= 0) {
                    val session = sessions[start]
                    if (TextUtils.equals(session.key, key)) {
                        return session.stateManager.getVideoInfo()
                    }
                }
            }
            return null
        }
        return if (current != null) {
            current!!.stateManager.getVideoInfo()
        } else {
            null
        }
    }

    fun updateSessionVideo(
        key: String?,
        vff: VideoFormat
    ) {
        synchronized(this) {
            if (TextUtils.isEmpty(key)) {
                return
            }
            val session: PlayerSession? = current
            if (session == null) {
                // Format data that arrives first starts the current session, so it is kept. The
                // session id is not known yet.
                current = PlayerSession("", key, PlayerStateManager().apply { updateVideoInfo(vff) })
            } else if (TextUtils.equals(key, session.key)) {
                checkNotNull(session)
                session.stateManager.updateVideoInfo(vff)
            } else {
                // A key that is neither the current key nor in the history is dropped here, and no
                // session is created for it.
                if (sessions.isEmpty()) {
                    return
                }
                var start = sessions.size
                while (--start >= 0) {
                    val s = sessions[start]
                    if (TextUtils.equals(s.key, key)) {
                        s.stateManager.updateVideoInfo(vff)
                        break
                    }
                }
            }
        }
    }

    @Synchronized
    fun updateSession(
        key: String?,
        vps: VideoPlayStartInfo
    ) {
        current.toString()
        if (TextUtils.isEmpty(key)) {
            return
        }
        val session = current
        // The first start takes its session id from vps. currentSess must not be null, or the !!
        // throws.
        if (session == null) {
            current = PlayerSession(
                vps.currentSess!!,
                key, PlayerStateManager()
            )
        } else {
            // When the key matches current, the details are refreshed in place and the method
            // returns, skipping initialize. For example, format data for key "a" first creates a
            // current session with ssid "", and then start info for "a" goes through updateInfo,
            // so the ssid stays "".
            if (TextUtils.equals(key, session.key)) {
                checkNotNull(session)
                session.stateManager.updateInfo(key, vps)
                return
            }
            // Trims before adding. At size 11, the oldest entry is removed to leave 10, and the
            // add brings it back to 11, so the history never exceeds 11 entries.
            if (sessions.size > 10) {
                sessions.removeAt(0)
            }
            sessions.add(session)
            current = PlayerSession(
                vps.currentSess!!,
                key,
                PlayerStateManager()
            )
        }
        // Runs on both the first-session path and the new-key path, giving the new state manager
        // its VideoInfo from vps.
        current!!.stateManager.initialize(key, vps)
    }
}
