/*
 * Keys on variantName + "_" + ydk; for example, "oppo" and "103" give "oppo_103" and so
 * OPPO103AdControl.
 */
package com.ym.sdk.ymad.control.adControl;

/**
 * Picks the control for the channel (Constants.variantName) and the ad mode (YMSDK.ydk).
 */
public final class AdControlFactory {

    public static AdControl create(String variantName, String ydk) {
        // Both parts must match exactly, so a case or spacing difference in either one misses
        // every named control.
        switch (variantName + "_" + ydk) {
            case "xiaomi_99":
                return new XiaomiAdControl.Xiaomi99AdControl();
            case "xiaomi_404":
                return new XiaomiAdControl.Xiaomi404AdControl();
            case "vivo_99":
                return new VIVOAdControl.VIVO99AdControl();
            case "vivo_103":
                return new VIVOAdControl.VIVO103AdControl();
            case "vivo_404":
                return new VIVOAdControl.VIVO404Control();
            case "oppo_99":
                return new OPPOAdControl.OPPO99AdControl();
            case "oppo_103":
                return new OPPOAdControl.OPPO103AdControl();
            case "oppo_404":
                return new OPPOAdControl.OPPO404Control();
            case "dyhw_99":
                return new DyHwMixAdControl.AdControl99();
            case "dyhw_103":
                return new DyHwMixAdControl.AdControl103();
            case "dyhw_404":
                return new DyHwMixAdControl.AdControl404();
            case "ovmix_99":
                return new OVMixAdControl.OVMix99AdControl();
            // Any other pair, such as "xiaomi_103" or an empty ydk giving "xiaomi_", falls to
            // LocalAdControl, so a control is always returned.
            default:
                return new XiaomiAdControl.LocalAdControl();
        }
    }
}
