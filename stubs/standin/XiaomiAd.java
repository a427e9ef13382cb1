/*
 * Stand-in for the Xiaomi ad SDK: just what the xm ad sources call. It loads an ad for any
 * non-empty position ID and shows a plain AdBox; no real ad is fetched or shown.
 */
package standin;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * One ad of one type. A splash or reward video plays for PLAY_MILLIS on the main looper and then
 * closes by itself, the reward video granting its reward first; a banner or native ad stays until
 * it is removed or its close is clicked.
 */
public class XiaomiAd {
    public static final int BANNER = 0;
    public static final int NATIVE = 1;
    public static final int REWARD_VIDEO = 2;
    public static final int SPLASH = 3;
    public static final long PLAY_MILLIS = 3000;
    private static final String[] WORDS = {"Xiaomi banner ad", "Xiaomi native ad", "Xiaomi reward video", "Xiaomi splash ad"};
    private static final int[] COLORS = {0xFF1565C0, 0xFF2E7D32, 0xFF6A1B9A, 0xFFE65100};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int type;
    private final Listener listener;
    private String positionId;

    public interface Listener extends AdBox.Events {
        void onLoaded();

        void onFailed(int code, String msg);

        void onRewarded();
    }

    public XiaomiAd(int type, Listener listener) {
        this.type = type;
        this.listener = listener;
    }

    /** Answers onLoaded, or onFailed for an empty position ID, on the main looper. */
    public void load(String positionId) {
        this.positionId = positionId;
        handler.post(() -> {
            if (positionId == null || positionId.isEmpty()) {
                listener.onFailed(-1, "empty position id");
            } else {
                listener.onLoaded();
            }
        });
    }

    public void show(ViewGroup container) {
        boolean plays = type == REWARD_VIDEO || type == SPLASH;
        AdBox box = new AdBox(container.getContext(), WORDS[type] + " " + positionId, COLORS[type], !plays, listener);
        container.addView(box, ViewGroup.LayoutParams.MATCH_PARENT,
                plays ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (plays) {
            handler.postDelayed(() -> {
                if (type == REWARD_VIDEO) {
                    listener.onRewarded();
                }
                box.close();
            }, PLAY_MILLIS);
        }
    }
}
