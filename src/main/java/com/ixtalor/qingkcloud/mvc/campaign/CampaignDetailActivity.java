/*
 * Shows a campaign, lottery or picture-text live item in a web view. It picks the item type and id
 * from the launching intent, then sends a DataRequest whose model/method/id parameters ask for a
 * detail URL, with a type-specific callback handling the reply. The share fields and toolbar views
 * are read by the listener classes in this package. temContentString is the page reloaded, with
 * login cookies, when the user returns from login or registration. The toolbar title is set once,
 * from the intent or from the first page title, and restored when the web view is back at its
 * first page.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.request.DataRequest;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;

public class CampaignDetailActivity extends BaseActivity {
    private static final String TAG = "CampaignDetailActivity";
    public static final int INTENT_REQUEST_CODE = 0;


    @Bind(R.id.newsblog_detailLayout)
    RelativeLayout newsblogDetailLayout;


    @Bind(R.id.newsblog_content)
    BaseWebView webView;

    String preUrl;
    String currentUrl;

    /**
     * Fields are package-private so ShareClickListener and the other listeners can read and write
     * them directly.
     */
    String title;
    String shareTitle;
    String shareUrl;
    String shareImg;
    String programId;
    /**
     * Starts empty, so the reload in onResume is skipped until a URL has been stored here.
     */
    String temContentString = "";

    /**
     * Set to true when the intent supplies a title, which stops setWebViewActivityTitle from
     * replacing it.
     */
    private boolean hasSetTitle = false;// 对于h5 设置一次title就不再设置

    public CampaignDetailActivity() {
        // 引用热修复的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_blog_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        // The loading view covers the detail layout while the detail URL request is pending.
        showLoadingView(true, newsblogDetailLayout);
        // The adjust-pan helper runs only on API 19 and 20: KitKat inclusive, Lollipop exclusive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            FixAdjustPan.assistActivity(this);
        }
        // Only share stays visible; the listeners hold this activity so they can reach its fields.
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new ShareClickListener(this));
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        // Cookies must be accepted for the session cookie set before each reload to reach the
        // page.
        CookieManager.getInstance().setAcceptCookie(true);//允许cookie

    }

    @Override
    public void initData() {
        // pageType selects which of the three detail requests runs; a null or unknown value sends
        // no request.
        String pageType = this.getIntent().getStringExtra("pageType");
        programId = getIntent().getStringExtra("activityId");


        title = this.getIntent().getStringExtra("title");
        String liveContentId = getIntent().getStringExtra("livePicBroadId");
        // A picture-text live id overrides both the id and the type: with activityId "a1" and
        // livePicBroadId "p9", programId becomes "p9" and pageType becomes newsPicDetail, whatever
        // pageType the intent gave.
        if (!CommonUtils.isEmpty(liveContentId)) {
            //新闻图文直播的时候，进入活动详情页面
            programId = this.getIntent().getStringExtra("livePicBroadId");
            pageType = "newsPicDetail";
        }

        // Share title starts as the intent title; ShareClickListener falls back to the toolbar
        // text when this is empty.
        shareTitle = title;
        if (!CommonUtils.isEmpty(title)) {
            hasSetTitle = true;
            mCenterTitleView.setText(title);
        }

        if ("campaignDetail".equals(pageType)) {//活动详情页
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {//系统版本小于4.4时关闭硬件加速
                PrintLog.printDebug(TAG, "-------小鱼4.4-------");
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            this.getCampaignDetail();
            //抽奖活动详情页
        } else if ("lotteryDetailPage".equals(pageType)) {
            this.getLotteryDetail();
            //新闻图文直播
        } else if ("newsPicDetail".equals(pageType)) {
            this.getNewsPicDetail();
        }

    }


    /**
     * 获取图文直播的相关信息
     */
    private void getNewsPicDetail() {
        PrintLog.printError(TAG, "获取图文直播详情信息");
        // itLiveId carries programId, which may hold the livePicBroadId override set in initData.
        HashMap params = new HashMap<>();
        params.put("model", "imageTextLive");
        params.put("method", "detailUrl");
        params.put("itLiveId", programId);
        new DataRequest<>(params, this).loadData(new NewsPicDetailCallback(this));
    }


    /**
     * 得到抽奖详情页的网址
     */
    private void getLotteryDetail() {
        PrintLog.printError(TAG, "获取抽奖活动详情信息");
        HashMap params = new HashMap<>();
        params.put("model", "lottery");
        params.put("method", "detailUrl");
        // Unlike the other two requests, the id goes under the key lotteryId.
        params.put("lotteryId", programId);
        new DataRequest<>(params, this).loadData(new LotteryDetailCallback(this));
    }

    /**
     * 获取活动专区详情信息
     */
    private void getCampaignDetail() {
        PrintLog.printError(TAG, "获取活动专区详情信息");
        HashMap params = new HashMap<>();
        params.put("model", "activity");
        params.put("method", "detailUrl");
        params.put("activityId", programId);
        new DataRequest<>(params, this).loadData(new CampaignDetailCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK are dropped here and never reach super.
        if (Activity.RESULT_OK == resultCode) {
            // This preference flag marks a return from the login screen; it is cleared after use
            // so a later result does not reload again.
            boolean isFromLogin = SharedPreUtils.getPreBooleanInfo(this, "crocedbfbefpstqobbsqppawxvxrpdcxfromLogin");

            if (CommonUtils.isLogin(this) && isFromLogin) {//表示 是从登录界面回来的，不是从 注册页面 或者 其他页面

                PrintLog.printDebug(TAG, "=登录成功之后 =重新刷新一遍网页==");
                // The cookie is written before loadUrl so the reloaded page sees the logged-in
                // session.
                CommonUtils.setWebViewCookie(this, temContentString);
                SharedPreUtils.setBooleanToPre(this,
                        "crocedbfbefpstqobbsqppawxvxrpdcxfromLogin", false);

                webView.loadUrl(temContentString);
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open share popup takes the back press: it is dismissed and cleared, and the
            // activity is not finished.
            if (keyCode == KeyEvent.KEYCODE_BACK && sharePop != null && sharePop.isShowing()) {
                sharePop.dismiss();
                sharePop = null;
                return false;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading is stopped before destroy so no page keeps running on a web view that is
            // being torn down.
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
        // A reload needs both the registration flag and a stored URL; the cookie is refreshed only
        // if the user is now logged in, and the flag is then cleared.
        if (SharedPreUtils.getPreBooleanInfo(this, "crocedbfbefpstqobbsqppawxvxrpdcxisFromRegist") && !CommonUtils.isEmpty(temContentString)) {
            if (CommonUtils.isLogin(this)) {
                CommonUtils.setWebViewCookie(this, temContentString);
            }
            PrintLog.printDebug(TAG, "=onResume=重新刷新一遍网页==");
            webView.loadUrl(temContentString);
            SharedPreUtils.setBooleanToPre(this, "crocedbfbefpstqobbsqppawxvxrpdcxisFromRegist", false);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.removeAudioFocus();//移除音频焦点
        }
    }

    @Override
    public void setWebViewActivityTitle(String title) {
        // Null titles are ignored; only the first non-null page title is shown, and only if the
        // intent gave none.
        if (title == null) {
            return;
        }
        if (!hasSetTitle) {
            mCenterTitleView.setText(title);
            hasSetTitle = true;
        }
    }

    @Override
    public void setWebViewOnLoadFinish() {
        // With web history, share is swapped for a close button; back at the first page, share
        // returns and the intent title replaces any page title.
        if (webView != null && webView.canGoBack()) {
            shareButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new CloseClickListener(this));
        } else {
            closeButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
            if (title != null) {
                mCenterTitleView.setText(title);
            }
        }
    }
}
