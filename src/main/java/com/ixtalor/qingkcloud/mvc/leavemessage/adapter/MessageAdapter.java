/*
 * Binds LeaveMessage items to list rows and sends delete requests for them. getView fills a cached
 * ViewHolder, shows the reply block only when reply text exists, and offers delete only for
 * messages under review. The delete click goes through DeleteClickListener to deleteMessage, whose
 * response callback gets this adapter and the row position. The host registers a DeleteInterface
 * to be told about deletions and empty data.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LeaveMessage;
import com.ixtalor.qingkcloud.general.request.DataRequest;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;

public class MessageAdapter extends IPullToRefreshListAdapter<LeaveMessage> {
    /**
     * Null until setDeleteInterface is called.
     */
    DeleteInterface deleteInterface;
    public MessageAdapter(Context context) {
        super(context);
        // 引用热修复的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views cached in the tag; recycled rows reuse the cached
        // holder, so each bind must reset every visibility it changes.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.message_layout,null);
            holder = new ViewHolder();
            holder.avatarView = convertView.findViewById(R.id.message_headImgView);
            holder.nameView = convertView.findViewById(R.id.message_nameView);
            holder.contentView = convertView.findViewById(R.id.message_content);
            holder.timeView = convertView.findViewById(R.id.message_timeView);
            holder.replyContentView = convertView.findViewById(R.id.message_replyContent);
            holder.statusView = convertView.findViewById(R.id.message_status);
            holder.deleteView = convertView.findViewById(R.id.message_delete);
            holder.delImgView = convertView.findViewById(R.id.message_delImg);
            holder.replyAppNameView = convertView.findViewById(R.id.message_replyAppName);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Scaling is applied on every bind, to fresh and recycled rows alike.
        AutoUtils.auto(convertView);
        final LeaveMessage item = getItem(position);
        holder.nameView.setText(item.getCustomerName());
        holder.timeView.setText(item.getCreateTime());
        holder.contentView.setText(item.getContent());
        // Both branches set all three visibilities explicitly; otherwise a recycled row could keep
        // a previous item's reply.
        if (!CommonUtils.isEmpty(item.getReplyContent())){
            holder.replyAppNameView.setText("样例频道回复：");
            holder.replyContentView.setText(item.getReplyContent());
            holder.replyAppNameView.setVisibility(View.VISIBLE);
            holder.replyContentView.setVisibility(View.VISIBLE);
            holder.delImgView.setVisibility(View.VISIBLE);
        } else {
            holder.replyAppNameView.setVisibility(View.GONE);
            holder.replyContentView.setVisibility(View.GONE);
            holder.delImgView.setVisibility(View.GONE);
        }
        CommonUtils.setUserHeadImg(context,holder.avatarView,item.getCustomerImg());
        // Only status "checking" shows the status label and delete; a null status fails equals and
        // hides both.
        if ("checking".equals(item.getStatus())){
            holder.statusView.setText("审核中");
            holder.statusView.setVisibility(View.VISIBLE);
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        }
        // Each visible delete gets a new listener bound to this item and position; for example,
        // row 3 with status checking deletes that item and reports position 3.
        if (holder.deleteView.getVisibility() == View.VISIBLE){
            holder.deleteView.setOnClickListener(new DeleteClickListener(this, item, position));
        }
        return convertView;
    }

    static class ViewHolder{
        RoundImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView contentView;
        TextView replyAppNameView;
        TextView replyContentView;
        TextView statusView;
        TextView deleteView;
        ImageView delImgView;

        ViewHolder() {
            // 引用热修复的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
    }
    /**
     * The id is sent as leaveMessageId under model leaveMessage, method delete; the position is
     * handed to DeleteResponseCallback with this adapter.
     */
    final void deleteMessage(String id, final int position){
        HashMap params  = new HashMap<>();
        params.put("model", "leaveMessage");
        params.put("method", "delete");
        PrintLog.printError("MessageAdapter:", "messageId: " + id);
        params.put("leaveMessageId", id);
        DataRequest dataRequest = new DataRequest(context);
        dataRequest.requestData(params, new DeleteResponseCallback(this, position));

    }
    /**
     * Implemented by the host screen; the adapter keeps one instance in deleteInterface.
     */
    public interface DeleteInterface{
        void deleteCallBack();
        void noDataCallBack();
    }
    public void setDeleteInterface(DeleteInterface deleteInterface){
        this.deleteInterface = deleteInterface;
    }
}
