package com.sylevo.cp365;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * For screen tests: a local business server that answers each action with the JSON set for it
 * (HTTP 500 for the others) and keeps the form each was sent, and a logged-in nurse.
 */
public class ScreensTestServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** The last form each action was sent, URL-decoded. */
    public final Map<String, String> requests = new ConcurrentHashMap<>();

    public ScreensTestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String action = exchange.getRequestURI().getPath().replaceAll("^/|\\.action$", "");
            requests.put(action, URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            String answer = answers.get(action);
            byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 500 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        enableButterKnifeClicks();
        System.setProperty(AppClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        Account account = new Account();
        account.userId = "42";
        account.userName = "nurse42";
        account.userMobile = "13800000042";
        account.userType = "002";
        account.userAccountStatus = "1";
        account.trueName = "张三";
        account.userStatus = "2";
        account.userPartId = "002";
        CaiboApp app = (CaiboApp) RuntimeEnvironment.getApplication();
        app.mAccountManager.addAccount(account);
        CaiboSetting.setStringAttr(app, "current_account", account.userId);
        app.mAccountManager = new AccountManager(app);
    }

    /**
     * ButterKnife's click listeners ignore clicks until a post turns them back on; Robolectric
     * drops that post when a test ends, so an earlier test's click could leave them off.
     */
    public static void enableButterKnifeClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ScreensTestServer answer(String action, String json) {
        answers.put(action, json);
        return this;
    }

    /** Runs the main looper until done holds: answers come back from an IO thread. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty(AppClient.SERVER_PROPERTY);
    }
}
