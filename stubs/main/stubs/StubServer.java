package stubs;

import android.net.*;

import com.sun.net.httpserver.*;

import org.json.*;

import java.net.*;
import java.nio.file.*;

/** Stand-in for the app's server: answers from stubs/data.json, read at each start. */
public class StubServer implements HttpHandler {
    public volatile int requests;
    private final JSONObject data;
    private final HttpServer server;

    public StubServer(String address) throws Exception {
        data = new JSONObject(Files.readString(Paths.get("stubs/data.json")));
        Uri uri = Uri.parse(address);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        Uri request = Uri.parse(exchange.getRequestURI().toString());
        requests++;
        Object answer = answer(request.getQueryParameter("model"), request.getQueryParameter("method"), request);
        byte[] body = (answer == null ? "{\"code\":1,\"msg\":\"refused\"}" : "{\"code\":0,\"data\":" + answer + "}").getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object answer(String model, String method, Uri request) {
        JSONObject pages = data.optJSONObject(model);
        if ("detailUrl".equals(method)) {
            return pages == null ? null : pages.optJSONObject(request.getQueryParameter(pages.optString("idParam")));
        }
        JSONArray messages = "leaveMessage".equals(model) ? data.optJSONArray(model) : null;
        for (int i = 0; messages != null && "delete".equals(method) && i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message.optString("id").equals(request.getQueryParameter("leaveMessageId")) && "checking".equals(message.optString("status"))) {
                return messages.remove(i);
            }
        }
        return "list".equals(method) ? messages : null;
    }
}
