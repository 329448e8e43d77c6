/*
 * Handles the detail reply for CampaignDetailActivity: it stores the page URL, share URL and share
 * image on the activity, then loads the page in the activity's web view. The lottery and
 * news-picture subclasses add nothing and behave the same.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import com.ixtalor.qingkcloud.general.request.*;
import com.ixtalor.qingkcloud.helper.*;

import org.json.*;

class CampaignDetailCallback implements DataRequest.Callback {
    final CampaignDetailActivity activity;

    CampaignDetailCallback(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject reply) {
        JSONObject data = reply.optJSONObject("data");
        activity.temContentString = data.optString("url");
        // Falls back to the page URL when the reply has no shareUrl.
        activity.shareUrl = data.optString("shareUrl", activity.temContentString);
        activity.shareImg = data.optString("shareImg");
        if (CommonUtils.isLogin(activity)) {
            // Set before loadUrl so the first page request already carries the token.
            CommonUtils.setWebViewCookie(activity, activity.temContentString);
        }
        activity.webView.loadUrl(activity.temContentString);
    }
}

class LotteryDetailCallback extends CampaignDetailCallback {
    LotteryDetailCallback(CampaignDetailActivity activity) {
        super(activity);
    }
}

class NewsPicDetailCallback extends CampaignDetailCallback {
    NewsPicDetailCallback(CampaignDetailActivity activity) {
        super(activity);
    }
}
