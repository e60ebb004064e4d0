package com.miui.zeus.mimo.sdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in of the Mimo ad SDK (an ad service, not rebuilt here): what its ad formats share. */
abstract class MimoAd {
    static final int EMPTY_TAG_ID = -2;
    static final String EMPTY_TAG_ID_MESSAGE = "tag id is empty";
    private View view;

    /** Adds a plain placeholder at its own size, a solid colour with the word "Ad", whose click calls onClick. */
    void addPlaceholder(ViewGroup container, Runnable onClick) {
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setPadding(48, 24, 48, 24);
        placeholder.setOnClickListener(v -> onClick.run());
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view = placeholder;
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
