/*
 * Base for screens that share a title bar. onCreate inflates the subclass's layout, binds
 * ButterKnife, looks up the toolbar, centre title and title-bar buttons by fixed ids, and only
 * then calls initView and initData, so both may use those fields. A layout lacking one of those
 * ids leaves that field null, because findViewById finds nothing. Screens also get a loading-view
 * toggle and a share popup whose one button opens the system share chooser. The two web-view hooks
 * do nothing here, for subclasses to override.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import butterknife.*;

import com.ixtalor.qingkcloud.*;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected Toolbar toolbar;
    public TextView mCenterTitleView;
    protected View shareButton, serachButton, userInfoButton, moreButton, feedBackButton, closeButton;
    public PopupWindow sharePop;
    Intent shareChooser;

    protected abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        mCenterTitleView = findViewById(R.id.title_center);
        shareButton = findViewById(R.id.title_share);
        serachButton = findViewById(R.id.title_search);
        userInfoButton = findViewById(R.id.title_user);
        moreButton = findViewById(R.id.title_more);
        feedBackButton = findViewById(R.id.title_feedback);
        closeButton = findViewById(R.id.title_close);
        initView();
        initData();
    }

    public void showLoadingView(boolean show, ViewGroup layout) {
        layout.findViewById(R.id.loading).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void shareAction(Activity activity, View parent, String title, String content, String img, String url, String type) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, content + " " + url);
        Button item = new Button(activity);
        item.setText("分享给朋友");
        shareChooser = Intent.createChooser(send, title);
        item.setOnClickListener(new ShareItemClickListener());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width popup as tall as the
        // button, anchored to the bottom of parent's window.
        sharePop = new PopupWindow(item, -1, -2);
        sharePop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setWebViewActivityTitle(String title) {
    }

    public void setWebViewOnLoadFinish() {
    }

    class ShareItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(shareChooser);
            sharePop.dismiss();
        }
    }
}
