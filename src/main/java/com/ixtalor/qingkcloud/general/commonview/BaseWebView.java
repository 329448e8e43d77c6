/*
 * WebView with JavaScript enabled that reports page events to its hosting screen. When a page
 * finishes, it hides the loading view in its parent and calls setWebViewOnLoadFinish, and each
 * received title goes to setWebViewActivityTitle. Both callbacks cast getContext() to
 * BaseActivity, so the view must be inflated by such an activity and sit in a parent containing a
 * view with id loading.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.*;
import android.media.*;
import android.util.*;
import android.view.*;
import android.webkit.*;

import com.ixtalor.qingkcloud.general.baseactivity.*;

public class BaseWebView extends WebView {
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new PageClient());
        setWebChromeClient(new TitleClient());
    }

    /** Takes the audio focus from the page's media and gives it up. */
    public void removeAudioFocus() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audio.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        audio.abandonAudioFocus(null);
    }

    class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            BaseActivity activity = (BaseActivity) getContext();
            activity.showLoadingView(false, (ViewGroup) getParent());
            activity.setWebViewOnLoadFinish();
        }
    }

    class TitleClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            ((BaseActivity) getContext()).setWebViewActivityTitle(title);
        }
    }
}
