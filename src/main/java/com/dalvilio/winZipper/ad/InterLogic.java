/*
 * Paces interstitials with a static call counter. canShow returns true on call 2 and on every 4th
 * call, so calls 2, 4, 8 and 12 pass. canShowLikely always returns true and advances the same
 * counter.
 */
package com.dalvilio.winZipper.ad;

public class InterLogic {
    private static int currentStep = 0;

    public static final int STEP = 4;
    public static final int STEP_LIKELY = 2;

    public static boolean canShow() {
        currentStep++;
        boolean canShow = (currentStep != 0 && currentStep % STEP == 0) || currentStep == STEP_LIKELY;
        return canShow && canPreload();
    }

    public static boolean canShowLikely() {
        currentStep++;
        return true;
    }

    public static boolean canPreload() {
        return true;
    }
}
