/*
 * Closes the given campaign detail screen by finishing it, whichever view was clicked.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.view.*;

class CloseClickListener implements View.OnClickListener {
    final CampaignDetailActivity activity;

    CloseClickListener(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
