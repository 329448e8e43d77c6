/*
 * Wraps one leave-message JSON object and reads its fields only when asked; each getter uses
 * optString, so a missing key yields an empty string instead of an exception, and nothing is
 * checked or copied at construction.
 */
package com.ixtalor.qingkcloud.bean;

import org.json.*;

public class LeaveMessage {
    private final JSONObject json;

    public LeaveMessage(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getCustomerName() {
        return json.optString("name");
    }

    public String getCustomerImg() {
        return json.optString("img");
    }

    public String getCreateTime() {
        return json.optString("time");
    }

    public String getContent() {
        return json.optString("content");
    }

    public String getReplyContent() {
        return json.optString("reply");
    }

    public String getStatus() {
        return json.optString("status");
    }
}
