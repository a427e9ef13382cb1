/*
 * Adapts the ks plugin feed ad to the INativeAd contract. init stores the activity, the lifecycle
 * callback and the position id; loadAd requests a feed ad through the shared KSInit frontend; and
 * onNotify turns plugin events into AdLifecycle calls. A successful data event fills mKsNative,
 * which showAd then renders into the caller's container, so showAd works only after onAdReady.
 * Each failure path reports onAdFailed with this instance as the source.
 */
package com.xm.newcmysdk.ad.ks;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd;
import com.xm.newcmysdk.init.KSInit;
import com.xm.smallprograminterface.Log;
import com.xs.plugin.sdk.Constant;
import com.xs.plugin.sdk.Listener;
import com.xs.plugin.sdk.Media;
import com.xs.plugin.sdk.Options;

import java.util.List;

public class KSNative implements INativeAd, Listener {
    private Activity mActivity;
    private AdLifecycle adLifecycle;
    private Media mKsNative;
    /**
     * Starts empty and must hold a decimal number by load time, because loadNativeAd parses it as
     * a long.
     */
    private String posId = "";
    private static final String TAG = "CMY_KS_Native";
    private ViewGroup adContainer;


    @Override
    public void init(Activity mActivity, AdLifecycle adLifecycle, String posId) {
        Log.d(TAG,"ks native init, id = "+posId);

        this.mActivity = mActivity;
        this.adLifecycle = adLifecycle;
        this.posId = posId;
    }

    @Override
    public void loadAd() {
        if (KSInit.checkIsInitPlugin()) {
            // Drops the previous ad, so a showAd call made before the new request answers reports
            // failure rather than rendering stale data.
            mKsNative = null;
            loadNativeAd();
        } else {
            Log.e(TAG, "快手驱动为空");
            adLifecycle.onAdFailed(this, "null", "快手驱动为空");
        }
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        if (mKsNative != null) {
            this.adContainer = adContainer;
            Options viewOptions = new Options();
            // The white backing lasts while the ad is shown; EVT_AD_CLOSED resets it to
            // transparent.
            adContainer.setBackgroundColor(Color.WHITE);
            adContainer.addView((View) mKsNative.getView(mActivity, viewOptions, this));
        } else {
            adLifecycle.onAdFailed(this, "null", "广告视图为空");
        }
    }

    private void loadNativeAd() {
        Log.e("native", "native load ks , id is : " + posId);

        Options feedOptions = new Options(Options.KIND_FEED)
                .setLong("posId", Long.parseLong(posId));
        KSInit.getFrontend().request(mActivity, feedOptions, this);
    }

    @Override
    public void onNotify(int evt, String code, String msg, List<Object> datas) {
        KSInit.logEvent(TAG, evt, code, msg, datas);
        switch (evt) {
            case Constant.EVT_AD_DATA_READY:
                // Only the first element of datas becomes the ad; a null or empty list is reported
                // as a failure.
                if (datas != null && datas.size() > 0) {
                    mKsNative = Media.create(datas.get(0));
                    Log.e(TAG, "信息流广告获取成功！");
                    adLifecycle.onAdReady(this);
                } else {
                    Log.e(TAG, "信息流广告获取失败！");
                    adLifecycle.onAdFailed(this, "null", "ks_plugin fullScreen 广告数据为空");
                }
                break;
            // Request and load errors share one path and forward the plugin's own code and
            // message.
            case Constant.EVT_AD_REQUEST_ERROR:
            case Constant.EVT_AD_LOAD_ERROR:
                Log.e(TAG, "信息流广告获取错误！");
                adLifecycle.onAdFailed(this, code, msg);
                break;
            case Constant.EVT_AD_SHOWN:
                Log.e(TAG, "信息流广告开始播放！");
                adLifecycle.onAdShow(this);
                break;
            case Constant.EVT_AD_CLICKED:
                Log.e(TAG, "信息流广告被点击！");
                adLifecycle.onAdClick(this);
                break;
            case Constant.EVT_AD_CLOSED:
                Log.e(TAG, "信息流广告关闭！");
                adContainer.setBackgroundColor(Color.TRANSPARENT);
                adLifecycle.onAdClose(this);
                break;
        }
    }

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public String getADSourceName() {
        return "ks";
    }
}
