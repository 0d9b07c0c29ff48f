/*
 * Starts an HttpServer on a free loopback port before each test and points AppClient at it through
 * a system property; the handler records each request's path and body and replies with the status
 * and body the test set. Each test runs a client observable to its end with a TestSubscriber and
 * checks the parsed value, or the type and content of the error: success, refusals read by
 * callers, multipart uploads, coded refusals, unreadable bodies, HTTP errors and an unreachable
 * server.
 */
package com.sylevo.cp365.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.network.exception.UserNoExitErrorThrowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.observers.TestSubscriber;

/** AppClient against a local HTTP server: the request shape and the answer rule of its javadoc. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppClientTest {
    private HttpServer server;
    /**
     * Volatile because the handler runs on the server's thread: it reads status and answer set by
     * the test and writes path and request for the test to read.
     */
    private volatile int status = 200;
    private volatile String answer;
    private volatile String path;
    private volatile String request;
    private final AppClient client = new AppClient();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each test must set answer before a request is made, since the handler reads it with
            // no check.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Port 0 lets the system choose a free port; the chosen port is read back to build the
        // base address.
        System.setProperty(AppClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property keeps later test classes from reaching this stopped server.
        System.clearProperty(AppClient.SERVER_PROPERTY);
    }

    private <T> TestSubscriber<T> run(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // Waits at most ten seconds, so a stuck request fails on an empty event list instead of
        // hanging the run.
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return subscriber;
    }

    private Throwable error(String body) {
        answer = body;
        // Login serves as the probe for every error case; any emitted value fails the test, and
        // the first error is handed back.
        TestSubscriber<LoginData> subscriber = run(client.getLogin("13800000000", "pw", "010"));
        subscriber.assertNoValues();
        return subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void postsNamedFieldsToTheActionAndReadsTheAnswer() {
        answer = "{\"code\":\"0000\",\"message\":\"ok\",\"token\":\"t1\"}";
        LoginData data = run(client.getLogin("13800000000", "p w", "010")).getOnNextEvents().get(0);
        assertEquals("/getLogin.action", path);
        // Fields are form-encoded in argument order, and the space in the password becomes a plus.
        assertEquals("phone=13800000000&password=p+w&cityCode=010", request);
        assertEquals("t1", data.getToken());
    }

    @Test
    public void refusalsThatCallersReadFromTheResultGoToOnNext() {
        answer = "{\"code\":\"0002\",\"message\":\"wrong password\"}";
        // Code 0002 is not turned into an error: the result arrives through onNext and the caller
        // reads its code.
        assertEquals("0002", run(client.getLogin("1", "2", "3")).getOnNextEvents().get(0).getCode());
    }

    @Test
    public void uploadsPostTheFileAndTheArgumentsAsParts() throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        answer = "{\"code\":\"0000\",\"url\":\"http://127.0.0.1/a.jpg\"}";
        UploadPicData data = run(client.uploadOriginalPic(file, "UPLOADPIC", "1")).getOnNextEvents().get(0);
        assertEquals("/nurseUpload.action", path);
        // The file goes in a part named myfile, and the two arguments travel together as one JSON
        // object.
        assertTrue(request, request.contains("name=\"myfile\""));
        assertTrue(request, request.contains("{\"name\":\"UPLOADPIC\",\"id\":\"1\"}"));
        assertEquals("http://127.0.0.1/a.jpg", data.getUrl());
    }

    @Test
    public void serviceRefusalCarriesCodeMessageAndLoginMobile() {
        // Code 0116 gives a service error that keeps the answer's code, message and loginMobile.
        ServiceErrorThrowable e = (ServiceErrorThrowable) error(
                "{\"code\":\"0116\",\"message\":\"logged in elsewhere\",\"loginMobile\":\"139\"}");
        assertEquals("0116", e.getCode());
        assertEquals("logged in elsewhere", e.getMessage());
        assertEquals("139", e.getLoginMobile());
    }

    @Test
    public void expiredTokenIsASecurityError() {
        // Code 0100 gives a SecurityThrowable carrying the answer's message.
        Throwable e = error("{\"code\":\"0100\",\"message\":\"please log in\"}");
        assertTrue(e instanceof SecurityThrowable);
        assertEquals("please log in", e.getMessage());
    }

    @Test
    public void unknownUserIsItsOwnError() {
        assertTrue(error("{\"code\":\"0101\",\"message\":\"no such user\"}") instanceof UserNoExitErrorThrowable);
    }

    @Test
    public void unboundThirdLoginHandsBackTheBody() {
        String body = "{\"code\":\"0205\",\"thirdLoginSource\":\"1\",\"thirdLoginId\":\"q\"}";
        Throwable e = error(body);
        assertTrue(e instanceof ThirdLoginErrorThrowable);
        // For an unbound third-party login the whole answer body becomes the error's message.
        assertEquals(body, e.getMessage());
    }

    @Test
    public void unreadableBodiesAreParseErrorsWithTheBody() {
        Throwable e = error("<html>busy</html>");
        assertTrue(e instanceof ParseThrowable);
        assertEquals("<html>busy</html>", e.getMessage());
        // Valid JSON with a field of the wrong type is a parse error too.
        assertTrue(error("{\"code\":\"0000\",\"user\":\"not an object\"}") instanceof ParseThrowable);
    }

    @Test
    public void httpErrorStatusIsAServerError() {
        status = 500;
        // A 500 status gives a server error even though the body is valid JSON.
        assertTrue(error("{}") instanceof ServerErrorThrowable);
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket leaves a port that was just free and now has no
        // listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Overrides the address set in startServer; stopServer still clears the property
        // afterwards.
        System.setProperty(AppClient.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort);
        assertTrue(error("{}") instanceof NetErrorThrowable);
    }
}
