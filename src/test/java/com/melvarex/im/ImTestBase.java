/*
 * Sets up and tears down each IM test. Before a test, it clears the IM and database singletons by
 * reflection, starts a server in-process on free ports, and points the im.ws, im.api and im.files
 * system properties at it. After a test, it destroys screens, logs out, detaches IM from EventBus,
 * stops the server and closes the database again. login connects the library as a patient. Peer is
 * a second socket client that queues whatever it receives, so tests can wait for chat messages.
 */
package com.melvarex.im;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvarex.im.bean.ImUser;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.listener.OnImConnectListener;
import com.obdavia.hospital.patient.LoggedInTest;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import imserver.ImServer;

import static org.junit.Assert.assertTrue;

/**
 * The IM library on its own (a plain Application): runs each test against the IM server stand-in started in-process on free ports, with the IM
 * settings pointed at it, the IM singletons fresh and the patient "p1" logged in.
 */
@Config(application = Application.class)
public abstract class ImTestBase extends LoggedInTest {
    protected ImServer server;

    @Before
    public void startServer() throws Exception {
        // Nulling the static sIM field drops the previous test's IM instance.
        reset(IM.class, "sIM");
        closeDatabase();
        // Port 0 for both the socket and HTTP lets the system choose free ports, and getPort and
        // getHttpPort read the actual ones back.
        server = ImServer.startOn("127.0.0.1", 0, 0);
        // The properties embed the server's ports, so they can be set only after it starts and
        // must be set before any test connects.
        System.setProperty("im.ws", "ws://127.0.0.1:" + server.getPort() + "/");
        System.setProperty("im.api", "http://127.0.0.1:" + server.getHttpPort() + "/chat/");
        System.setProperty("im.files", "http://127.0.0.1:" + server.getHttpPort() + "/files/");
    }

    @After
    public void stopServer() throws Exception {
        destroyScreens();
        IM.getInstance().loginOut();
        // The default EventBus is static and outlives the test; without this step, the next test's
        // events would also reach this instance.
        EventBus.getDefault().unregister(IM.getInstance());
        server.shutdown();
        closeDatabase();
    }

    /** Logs the patient in and connects IM, as the host does on resume. */
    protected void login(String imUserId) {
        ImUser user = new ImUser();
        user.imUserId = imUserId;
        user.userId = "u-" + imUserId;
        user.trueName = "Patient " + imUserId;
        // The patient gets userType 2, while Peer messages carry userType 1.
        user.userType = 2;
        IM.getInstance().init(app);
        IM.getInstance().setImUser(user);
        IM.getInstance().connet(new OnImConnectListener() {
            public void onStart() {}
            public void onSuccess() {}
            public void onError(Exception e) {}
        });
        // login returns only once the socket is open, so tests can send right after it.
        waitFor(() -> IM.getInstance().websocketIsConnect());
    }

    /** Closes the IM database; the next IMDb.getInstance opens it afresh. */
    protected static void closeDatabase() throws Exception {
        Field f = IMDb.class.getDeclaredField("sIMDb");
        f.setAccessible(true);
        // The guard covers the case where no database has been opened yet, as on the first call
        // from startServer.
        if (f.get(null) != null) ((IMDb) f.get(null)).close();
        f.set(null, null);
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Another user's client, as the doctor's app would be. */
    protected static class Peer extends WebSocketClient {
        /**
         * The socket thread adds to this queue in onMessage while the test thread polls it in
         * nextMessage, hence a concurrent queue.
         */
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
        final String imUserId;

        Peer(ImServer server, String imUserId) throws Exception {
            // The peer identifies itself by passing its IM user id as the token in the URL.
            super(new URI("ws://127.0.0.1:" + server.getPort() + "/?token=" + imUserId));
            this.imUserId = imUserId;
            // The test fails if the handshake does not finish within 10 seconds.
            assertTrue(connectBlocking(10, TimeUnit.SECONDS));
        }

        /** The next chat message (command 11) that reaches this user. */
        JsonObject nextMessage() {
            JsonObject[] message = new JsonObject[1];
            waitFor(() -> {
                // Frames read on the way that are not command 11 are dropped, so a later call
                // never sees them. Polling stops at the first chat message.
                for (JsonObject json; message[0] == null && (json = received.poll()) != null; ) {
                    // Incoming frames hold the chat payload under data, while outgoing ones put
                    // the fields at the top level with cmd as a string.
                    if (json.get("command").getAsInt() == 11) message[0] = json.getAsJsonObject("data");
                }
                return message[0] != null;
            });
            return message[0];
        }

        void sendText(String to, String content) {
            send(to, 0, content);
        }

        void send(String to, int msgType, String content) {
            JsonObject msg = new JsonObject();
            msg.addProperty("cmd", "11");
            // A random id per message keeps repeated texts distinct.
            msg.addProperty("id", java.util.UUID.randomUUID().toString());
            msg.addProperty("from", imUserId);
            msg.addProperty("fromName", "Dr. " + imUserId);
            msg.addProperty("to", to);
            msg.addProperty("chatType", 2);
            msg.addProperty("msgType", msgType);
            msg.addProperty("userType", 1);
            msg.addProperty("content", content);
            msg.addProperty("createTime", System.currentTimeMillis());
            send(msg.toString());
        }

        @Override public void onOpen(ServerHandshake handshake) {}
        @Override public void onMessage(String message) { received.add(new JsonParser().parse(message).getAsJsonObject()); }
        @Override public void onClose(int code, String reason, boolean remote) {}
        @Override public void onError(Exception ex) {}
    }
}
