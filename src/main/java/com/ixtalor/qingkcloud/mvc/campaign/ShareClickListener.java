/*
 * Builds the share text from the campaign title and passes the activity's share fields to
 * shareAction.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 分享点击
 *
 */

class ShareClickListener implements View.OnClickListener {
    final CampaignDetailActivity activity;

    ShareClickListener(CampaignDetailActivity activity) {
        this.activity = activity;
        // 引用热修复的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // When no title is set, the toolbar text is used and stored, so later clicks reuse it.
        if (CommonUtils.isEmpty(activity.shareTitle)) {
            activity.shareTitle = activity.mCenterTitleView.getText().toString();
        }
        String shareContent = "我在#样例频道#参加" + activity.shareTitle + "活动";
        activity.shareAction(activity, activity.newsblogDetailLayout, activity.shareTitle, shareContent, activity.shareImg, activity.shareUrl, "campaignDetail");
    }
}
