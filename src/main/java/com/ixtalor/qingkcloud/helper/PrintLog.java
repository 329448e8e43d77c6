/*
 * Sends debug and error messages to Android's Log under the given tag.
 */
package com.ixtalor.qingkcloud.helper;

import android.util.*;

public class PrintLog {
    public static void printDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
