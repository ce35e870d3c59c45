// Stand-in for playerbase's PlayerConfig: the registered decoder plans and which one is used.
package com.kk.taurus.playerbase.config;

import android.util.SparseArray;

import com.kk.taurus.playerbase.entity.DecoderPlan;

public class PlayerConfig {
    private static final SparseArray<DecoderPlan> sPlans = new SparseArray<>();
    private static int sDefaultPlanId;

    public static void addDecoderPlan(DecoderPlan plan) {
        sPlans.put(plan.getIdNumber(), plan);
    }

    public static void setDefaultPlanId(int planId) {
        sDefaultPlanId = planId;
    }

    public static DecoderPlan getDefaultPlan() {
        return sPlans.get(sDefaultPlanId);
    }

    /**
     * Does nothing here, whereas playerbase switches its default network change event producer on
     * or off.
     */
    public static void setUseDefaultNetworkEventProducer(boolean use) {
    }
}
