package imserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the IM server that com.melvarex.im talks to (it can't be had): a websocket at
 * ws://host:wsPort/?token=imUserId that relays chat messages (cmd 11) to a user or a group's members,
 * answers heartbeats (cmd 13), keeps messages for users who are away and hands them over, with any
 * conversation's history, on request (cmd 19); and, on httpPort, the REST calls under /chat/
 * (listSession, deleteSession, userInfo, upload, initGroup) and the uploaded files under /files/.
 * All it holds lives in memory. Run: java imserver.ImServer [wsPort [httpPort]].
 */
public class ImServer extends WebSocketServer {
    private final HttpServer http;
    private final CountDownLatch started = new CountDownLatch(1);
    private final Map<String, WebSocket> online = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, List<JsonObject>> offline = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, String> groupNames = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Long> deletedSessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public ImServer(String host, int wsPort, int httpPort) throws IOException {
        super(new InetSocketAddress(host, wsPort));
        setReuseAddr(true);
        http = HttpServer.create(new InetSocketAddress(host, httpPort), 0);
        http.createContext("/chat/", this::handleRest);
        http.createContext("/files/", this::handleFile);
    }

    /** Starts both servers and waits until they listen. */
    public static ImServer startOn(String host, int wsPort, int httpPort) throws Exception {
        ImServer server = new ImServer(host, wsPort, httpPort);
        server.http.start();
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) throw new IOException("IM server did not start");
        return server;
    }

    public static void main(String[] args) throws Exception {
        ImServer server = startOn("0.0.0.0", args.length > 0 ? Integer.parseInt(args[0]) : 20080,
                args.length > 1 ? Integer.parseInt(args[1]) : 20081);
        System.out.println("IM server: -Dim.ws=ws://HOST:" + server.getPort() + "/ -Dim.api=http://HOST:"
                + server.getHttpPort() + "/chat/ -Dim.files=http://HOST:" + server.getHttpPort() + "/files/");
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public void shutdown() throws Exception {
        http.stop(0);
        stop(1000);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
        String user = query(conn.getResourceDescriptor()).get("token");
        if (user == null || user.isEmpty()) {
            conn.close(1008, "no token");
            return;
        }
        conn.setAttachment(user);
        WebSocket old = online.put(user, conn);
        if (old != null) {
            old.send("{\"command\":\"22\"}");
            old.close();
        }
        users.computeIfAbsent(user, k -> new JsonObject()).addProperty("id", user);
        conn.send("{\"command\":\"10\",\"code\":\"10007\",\"msg\":\"connected\"}");
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String user = conn.getAttachment();
        if (user != null && online.get(user) == conn) online.remove(user);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        started.countDown();
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        String user = conn.getAttachment();
        JsonObject json;
        try {
            json = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String cmd = str(json, "cmd");
        if ("13".equals(cmd)) {
            conn.send("{\"command\":\"9\"}");
        } else if ("11".equals(cmd)) {
            relay(conn, user, json);
        } else if ("19".equals(cmd)) {
            if ("0".equals(str(json, "type"))) {
                List<JsonObject> waiting = offline.remove(user);
                conn.send(bundle(10016, user, waiting == null ? new ArrayList<JsonObject>() : waiting));
            } else {
                conn.send(bundle(10018, user, history(user, str(json, "fromUserId"), str(json, "groupId"))));
            }
        }
    }

    private void relay(WebSocket conn, String user, JsonObject msg) {
        long chatType = num(msg, "chatType");
        long msgType = num(msg, "msgType");
        String to = str(msg, "to");
        String group = str(msg, "group_id");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("command", 12);
        feedback.addProperty("data", str(msg, "extStr"));
        if (!user.equals(str(msg, "from")) || (chatType == 2 ? to == null : chatType != 1 || group == null)) {
            feedback.addProperty("code", "10002");
            feedback.addProperty("msg", "invalid message");
            conn.send(feedback.toString());
            return;
        }
        if (num(msg, "createTime") == 0) msg.addProperty("createTime", System.currentTimeMillis());
        JsonObject sender = users.get(user);
        if (msg.has("fromName")) sender.add("nick", msg.get("fromName"));
        if (msg.has("fromUserAvatar")) sender.add("avatar", msg.get("fromUserAvatar"));
        if (msg.has("userType")) sender.add("userType", msg.get("userType"));
        Set<String> receivers = new LinkedHashSet<>();
        if (chatType == 2) {
            receivers.add(to);
        } else {
            Set<String> members = groups.computeIfAbsent(group, k -> new LinkedHashSet<>());
            members.add(user);
            if (msg.has("groupName")) groupNames.put(group, str(msg, "groupName"));
            receivers.addAll(members);
            receivers.remove(user);
        }
        boolean call = msgType >= 6 && msgType <= 8;
        if (!call) messages.add(msg);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("command", 11);
        envelope.add("data", msg);
        for (String receiver : receivers) {
            WebSocket target = online.get(receiver);
            if (target != null && target.isOpen()) {
                target.send(envelope.toString());
            } else if (!call) {
                offline.computeIfAbsent(receiver, k -> new ArrayList<>()).add(msg);
            }
        }
        feedback.addProperty("code", "10000");
        feedback.addProperty("msg", "ok");
        conn.send(feedback.toString());
    }

    /** Messages of one conversation of user's, newest first. */
    private List<JsonObject> history(String user, String peer, String group) {
        if (group != null) groups.computeIfAbsent(group, k -> new LinkedHashSet<>()).add(user);
        List<JsonObject> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject m = messages.get(i);
            if (group != null ? group.equals(str(m, "group_id")) && num(m, "chatType") == 1
                    : peer != null && num(m, "chatType") == 2 && peer.equals(other(m, user))) {
                list.add(m);
            }
        }
        return list;
    }

    /** The other party of a private message, or null when user is not in it. */
    private static String other(JsonObject m, String user) {
        if (user.equals(str(m, "from"))) return str(m, "to");
        return user.equals(str(m, "to")) ? str(m, "from") : null;
    }

    private String bundle(int code, String user, List<JsonObject> list) {
        JsonObject friends = new JsonObject();
        JsonObject groupMessages = new JsonObject();
        for (JsonObject m : list) {
            boolean group = num(m, "chatType") == 1;
            JsonObject bucket = group ? groupMessages : friends;
            String key = group ? str(m, "group_id") : other(m, user);
            if (!bucket.has(key)) bucket.add(key, new JsonArray());
            bucket.getAsJsonArray(key).add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userid", user);
        data.add("friends", friends);
        data.add("groups", groupMessages);
        JsonObject answer = new JsonObject();
        answer.addProperty("command", 20);
        answer.addProperty("code", code);
        answer.addProperty("msg", code == 10016 ? "offline messages" : "history");
        answer.add("data", data);
        return answer.toString();
    }

    private synchronized void handleRest(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/chat/".length());
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        byte[] body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(query(new String(body, StandardCharsets.UTF_8)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("message", "");
        if (path.equals("listSession")) {
            answer.add("data", sessions(params.get("imUserId"), intParam(params, "offset", 0), intParam(params, "count", Integer.MAX_VALUE)));
        } else if (path.equals("deleteSession")) {
            deletedSessions.put(params.get("imUserId") + "/" + params.get("otherId"), System.currentTimeMillis());
        } else if (path.equals("userInfo") && users.containsKey(params.get("imUserId"))) {
            answer.add("data", users.get(params.get("imUserId")));
        } else if (path.equals("upload") && type != null && type.contains("boundary=")) {
            String name = upload(body, type.substring(type.indexOf("boundary=") + 9));
            JsonObject data = new JsonObject();
            data.addProperty("filePath", name);
            answer.add("data", data);
        } else if (path.equals("initGroup") && params.get("imUserIds") != null) {
            String id = UUID.randomUUID().toString();
            groups.put(id, new LinkedHashSet<>(java.util.Arrays.asList(params.get("imUserIds").split(","))));
            if (params.get("groupName") != null) groupNames.put(id, params.get("groupName"));
            JsonObject data = new JsonObject();
            data.addProperty("group_id", id);
            answer.add("data", data);
        } else {
            answer.addProperty("code", "404");
            answer.addProperty("message", "no " + path + " for these parameters");
        }
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** The newest message of each conversation user takes part in, newest conversation first. */
    private JsonArray sessions(String user, int offset, int count) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject m = messages.get(i);
            boolean group = num(m, "chatType") == 1;
            String other = group ? str(m, "group_id") : other(m, user);
            if (other == null || latest.containsKey(other)) continue;
            if (group && !groups.getOrDefault(other, new LinkedHashSet<String>()).contains(user)) continue;
            Long deleted = deletedSessions.get(user + "/" + other);
            if (deleted != null && num(m, "createTime") <= deleted) continue;
            JsonObject session = new JsonObject();
            session.addProperty("id", other);
            session.addProperty("from", str(m, "from"));
            session.addProperty("to", str(m, "to"));
            session.addProperty("chatType", group ? 1 : 2);
            if (group) session.addProperty("group_id", other);
            JsonObject peer = users.get(other);
            session.addProperty("otherName", group ? groupNames.get(other) : peer == null ? null : str(peer, "nick"));
            session.addProperty("otherAvatar", group || peer == null ? null : str(peer, "avatar"));
            long msgType = num(m, "msgType");
            session.addProperty("content", msgType == 0 ? str(m, "content") : msgType == 1 ? "[图片]" : msgType == 2 ? "[语音]" : "[视频]");
            session.addProperty("createTime", num(m, "createTime"));
            latest.put(other, session);
        }
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonObject session : latest.values()) {
            if (i++ >= offset && list.size() < count) list.add(session);
        }
        return list;
    }

    /** Keeps the file part of a multipart body and returns its name's extension. */
    private String upload(byte[] body, String boundary) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("filename=\"");
        int start = text.indexOf("\r\n\r\n", header) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        if (header < 0 || start < 4 || end < 0) throw new IOException("no file part");
        String fileName = text.substring(header + 10, text.indexOf('"', header + 10));
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        byte[] content = java.util.Arrays.copyOfRange(body, start, end);
        String name = UUID.randomUUID() + extension;
        files.put(name, content);
        return name;
    }

    private synchronized void handleFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] content = files.get(name.replace("_icon.", "."));
        if (content == null) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, content, "application/octet-stream");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String text) {
        Map<String, String> params = new HashMap<>();
        if (text == null) return params;
        for (String pair : text.substring(text.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}
