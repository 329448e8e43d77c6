package com.zhy.autolayout.utils;

import android.util.*;
import android.view.*;
import android.widget.*;

/** Stand-in for the auto-layout library: scales a view laid out in px of a 720 px wide design to the screen, once. */
public class AutoUtils {
    /** Marks a scaled view; package id 2 is no one's. */
    private static final int SCALED = 0x02000001;

    public static void auto(View view) {
        if (view.getTag(SCALED) != null) {
            return;
        }
        view.setTag(SCALED, true);
        float scale = view.getResources().getDisplayMetrics().widthPixels / 720f;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.width > 0) {
            lp.width = (int) (lp.width * scale);
            lp.height = (int) (lp.height * scale);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            auto(((ViewGroup) view).getChildAt(i));
        }
    }
}
