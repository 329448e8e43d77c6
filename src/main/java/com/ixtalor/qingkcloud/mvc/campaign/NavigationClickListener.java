/*
 * Back navigation for the campaign detail screen: it steps back through the web view's history
 * while there is any and finishes the screen only once none is left.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.view.*;

class NavigationClickListener implements View.OnClickListener {
    final CampaignDetailActivity activity;

    NavigationClickListener(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
