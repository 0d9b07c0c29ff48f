/*
 * Dagger factory that builds a new BettingCalculation on every get call, handed out through one
 * shared instance from create.
 */
package com.sylevo.cp365.util;

import dagger.internal.Factory;

public final class BettingCalculation_Factory implements Factory<BettingCalculation> {
    private static final BettingCalculation_Factory INSTANCE = new BettingCalculation_Factory();

    @Override
    public BettingCalculation get() {
        return new BettingCalculation();
    }

    public static BettingCalculation_Factory create() {
        return INSTANCE;
    }
}
