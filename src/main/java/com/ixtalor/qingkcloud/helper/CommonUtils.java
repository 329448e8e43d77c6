/*
 * Helpers around the stored login token. Being logged in means the token is non-empty in shared
 * preferences, and the same token is sent as a cookie to web pages. setUserHeadImg shows the
 * default head at once and swaps in a bitmap downloaded on a new thread and posted back to the
 * view.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.*;
import android.graphics.*;
import android.webkit.*;
import android.widget.*;

import com.ixtalor.qingkcloud.*;

import java.net.URL;

public class CommonUtils {
    public static final String LOGIN_TOKEN = "crocedbfbefpstqobbsqppawxvxrpdcxtoken";

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isLogin(Context context) {
        return !isEmpty(SharedPreUtils.getPreStringInfo(context, LOGIN_TOKEN));
    }

    public static void setWebViewCookie(Context context, String url) {
        CookieManager.getInstance().setCookie(url, "token=" + SharedPreUtils.getPreStringInfo(context, LOGIN_TOKEN));
    }

    public static void setUserHeadImg(Context context, ImageView view, String url) {
        view.setTag(url);
        view.setImageResource(R.drawable.default_head);
        if (!isEmpty(url)) {
            new Thread(() -> {
                try {
                    Bitmap head = BitmapFactory.decodeStream(new URL(url).openStream());
                    // the row may show another message by now
                    view.post(() -> {
                        // decodeStream gives null for data it cannot decode, and then the default
                        // head stays.
                        if (head != null && url.equals(view.getTag())) {
                            view.setImageBitmap(head);
                        }
                    });
                } catch (Exception e) {
                    PrintLog.printError("CommonUtils", url + ": " + e);
                }
            }).start();
        }
    }
}
