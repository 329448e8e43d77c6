/*
 * Builds a GET URL from R.string.server_url, adding each param as a query pair, and then runs
 * itself twice. On the new thread reply is null, so it fetches. On the main looper reply is set,
 * so it routes by code, with only 0 counting as success.
 */
package com.ixtalor.qingkcloud.general.request;

import android.content.*;
import android.net.*;
import android.os.*;

import com.ixtalor.qingkcloud.*;
import com.ixtalor.qingkcloud.helper.*;

import org.json.*;

import java.net.*;
import java.util.*;

/** Asks the server on its own thread, then hands on the reply on the main thread. */
public class DataRequest<T extends Context> implements Runnable {
    final T context;
    Map<?, ?> params;
    String url;
    Callback callback;
    JSONObject reply;

    public DataRequest(Map<?, ?> params, T context) {
        this.params = params;
        this.context = context;
    }

    public DataRequest(T context) {
        this.context = context;
    }

    public void loadData(Callback callback) {
        // Needs the params constructor: with the one-argument constructor params stays null and
        // requestData throws on it.
        requestData(params, callback);
    }

    public void requestData(Map<?, ?> params, Callback callback) {
        Uri.Builder uri = Uri.parse(context.getString(R.string.server_url)).buildUpon();
        for (Map.Entry<?, ?> param : params.entrySet()) {
            uri.appendQueryParameter(param.getKey().toString(), String.valueOf(param.getValue()));
        }
        this.url = uri.toString();
        this.callback = callback;
        new Thread(this).start();
    }

    @Override
    public void run() {
        if (reply == null) {
            // Set before the fetch so a failed fetch still reaches the second run. That empty
            // object has no code, optInt gives -1, and onFailure receives an empty msg.
            reply = new JSONObject();
            try {
                reply = new JSONObject(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                PrintLog.printError("DataRequest", url + ": " + e);
            }
            new Handler(Looper.getMainLooper()).post(this);
        } else if (reply.optInt("code", -1) == 0) {
            callback.onSuccess(reply);
        } else {
            callback.onFailure(reply.optString("msg"));
        }
    }

    public interface Callback {
        void onSuccess(JSONObject reply);

        /**
         * By default this only logs, so a caller overriding just onSuccess lets failures pass with
         * a log line.
         */
        default void onFailure(String message) {
            PrintLog.printError("DataRequest", message);
        }
    }
}
