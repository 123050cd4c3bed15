/*
 * Holds one push adapter's id, label, class name and checker, and acts as its own lazy value:
 * create reflectively builds the adapter and returns this entry. Availability is asked of the
 * checker once and then cached.
 */
package app.push;

import com.bytedance.common.utility.l_2;

import lazy.LazyHolder;

import logging.Logger;

import push.availability.PushChecker;

public final class PushAdapterEntry extends LazyHolder<PushAdapterInfo> implements PushAdapterInfo {
    public final PushChecker checker;
    public final String name;
    public final String className;
    public final int pushId;
    public PushChannel channel;
    public boolean available;
    public boolean availabilityChecked;

    public PushAdapterEntry(int pushId, String className, String name, PushChecker checker) {
        this.pushId = pushId;
        this.className = className;
        this.name = name;
        this.checker = checker;
    }

    @Override
    public final String getClassName() {
        return this.className;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isAvailable() {
        if (!this.availabilityChecked) {
            // The channel passed may still be null if create has not run or has failed; later
            // calls reuse this result even after the channel changes.
            this.available = this.checker.isAvailable(this.channel, this.pushId);
            this.availabilityChecked = true;
        }

        PushChannel channel = this.channel;
        if (channel != null) {
            channel.getClass().toString();
        }
        Logger.log();
        Logger.log();
        return this.available;
    }

    @Override
    public final PushChannel getPushChannel() {
        return this.channel;
    }

    // Instantiates the adapter class by name
    @Override
    public final PushAdapterEntry create() {
        if (!l_2.d(this.className)) {
            try {
                // Objects that do not implement PushChannel are discarded and channel stays as it
                // was; any Throwable from loading is caught, and the entry is still returned.
                Object newChannel = Class.forName(this.className).newInstance();
                if (newChannel instanceof PushChannel) {
                    this.channel = (PushChannel) newChannel;
                }

                Logger.log();
            } catch (Throwable t) {
                t.toString();
                Logger.log();
            }
        }

        return this;
    }
}
