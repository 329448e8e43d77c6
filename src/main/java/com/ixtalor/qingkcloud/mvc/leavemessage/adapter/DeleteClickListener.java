/*
 * Row click listener that asks the adapter to delete one message, passing the id and row position
 * fixed at construction, so that position must still index the same row when clicked.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage.adapter;

import android.view.*;

import com.ixtalor.qingkcloud.bean.*;

class DeleteClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final LeaveMessage item;
    final int position;

    DeleteClickListener(MessageAdapter adapter, LeaveMessage item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.deleteMessage(item.getId(), position);
    }
}
