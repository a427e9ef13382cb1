package com.xm.cmycontrol.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.cmycontrol.R;

public class AppUtils {

    /**
     * Puts a native ad view on the activity's content with the given margins.
     */
    public static View newNativeView(Activity activity, int left, int top, int right, int bottom) {
        // With no parent, the layout root's own params are dropped and the ones below apply.
        View view = LayoutInflater.from(activity).inflate(R.layout.native_ad_layout, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        // Each call adds another view on the content, so callers keep the result and add it once.
        activity.addContentView(view, params);
        return view;
    }

    /**
     * Puts a banner view on the activity's content, at the top or the bottom, and returns the
     * container that the banner goes in.
     */
    public static ViewGroup newBannerView(Activity activity, boolean top) {
        View view = LayoutInflater.from(activity).inflate(R.layout.banner_layout, null);
        // The gravity puts the view at the top or the bottom of the content frame.
        activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM));
        // The inner container is returned, not the inflated root.
        return view.findViewById(R.id.banner_container);
    }
}
