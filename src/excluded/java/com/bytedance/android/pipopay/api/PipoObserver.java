/*
 * Declares callbacks for payment events. Every callback except onPayTimeOutCallback takes an e_2
 * state first. After the state comes a g_2 subscription list, an f_2 product list or a c order.
 * onQueryRewardsCallback puts a boolean between the state and its product list.
 */
package com.bytedance.android.pipopay.api;

import h.d.d.d.c.c;
import h.d.d.d.c.e_2;
import h.d.d.d.c.f_2;
import h.d.d.d.c.g_2;

import java.util.List;

public interface PipoObserver
{
    void onInitCallback(final e_2 state);
    
    void onQuerySubscriptionCallback(final e_2 state, final List<g_2> subscriptions);
    
    void onQueryCallback(final e_2 state, final List<f_2> products);
    
    void onPayCallback(final e_2 state, final c order);
    
    void onPayTimeOutCallback(final c order);
    
    void onQueryRewardsCallback(final e_2 state, final boolean hasRewards, final List<f_2> products);
    
    void onRewardsPayCallback(final e_2 state, final c order);
    
    void onExtraPayCallback(final e_2 state, final c order);
}
