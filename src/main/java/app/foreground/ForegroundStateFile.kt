/*
 * Keeps the foreground state in a 13-byte memory-mapped file shared by the app's processes,
 * holding the pid of the last writer, a foreground flag and an elapsedRealtime stamp. Writes and
 * reads take the in-process lock and then an exclusive file lock. A foreground write always takes
 * over the record, while a background write does so only when this process owns it or its owner
 * has died. getState consults the file only while this process and the system both say it is in
 * the background.
 */
package app.foreground

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import android.os.SystemClock
import process.ProcessAliveChecker
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object ForegroundStateFile {

    /**
     * Adding this offset to an elapsedRealtime value gives an approximate wall-clock time in ms,
     * measured when the object is initialized.
     */
    val wallClockOffset: Long
    val lock = Any()
    var application: Application? = null
    var channel: FileChannel? = null
    /**
     * Reset by every writeState, so it holds the time of the last state change rather than of
     * startup.
     */
    var elapsedRealtimeAtStart: Long = SystemClock.elapsedRealtime()
    var mappedBuffer: MappedByteBuffer? = null

    var foreground = true

    init {
        wallClockOffset =
            System.currentTimeMillis() - elapsedRealtimeAtStart
    }

    /**
     * Needs application to be set first, and returns false when it is not or when opening or
     * mapping throws. Mapping 13 bytes in read-write mode grows a new or shorter file to that
     * size.
     */
    fun openStateFile(): Boolean {
        val application = application
        if (application != null) {
            return try {
                val stateFile = RandomAccessFile(File(application.filesDir, "foreground.status"), "rw")
                channel = stateFile.channel
                // pid(4) + 前后台标记(1) + 时间(8)
                mappedBuffer =
                    stateFile.channel.map(FileChannel.MapMode.READ_WRITE, 0, 13)
                true
            } catch (ignored: Throwable) {
                false
            }
        }
        return false
    }

    fun writeState(newForeground: Boolean) {
        foreground = newForeground
        // The in-memory flag and timestamp change first, so they stay current even when the file
        // cannot be written; any failure below is swallowed.
        elapsedRealtimeAtStart = SystemClock.elapsedRealtime()
        val mappedBuffer = mappedBuffer
        if (mappedBuffer != null && channel != null) {
            val selfPid: Int = Process.myPid()
            try {
                synchronized(lock) {
                    // A closed channel is reopened once; if that fails, the call returns without
                    // touching the file.
                    if (!channel!!.isOpen && !openStateFile()) {
                        return
                    }
                    // Blocks until no other process holds the lock on this file.
                    val fileLock = channel!!.lock() // 锁文件, 避免多进程并发问题
                    run write@{
                        if (newForeground) { // 覆盖 pid 和前后台状态
                            (mappedBuffer as Buffer).position(0)
                            mappedBuffer.putInt(selfPid)
                            mappedBuffer.put(1.toByte())
                        } else { // 只在当前pid和文件pid对应或者文件pid进程不存在的情况下, 写入后台状态
                            (mappedBuffer as Buffer).position(0)
                            val filePid = mappedBuffer.getInt()
                            if (selfPid != filePid && ProcessAliveChecker.isAlive(
                                    filePid
                                )
                            ) {
                                return@write  // 另一个进程存活, 不对状态进行修改.
                            }
                            (mappedBuffer as Buffer).position(0)
                            mappedBuffer.putInt(selfPid)
                            mappedBuffer.put(0.toByte())
                        }
                        // Both branches leave the position at 5, so the stamp fills bytes 5 to 12.
                        // When another live process owns the record, nothing is written at all.
                        mappedBuffer.putLong(elapsedRealtimeAtStart)
                    }
                    fileLock.release()
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    fun getState(): ForegroundState {
        // Returns foreground with this pid unless the file is mapped, this process last recorded
        // background, and the system importance is above 100. A failed read falls back to this
        // process's pid and in-memory values.
        if (application != null && mappedBuffer != null && !foreground) {
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance > 100) {
                var state: ForegroundState
                try {
                    state = readState()
                } catch (ignored: Throwable) {
                    return ForegroundState(Process.myPid(), elapsedRealtimeAtStart, foreground)
                }
                // 文件记录的进程已不存在时, 改写为后台状态
                if (!ProcessAliveChecker.isAlive(state.pid)) {
                    // A dead owner leaves a stale record, so this process claims it as background
                    // with a new stamp. The returned state still keeps the old pid and time, with
                    // foreground false.
                    writeState(false)
                    state = ForegroundState(state.pid, state.time, false)
                }
                return state
            }
        }
        return ForegroundState(Process.myPid(), elapsedRealtimeAtStart, true)
    }

    @Throws(IOException::class)
    fun readState(): ForegroundState {
        // Falls back to this process's pid, last change time and in-memory flag when the file is
        // not mapped or cannot be reopened. A flag byte of 1 reads as foreground and any other
        // value as background.
        if (channel != null && mappedBuffer != null) {
            synchronized(lock) {
                val buffer = mappedBuffer!!
                if (!channel!!.isOpen && !openStateFile()) {
                    return ForegroundState(Process.myPid(), elapsedRealtimeAtStart, foreground)
                }
                val fileLock = channel!!.lock()
                (buffer as Buffer).position(0)
                val pid = buffer.getInt()
                val flag = buffer.get()
                val time = buffer.getLong()
                fileLock.release()
                return ForegroundState(pid, time, flag.toInt() == 1)
            }
        }
        return ForegroundState(Process.myPid(), elapsedRealtimeAtStart, foreground)
    }

    /**
     * Equality covers pid, time and foreground. hashCode combines them as (pid*31 + flag)*31 +
     * time.hashCode(), so pid 10, foreground, time 5 gives 311*31 + 5 = 9646.
     */
    class ForegroundState(val pid: Int, val time: Long, val foreground: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ForegroundState) {
                return false
            }
            if (pid != other.pid) {
                return false
            }
            if (foreground != other.foreground) {
                return false
            }
            return time == other.time
        }

        override fun hashCode(): Int {
            val result = pid.hashCode() * 31
            return (result + (if (foreground) 1 else 0)) * 31 + time.hashCode()
        }

        override fun toString(): String {
            return "ForegroundState(pid=$pid, foreground=$foreground, time=$time)"
        }
    }
}
