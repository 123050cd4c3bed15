/*
 * Fans each engine lifecycle callback out to a list of registered observers, so the engine can
 * hold one EngineObserver and still reach many. register, unregister and clear change the list,
 * and every override walks it in registration order, passing the same arguments on unchanged.
 * Because the list is a CopyOnWriteArrayList, each loop runs over a snapshot. An observer added or
 * removed during a callback does not change the current dispatch and only takes part from the next
 * one. No override catches exceptions, so an observer that throws ends delivery to the observers
 * after it for that callback.
 */
package com.ss.ttvideoengine.component

import com.ss.ttm.player.MediaPlayer
import com.ss.ttvideoengine.utils.Error
import java.util.concurrent.CopyOnWriteArrayList

class EngineObserverManager : EngineObserver {
    /**
     * Writes copy the backing array while reads take no lock, which fits a list that is read on
     * every callback and changed rarely.
     */
    private val mObservers: MutableList<EngineObserver> = CopyOnWriteArrayList()

    fun clear() {
        mObservers.clear()
    }

    override fun onAfterSeek(ms: Int) {
        for (observer in mObservers) {
            observer.onAfterSeek(ms)
        }
    }

    override fun onBeforeSeek(ms: Int) {
        for (observer in mObservers) {
            observer.onBeforeSeek(ms)
        }
    }

    override fun onBufferEnd(code: Int) {
        for (observer in mObservers) {
            observer.onBufferEnd(code)
        }
    }

    override fun onBufferStart(loadState: Int, code: Int) {
        for (observer in mObservers) {
            observer.onBufferStart(loadState, code)
        }
    }

    override fun onEngineInit(params: Map<String, Any>?) {
        for (observer in mObservers) {
            observer.onEngineInit(params)
        }
    }

    override fun onMediaPlayerCreated(player: MediaPlayer) {
        for (observer in mObservers) {
            observer.onMediaPlayerCreated(player)
        }
    }

    override fun onNotifyError(error: Error) {
        for (observer in mObservers) {
            observer.onNotifyError(error)
        }
    }

    override fun onPause() {
        for (observer in mObservers) {
            observer.onPause()
        }
    }

    override fun onPlay(byPlay: Boolean) {
        for (observer in mObservers) {
            observer.onPlay(byPlay)
        }
    }

    override fun onPlayInternalStart(url: String, headers: Map<String, String>?) {
        for (observer in mObservers) {
            observer.onPlayInternalStart(url, headers)
        }
    }

    override fun onPrepareToPlayEnd() {
        for (observer in mObservers) {
            observer.onPrepareToPlayEnd()
        }
    }

    override fun onReadyForDisplay() {
        for (observer in mObservers) {
            observer.onReadyForDisplay()
        }
    }

    override fun onReceivedError(error: Error) {
        for (observer in mObservers) {
            observer.onReceivedError(error)
        }
    }

    override fun onRelease() {
        for (observer in mObservers) {
            observer.onRelease()
        }
    }

    override fun onReleaseMediaPlayer(player: MediaPlayer) {
        for (observer in mObservers) {
            observer.onReleaseMediaPlayer(player)
        }
    }

    override fun onRenderStart() {
        for (observer in mObservers) {
            observer.onRenderStart()
        }
    }

    override fun onReset() {
        for (observer in mObservers) {
            observer.onReset()
        }
    }

    override fun onSeekComplete(success: Boolean) {
        for (observer in mObservers) {
            observer.onSeekComplete(success)
        }
    }

    override fun onShutdownOldSource() {
        for (observer in mObservers) {
            observer.onShutdownOldSource()
        }
    }

    override fun onStop() {
        for (observer in mObservers) {
            observer.onStop()
        }
    }

    override fun onStop1() {
        for (observer in mObservers) {
            observer.onStop1()
        }
    }

    override fun onStop2() {
        for (observer in mObservers) {
            observer.onStop2()
        }
    }

    override fun onStreamChanged(type: Int) {
        for (observer in mObservers) {
            observer.onStreamChanged(type)
        }
    }

    override fun onUpdateLogger() {
        for (observer in mObservers) {
            observer.onUpdateLogger()
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        for (observer in mObservers) {
            observer.onVideoSizeChanged(width, height)
        }
    }

    /**
     * The contains check, which compares with equals, keeps each observer in the list at most
     * once, so registering it twice does not make it receive each callback twice.
     */
    fun register(observer: EngineObserver) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer)
        }
    }

    /**
     * Null is ignored, and removing an observer that was never registered leaves the list as it
     * is.
     */
    fun unregister(observer: EngineObserver?) {
        if (observer == null) {
            return
        }
        mObservers.remove(observer)
    }
}
