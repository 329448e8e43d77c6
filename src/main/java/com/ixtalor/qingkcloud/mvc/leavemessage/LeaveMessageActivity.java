/*
 * Lists the user's leave messages. initView sets the title, makes the toolbar navigation finish
 * the screen, and attaches a MessageAdapter that reports deletions back here. initData then asks
 * the server for model leaveMessage, method list. Each object in the reply's data array becomes
 * one LeaveMessage row, and the empty view appears when no rows are left, whether after loading or
 * after the adapter's last delete.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import android.view.*;
import android.widget.*;

import com.ixtalor.qingkcloud.*;
import com.ixtalor.qingkcloud.bean.*;
import com.ixtalor.qingkcloud.general.baseactivity.*;
import com.ixtalor.qingkcloud.general.request.*;
import com.ixtalor.qingkcloud.mvc.leavemessage.adapter.*;

import org.json.*;

import java.util.*;

public class LeaveMessageActivity extends BaseActivity implements MessageAdapter.DeleteInterface, DataRequest.Callback {
    MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_message;
    }

    @Override
    public void onClick(View v) {
        // Registered in initView as the toolbar's navigation listener, so this click leaves the
        // screen.
        finish();
    }

    @Override
    public void initView() {
        mCenterTitleView.setText("我的留言");
        toolbar.setNavigationOnClickListener(this);
        adapter = new MessageAdapter(this);
        adapter.setDeleteInterface(this);
        ((ListView) findViewById(R.id.message_list)).setAdapter(adapter);
    }

    @Override
    public void initData() {
        HashMap params = new HashMap<>();
        params.put("model", "leaveMessage");
        params.put("method", "list");
        new DataRequest<>(params, this).loadData(this);
    }

    @Override
    public void onSuccess(JSONObject reply) {
        JSONArray data = reply.optJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            adapter.list.add(new LeaveMessage(data.optJSONObject(i)));
        }
        adapter.notifyDataSetChanged();
        if (adapter.list.isEmpty()) {
            noDataCallBack();
        }
    }

    @Override
    public void deleteCallBack() {
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noDataCallBack() {
        findViewById(R.id.message_empty).setVisibility(View.VISIBLE);
    }
}
