/*
 * Applies a successful delete reply. It removes the row at the stored position, refreshes the
 * list, and, when a DeleteInterface is set, reports the deletion and then reports the empty state
 * once no rows remain. Failures fall to the default onFailure, which only logs.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage.adapter;

import com.ixtalor.qingkcloud.general.request.*;

import org.json.*;

class DeleteResponseCallback implements DataRequest.Callback {
    final MessageAdapter adapter;
    final int position;

    DeleteResponseCallback(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject reply) {
        adapter.list.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.deleteInterface != null) {
            adapter.deleteInterface.deleteCallBack();
            if (adapter.getCount() == 0) {
                adapter.deleteInterface.noDataCallBack();
            }
        }
    }
}
