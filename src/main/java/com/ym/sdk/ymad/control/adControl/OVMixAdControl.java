/*
 * Defines one variant, OVMix99AdControl, which gives BasePlayAllAdControl CSJ, GDT and KS
 * parameters for every ad type and turns timed ads on. Its parameters match AdControl99 in
 * DyHwMixAdControl, except that full-screen and reward video also carry an OW parameter. Each hook
 * builds a new AdParameter on every call.
 */
package com.ym.sdk.ymad.control.adControl;

import com.xm.cmycontrol.AdParameter;
import com.ym.sdk.ymad.utils.Constants;

final class OVMixAdControl {

    static final class OVMix99AdControl extends BasePlayAllAdControl {
        @Override
        public boolean isShowTimeAd() {
            return true;
        }

        @Override
        protected AdParameter initSplashParameter() {
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_SPLASH_ID)
                    .setGDTAdParameter(Constants.GDT_SPLASH_ID)
                    .setKSAdParameter(Constants.KS_SPLASH_ID)
                    .build();
        }

        @Override
        protected AdParameter initBannerParameter() {
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_BANNER_ID)
                    .setGDTAdParameter(Constants.GDT_BANNER_ID)
                    .setKSAdParameter(Constants.KS_BANNER_ID)
                    .build();
        }

        @Override
        protected AdParameter initNativeParameter() {
            // As in AdControl99, GDT takes the INTER constant for the native slot while CSJ and KS
            // take FEED constants.
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_FEED_ID)
                    .setGDTAdParameter(Constants.GDT_INTER_ID)
                    .setKSAdParameter(Constants.KS_FEED_ID)
                    .build();
        }

        @Override
        protected AdParameter initFullParameter() {
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_FULL_VIDEO_ID)
                    .setGDTAdParameter(Constants.GDT_FULL_VIDEO_ID)
                    .setKSAdParameter(Constants.KS_FULL_VIDEO_ID)
                    .setOWAdParameter(Constants.OW_FULL_VIDEO_ID)
                    .build();
        }

        @Override
        protected AdParameter initRewardParameter() {
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_VIDEO_ID)
                    .setGDTAdParameter(Constants.GDT_VIDEO_ID)
                    .setKSAdParameter(Constants.KS_VIDEO_ID)
                    .setOWAdParameter(Constants.OW_VIDEO_ID)
                    .build();
        }
    }
}
