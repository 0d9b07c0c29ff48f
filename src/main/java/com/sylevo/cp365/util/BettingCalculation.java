package com.sylevo.cp365.util;

import javax.inject.Inject;

/**
 * Built by BettingCalculation_Factory; it has no members the app calls.
 */
public class BettingCalculation {
    @Inject
    public BettingCalculation() {
    }
}
