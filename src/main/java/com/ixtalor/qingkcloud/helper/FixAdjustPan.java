/*
 * Makes an activity's window resize, rather than pan, while the soft keyboard shows.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.*;
import android.view.*;

public class FixAdjustPan {
    public static void assistActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
