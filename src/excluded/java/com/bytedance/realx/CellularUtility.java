/*
 * Requests a cellular, internet-capable network from the Android connectivity service, reports its
 * availability, loss, unavailability and blocked status to native code through a stored callback
 * handle, and binds native sockets to it. Native code calls create, then init with a handle, then
 * bindSocketToNetwork as needed, and unInit to stop. System callbacks and native calls share
 * network, ifName, callback and shouldEmitAvailable under requestsLock. Availability is reported
 * in two steps: onAvailable records the network and sets a flag, and the report goes out on the
 * next link-properties change for that network, once its interface name is known.
 */
package com.bytedance.realx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bytedance.realx.base.CalledByNative;
import com.bytedance.realx.base.RXLogging;

import java.util.concurrent.locks.ReentrantLock;

import org.webrtc.ContextUtils;

public class CellularUtility extends ConnectivityManager.NetworkCallback {
    public ConnectivityManager connectivityManager;
    public Network network;
    public String ifName;
    /**
     * Set when a network is first recorded and cleared once availability has been sent to native
     * code with the interface name.
     */
    public Boolean shouldEmitAvailable = false;
    /**
     * Opaque native handle passed back with every notification; while it is zero, no notification
     * is sent.
     */
    public long callback = 0;
    public ReentrantLock requestsLock = new ReentrantLock();
    public Boolean inited = false;

    @CalledByNative
    public static CellularUtility create() {
        // Below API level 26 (Android O) this returns null, so native callers must handle a
        // missing instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RXLogging.w("CellularUtility", "cellular_utility create");
            return new CellularUtility();
        }
        return null;
    }

    @CalledByNative
    public void init(long callback) {
        if (!inited) {
            try {
                RXLogging.w("CellularUtility", "cellular_utility init");
                requestsLock.lock();
                this.callback = callback;
                connectivityManager = (ConnectivityManager) ContextUtils.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
                // The lock is held while the handle and manager are set, because system callbacks
                // can arrive on another thread as soon as the request is registered.
                connectivityManager.requestNetwork(networkRequest, this);
                inited = true;
                requestsLock.unlock();
                RXLogging.w("CellularUtility", "cellular_utility init, connectivity manager: " + connectivityManager.toString() + ", network request: " + networkRequest.toString());
            } catch (Exception e) {
                // Release the lock if the failure happened while it was held
                if (requestsLock.isHeldByCurrentThread()) {
                    requestsLock.unlock();
                }
                RXLogging.w("CellularUtility", "cellular_utility init exception: " + e.toString());
            }
        }
    }

    @CalledByNative
    public void unInit() {
        if (inited) {
            requestsLock.lock();
            connectivityManager.unregisterNetworkCallback(this);
            connectivityManager = null;
            network = null;
            // Clearing the handle under the lock means any callback still in flight sends nothing
            // to native code.
            callback = 0;
            inited = false;
            requestsLock.unlock();
            RXLogging.w("CellularUtility", "cellular_utility uninit");
        }
    }

    @Override
    public void onAvailable(Network network) {
        RXLogging.w("CellularUtility", "cellular_utility on available, network: " + network.toString());
        requestsLock.lock();
        // Only one network is tracked; a further onAvailable is ignored until onLost clears the
        // current one.
        if (this.network == null) {
            this.network = network;
            shouldEmitAvailable = true;
        }
        requestsLock.unlock();
    }

    @Override
    public void onLost(Network network) {
        RXLogging.w("CellularUtility", "cellular_utility on lost, network: " + network.toString());
        requestsLock.lock();
        // Losses of other networks are ignored. ifName is not cleared here, so the last interface
        // name is what native code receives.
        if (network.equals(this.network)) {
            this.network = null;
            if (callback != 0) {
                NativeCellularFunctions.nativeOnNetworkLost(ifName, callback);
            }
        }
        requestsLock.unlock();
    }

    @Override
    public void onUnavailable() {
        RXLogging.w("CellularUtility", "cellular_utility on unavailable");
        requestsLock.lock();
        if (callback != 0) {
            NativeCellularFunctions.nativeOnNetworkUnavailable(callback);
        }
        requestsLock.unlock();
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        RXLogging.w("CellularUtility", "cellular_utility on network block status changed, network: " + network.toString() + ", blocked: " + blocked);
        requestsLock.lock();
        // Blocked-status changes are forwarded only for the tracked network.
        if (network.equals(this.network)) {
            if (callback != 0) {
                NativeCellularFunctions.nativeOnBlockedStatusChanged(ifName, blocked, callback);
            }
        }
        requestsLock.unlock();
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        RXLogging.w("CellularUtility", "cellular_utility on capabilities changed, network: " + network.toString() + ", capabilities: " + networkCapabilities.toString());
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        RXLogging.w("CellularUtility", "cellular_utility on link properties changed, network: " + network.toString() + ", capabilities: " + linkProperties.toString());
        requestsLock.lock();
        if (network.equals(this.network)) {
            ifName = linkProperties.getInterfaceName();
            // Example: onAvailable(A) stores A and sets the flag; the first
            // onLinkPropertiesChanged(A) sends availability with A's interface name and clears the
            // flag; later link changes for A only refresh ifName.
            if (callback != 0 && shouldEmitAvailable) {
                NativeCellularFunctions.nativeOnNetworkAvailable(ifName, callback);
                shouldEmitAvailable = false;
                RXLogging.w("CellularUtility", "cellular_utility call native on network available, name: " + ifName);
            }
        }
        requestsLock.unlock();
    }

    @CalledByNative
    public int bindSocketToNetwork(int fd) {
        requestsLock.lock();
        // Result is 0 when binding succeeds and -1 when no network is held or binding throws.
        int retCode = -1;
        if (network != null) {
            RXLogging.w("CellularUtility", "cellular_utility bind socket to network, fd: " + fd);
            // fromFd works on a duplicate of the caller's descriptor, so closing it here leaves
            // the native fd open while the binding applies to the same socket.
            try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.fromFd(fd)) {
                network.bindSocket(fileDescriptor.getFileDescriptor());
                retCode = 0;
            } catch (Exception e) {
                RXLogging.w("CellularUtility", "cellular_utility bind socket to network exception: " + e.toString());
                e.printStackTrace();
            }
        }
        requestsLock.unlock();
        return retCode;
    }
}
