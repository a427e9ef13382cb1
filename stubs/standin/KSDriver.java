/*
 * Stand-in for the Kuaishou ad driver, the plug-in that com.xs.plugin.sdk.Manager loads (listed
 * in META-INF/services). It answers each feed request with one plain AdBox; no real ad is fetched.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xs.plugin.sdk.Constant;
import com.xs.plugin.sdk.Frontend;
import com.xs.plugin.sdk.Listener;
import com.xs.plugin.sdk.Media;
import com.xs.plugin.sdk.Options;

import java.util.Collections;

public class KSDriver implements Frontend {
    private String appId;

    @Override
    public void initialize(Context context, Options options, Listener listener) {
        appId = options.getString("appId");
        if (TextUtils.isEmpty(appId)) {
            listener.onNotify(Constant.EVT_INIT_FAILED, "-1", "no appId", null);
        } else {
            listener.onNotify(Constant.EVT_INIT_SUCCESS, "0", "appId " + appId, null);
        }
    }

    /** Answers ad data with one feed ad for the posId, or a request error. */
    @Override
    public void request(Activity activity, Options options, Listener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onNotify(Constant.EVT_AD_REQUEST_ERROR, "-1", "driver not initialized", null);
            return;
        }
        if (options.getKind() != Options.KIND_FEED) {
            listener.onNotify(Constant.EVT_AD_REQUEST_ERROR, "-2", "only feed ads are served", null);
            return;
        }
        String word = "Kuaishou ad " + options.getLong("posId");
        Media ad = (viewActivity, viewOptions, viewListener) -> new AdBox(viewActivity, word, 0xFFC62828, true,
                new AdBox.Events() {
                    @Override
                    public void onShown() {
                        viewListener.onNotify(Constant.EVT_AD_SHOWN, "0", "shown", null);
                    }

                    @Override
                    public void onClicked() {
                        viewListener.onNotify(Constant.EVT_AD_CLICKED, "0", "clicked", null);
                    }

                    @Override
                    public void onClosed() {
                        viewListener.onNotify(Constant.EVT_AD_CLOSED, "0", "closed", null);
                    }
                });
        listener.onNotify(Constant.EVT_AD_DATA_READY, "0", "ok", Collections.singletonList(ad));
    }
}
