/*
 * Reads and writes one private preferences file named qingkcloud, where a missing boolean reads as
 * false and a missing string as null. Writes use apply, so reads see them at once while the disk
 * write happens later.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.*;

public class SharedPreUtils {
    private static SharedPreferences getPre(Context context) {
        return context.getSharedPreferences("qingkcloud", Context.MODE_PRIVATE);
    }

    public static boolean getPreBooleanInfo(Context context, String key) {
        return getPre(context).getBoolean(key, false);
    }

    public static void setBooleanToPre(Context context, String key, boolean value) {
        getPre(context).edit().putBoolean(key, value).apply();
    }

    public static String getPreStringInfo(Context context, String key) {
        return getPre(context).getString(key, null);
    }
}
