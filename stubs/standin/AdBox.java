/*
 * Stand-in: the plain ad view of the stand-in ad SDKs (KSDriver, XiaomiAd). No real ad is shown.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A box of one colour with a readable word: it is shown once it is on screen, clicked through its
 * word, and closed through its close word (where it has one) or close().
 */
public class AdBox extends LinearLayout {
    private final Events events;

    public interface Events {
        void onShown();

        void onClicked();

        void onClosed();
    }

    public AdBox(Context context, String word, int color, boolean closable, Events events) {
        super(context);
        this.events = events;
        setBackgroundColor(color);
        addView(label(word), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        getChildAt(0).setOnClickListener(v -> events.onClicked());
        if (closable) {
            addView(label("Close"));
            getChildAt(1).setOnClickListener(v -> close());
        }
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                events.onShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void close() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        events.onClosed();
    }

    private TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTextSize(18);
        label.setPadding(24, 24, 24, 24);
        return label;
    }
}
