/*
 * A Runnable that, when run, calls onGroupReady on each callback registered on its group, in the
 * callbacks' iteration order, passing the group itself.
 */
package com.bytedance.forest.model;

import java.util.Iterator;

public final class ResourceGroupNotifier implements Runnable {
    public final ResourceGroup group;
    
    @Override
    public final void run() {
        ResourceGroup resourceGroup = this.group;
        Iterator<ResourceGroupCallback> it = resourceGroup.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onGroupReady(resourceGroup);
        }
    }
    
    public ResourceGroupNotifier(ResourceGroup resourceGroup) {
        this.group = resourceGroup;
    }
}
