/*
 * Tracks whether playback should use Wi-Fi or cellular, as one shared state machine. The state
 * moves through WIFI, READY_SWITCH_TO_CELL, CELL, READY_SWITCH_TO_WIFI and UNKNOWN. Every
 * transition raises an operation index, stores the new state, tells the registered observers and,
 * in most cases, reports an event code to the strategy center. The two apply methods enter a
 * "ready" state and post a 30-second timeout. The timeout falls back to the other network only if
 * no later operation has raised the index in the meantime.
 */
package com.ss.ttvideoengine.strategrycenter;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import threading.AppExecutors;

public class MultiNetworkSelector {
    private static final String TAG_NETWORK_SELECT = "[NetStrategy]";

    /**
     * Holds a State value as an int and starts at UNKNOWN (-1), so observers and callers compare
     * raw ints rather than enums.
     */
    private int mStatus = State.UNKNOWN.getValue();
    /**
     * Counts state-changing operations. A pending timeout remembers the count it was posted with,
     * so any newer operation makes that timeout a no-op.
     */
    private int mOperateIndex = 0;
    /**
     * Set once on the first start and never cleared, not even by stop, so alwayUpCellular runs at
     * most once for this instance.
     */
    private boolean mEverUpCellular = false;
    private List<Observer> mObservers = new CopyOnWriteArrayList<>();

    public enum State {
        UNKNOWN(-1),
        WIFI(0),
        READY_SWITCH_TO_CELL(1),
        CELL(2),
        READY_SWITCH_TO_WIFI(3);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SOURCE {
        MELVEREN,  //网络请求组建回调
        PLAYER; //播放器回调

        private SOURCE() {
            // Value equals the ordinal: MELVEREN is 0 and PLAYER is 1.
            this.value = ordinal();
        }

        private final int value;

        public int getValue() {
            return value;
        }
    }

    public interface Observer {
        void onStateChanged(int source, int previous, int current);
    }

    /**
     * The nested holder class is loaded on the first getInstance call, which creates the single
     * instance lazily.
     */
    public static class MultiNetworkSelectorHolder {
        public static final MultiNetworkSelector INSTANCE = new MultiNetworkSelector();

        private MultiNetworkSelectorHolder() {
        }
    }

    public static MultiNetworkSelector getInstance() {
        return MultiNetworkSelectorHolder.INSTANCE;
    }

    public void start() {
        addOperateIndex();
        int previousState = mStatus;
        mStatus = State.WIFI.getValue();
        // Only the first start queues alwayUpCellular. Later start calls after a stop skip it.
        if (!mEverUpCellular) {
            mEverUpCellular = true;
            AppExecutors.getModelStageUIState.execute(() -> TTVideoEngine.alwayUpCellular());
        }
        // Reports event code 11000 to the strategy center through g with argument 0. The stop and
        // switch methods send 11001, 11003 and 11002 the same way.
        StrategyHelper.helper().getCenter().g(11000, 0);

        // Observers always get SOURCE.PLAYER (1) as the source, whatever caused the change.
        getInstance().notifyAllObservers(previousState, mStatus);
        TTVideoEngineLog.d(TAG_NETWORK_SELECT, "MultiNetworkSelector start");
    }

    public void stop() {
        addOperateIndex();
        int previousState = mStatus;

        mStatus = State.UNKNOWN.getValue();
        StrategyHelper.helper().getCenter().g(11001, 0);
        getInstance().notifyAllObservers(previousState, mStatus);
        TTVideoEngineLog.d(TAG_NETWORK_SELECT, "MultiNetworkSelector stop");
    }

    public synchronized int getOperateIndex() {
        return mOperateIndex;
    }

    /**
     * Uses pre-increment, so the first operation returns 1 and each call returns the new count.
     */
    public synchronized int addOperateIndex() {
        return ++mOperateIndex;
    }

    public void addObserver(Observer observer) {
        mObservers.add(observer);
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    private void notifyAllObservers(int previousState, int currentState) {
        // CopyOnWriteArrayList iterates over a snapshot, so an observer may add or remove
        // observers inside its callback without breaking this loop.
        for (Observer observer : mObservers) {
            observer.onStateChanged(SOURCE.PLAYER.getValue(), previousState, currentState);
        }
    }

    public int getCurrentState() {
        return mStatus;
    }

    public synchronized void switchToWifi() {
        addOperateIndex();

        int previousState = mStatus;
        mStatus = State.WIFI.getValue();

        StrategyHelper.helper().getCenter().g(11003, 0);

        getInstance().notifyAllObservers(previousState, mStatus);
        TTVideoEngineLog.d(TAG_NETWORK_SELECT, "switch to wifi");
    }

    /**
     * Enters READY_SWITCH_TO_CELL and does not notify the strategy center. Only the timeout, or a
     * later switchToCelluar call, completes the transition.
     */
    public static void applyToCellular() {
        //每次操作都更新op_index
        int opIndex = getInstance().addOperateIndex();

        //每次操作都记录上一次状态
        int previousState = getInstance().mStatus;
        getInstance().mStatus = State.READY_SWITCH_TO_CELL.getValue();
        getInstance().notifyAllObservers(previousState, getInstance().mStatus);

        //启动超时任务
        TTVideoEngineLog.d(TAG_NETWORK_SELECT, String.format("apply to cellular, start a delay timeout task, operateIndex:[%d].", opIndex));
        // Captures this operation's index, for example 5, so the timeout can tell whether anything
        // else ran after it.
        Runnable r = () -> getInstance().applyToCellularTimeOut(opIndex);
        // Runs the check after 30 * 1000 = 30000 ms on the main handler.
        AppExecutors.mainHandler.postDelayed(r, 30 * 1000);
    }

    public synchronized void switchToCelluar() {
        addOperateIndex();
        int previousState = mStatus;

        mStatus = State.CELL.getValue();
        getInstance().notifyAllObservers(previousState, mStatus);

        StrategyHelper.helper().getCenter().g(11002, 0);
        TTVideoEngineLog.d(TAG_NETWORK_SELECT, "switch to cellular");
    }

    /**
     * Example: applyToCellular posted with opIndex 5. If switchToCelluar runs first, the index
     * becomes 6, so 6 != 5 and nothing happens. If nothing ran, the index is still 5 and the state
     * falls back to WIFI.
     */
    private synchronized void applyToCellularTimeOut(int opIndex) {
        int index = getOperateIndex();
        TTVideoEngineLog.d(TAG_NETWORK_SELECT, String.format("applyToCellularTimeOut operateIndex:[%d], index:[%d].", opIndex, index));

        //发生超时
        if (index == opIndex) {
            // switchToWifi raises the index again, which also cancels the effect of any other
            // timeout still pending with the old value.
            switchToWifi();
        }
    }

    public static void applyToWifi() {
        int opIndex = getInstance().addOperateIndex();

        int previousState = getInstance().mStatus;
        getInstance().mStatus = State.READY_SWITCH_TO_WIFI.getValue();
        getInstance().notifyAllObservers(previousState, getInstance().mStatus);

        TTVideoEngineLog.d(TAG_NETWORK_SELECT, String.format("apply to wifi, start a delay timeout task, operateIndex:[%d].", opIndex));
        Runnable r = () -> getInstance().applyToWifiTimeOut(opIndex);
        AppExecutors.mainHandler.postDelayed(r, 30 * 1000);
    }

    private synchronized void applyToWifiTimeOut(int opIndex) {
        int index = getOperateIndex();
        TTVideoEngineLog.d(TAG_NETWORK_SELECT, String.format("applyToWifiTimeOut operateIndex:[%d], index:[%d].", opIndex, index));

        //发生超时
        if (index == opIndex) {
            // This is the mirror of the cellular timeout: an unanswered Wi-Fi request reverts to
            // CELL.
            switchToCelluar();
        }
    }

    /**
     * Packs the four arguments into a JSON object under the keys source, previous, current and
     * extra, then sends it to the strategy center's k with code 11004.
     */
    public void onMessage(int opIndex, int opStatus, int status, JSONObject extra) {
        JSONObject message = new JSONObject();

        try {
            message.put("source", opIndex);
            message.put("previous", opStatus);
            message.put("current", status);
            message.put("extra", extra);
        } catch (JSONException e) {
            // The message is still sent after a failure, holding only the keys that were added
            // before the exception.
            TTVideoEngineLog.i(TAG_NETWORK_SELECT, "MultiNetworkSelector message json make fail.");
        }

        StrategyHelper.helper().getCenter().k(11004, message);
    }

}
