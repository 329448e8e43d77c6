/*
 * Robolectric checks of the campaign detail and leave-message screens against a StubServer at the
 * app's server_url. shown() flattens a screen into the text of each visible TextView and the last
 * URL of each visible WebView, each followed by |. Every test ends in one assertEquals over such
 * strings, so order matters. DataRequest replies arrive as main-looper posts from worker threads,
 * so start() and idle() wait and run the looper before anything is read.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.media.*;
import android.os.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import com.ixtalor.qingkcloud.*;
import com.ixtalor.qingkcloud.helper.*;
import com.ixtalor.qingkcloud.mvc.leavemessage.*;
import com.ixtalor.qingkcloud.mvc.leavemessage.adapter.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stubs.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * URL the default detail page is expected to load, already followed by the separator shown()
     * adds.
     */
    static final String PAGE = "http://localhost/activity/7|";
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static String shown(Object screen) {
        View view = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        String text = view instanceof TextView ? ((TextView) view).getText() + "|"
                : view instanceof WebView ? shadowOf((WebView) view).getLastLoadedUrl() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += shown(((ViewGroup) view).getChildAt(i));
        }
        return view.getVisibility() == View.VISIBLE ? text : "";
    }

    static void idle() throws Exception {
        // Ten-millisecond sleeps give request threads about a second in all to post, and each idle
        // runs whatever they posted.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static <T extends Activity> T start(Class<T> screen, String... extras) throws Exception {
        Intent intent = new Intent();
        // extras are read as key, value pairs, and an odd last key is dropped; Start's empty
        // property splits into one empty string, so no extra is set.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static CampaignDetailActivity page(String... extras) throws Exception {
        return start(CampaignDetailActivity.class, extras.length > 0 ? extras : new String[] {"pageType", "campaignDetail", "activityId", "7", "title", "周末"});
    }

    @Test
    public void loadsEachPageWithItsTitle() throws Exception {
        CampaignDetailActivity titled = page();
        CampaignDetailActivity lottery = page("pageType", "lotteryDetailPage", "activityId", "3");
        for (CampaignDetailActivity activity : new CampaignDetailActivity[] {titled, lottery}) {
            shadowOf(activity.webView).getWebChromeClient().onReceivedTitle(activity.webView, "页面");
        }
        // Expected per page: the given title 周末 stays; the lottery page shows the received title;
        // a livePicBroadId loads a live URL; activity 8 and pageType news load nothing (null); and
        // the server counts 4 requests for five pages.
        assertEquals("周末|分享|" + PAGE + "页面|分享|http://localhost/lottery/3||分享|http://localhost/live/5||分享|null||分享|null|4",
                shown(titled) + shown(lottery) + shown(page("pageType", "campaignDetail", "activityId", "7", "livePicBroadId", "5"))
                + shown(page("pageType", "campaignDetail", "activityId", "8")) + shown(page("pageType", "news", "activityId", "7")) + server.requests);
    }

    @Test
    public void shareLoadFinishAndLeaving() throws Exception {
        CampaignDetailActivity activity = page();
        CampaignDetailActivity first = page();
        CampaignDetailActivity back = page();
        View share = activity.findViewById(R.id.title_share);
        // The popup's button starts the chooser, and the send intent is read back from the
        // chooser's EXTRA_INTENT.
        share.performClick();
        activity.sharePop.getContentView().performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        share.performClick();
        KeyEvent key = new KeyEvent(0, 4);
        // 4 is KEYCODE_BACK. The screen with the popup is expected to return false and have
        // sharePop null afterwards, and the screen without one to return true.
        String shown = send.getStringExtra(Intent.EXTRA_TEXT) + activity.onKeyDown(4, key) + activity.sharePop + back.onKeyDown(4, key);
        ShadowWebView web = shadowOf(activity.webView);
        // With history present, the navigation click is expected to go back once without
        // finishing, while first, with no history, finishes. After onPageFinished, 关闭 is expected
        // where 分享 was.
        web.setCanGoBack(true);
        web.getWebViewClient().onPageFinished(activity.webView, "");
        for (Activity screen : new Activity[] {activity, first}) {
            ((ViewGroup) screen.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        }
        shown += shown(activity) + activity.isFinishing() + web.getGoBackInvocations();
        activity.findViewById(R.id.title_close).performClick();
        assertEquals("我在#样例频道#参加周末活动 http://localhost/share/7falsenulltrue周末|关闭|" + PAGE + "false1truetruetrue",
                shown + activity.isFinishing() + first.isFinishing() + back.isFinishing());
    }

    @Test
    public void reloadsAfterLoginOrRegistrationAndPauses() throws Exception {
        CampaignDetailActivity activity = page();
        SharedPreferences.Editor pre = activity.getSharedPreferences("qingkcloud", 0).edit();
        pre.putBoolean("crocedbfbefpstqobbsqppawxvxrpdcxfromLogin", true).putBoolean("crocedbfbefpstqobbsqppawxvxrpdcxisFromRegist", true);
        Runnable result = () -> activity.onActivityResult(0, -1, null);
        String shown = "";
        // loadUrl("") before each step makes a step that does not reload show an empty URL.
        // Expected: no reload before a token exists, then one on the first result and one on the
        // first resume, and none on the repeats.
        for (Runnable step : new Runnable[] {pre::commit, result, () -> pre.putString(CommonUtils.LOGIN_TOKEN, "t").commit(), result, result, activity::onResume, activity::onResume}) {
            activity.webView.loadUrl("");
            step.run();
            shown += shown(activity.webView);
        }
        activity.onPause();
        activity.onDestroy();
        ShadowWebView web = shadowOf(activity.webView);
        shown += CookieManager.getInstance().getCookie(PAGE) + web.wasOnPauseCalled() + web.wasDestroyCalled();
        // The expected 1 is AUDIOFOCUS_GAIN, the hint removeAudioFocus requests.
        shown += shadowOf((AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE)).getLastAudioFocusRequest().durationHint;
        assertEquals("|||" + PAGE + "|" + PAGE + "|token=ttruetrue1", shown);
    }

    @Test
    public void listShowsRowsAndDeletes() throws Exception {
        LeaveMessageActivity activity = start(LeaveMessageActivity.class);
        // Rows after 阿青's message is deleted: 小林's answered message, then 老周's, still 审核中, with a
        // delete button.
        String rest = "我的留言|小林|12-01|好看|样例频道回复：|谢谢|老周|12-03|早点播|审核中|删除|";
        String shown = shown(activity);
        MessageAdapter messages = (MessageAdapter) ((ListView) activity.findViewById(R.id.message_list)).getAdapter();
        // A fresh row view for position 1, 阿青's message, whose delete listener keeps that position
        // and id.
        View delete = messages.getView(1, null, null).findViewById(R.id.message_delete);
        delete.performClick();
        idle();
        shown += shown(activity) + ShadowToast.getTextOfLatestToast();
        // Deleting the same id again is expected to change nothing, because the server refuses an
        // id it no longer has.
        delete.performClick();
        idle();
        // Removed without notifyDataSetChanged, so the rows stay on screen until the delete reply
        // for 老周 empties the list, after which the empty view 暂无留言 is expected.
        messages.list.remove(0);
        messages.getView(0, null, null).findViewById(R.id.message_delete).performClick();
        shown += shown(activity);
        idle();
        assertEquals(rest.replace("老周", "阿青|12-02|多播新闻|审核中|删除|老周") + rest + "删除成功" + rest + "我的留言|暂无留言|", shown + shown(activity));
    }
}
