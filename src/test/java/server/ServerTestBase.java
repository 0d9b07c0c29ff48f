package server;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.network.AppClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.observers.TestSubscriber;

/** Starts the stand-in server on a free port, points the app's own AppClient at it, and waits for answers. */
public abstract class ServerTestBase {
    protected StandInServer server;
    protected final AppClient client = new AppClient();
    protected CaiboApp app;

    @Before
    public void start() throws Exception {
        server = new StandInServer("127.0.0.1", 0);
        server.start();
        System.setProperty(AppClient.SERVER_PROPERTY, server.baseUrl());
        app = (CaiboApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(AppClient.SERVER_PROPERTY);
    }

    protected static <T> T value(Observable<T> observable) {
        TestSubscriber<T> subscriber = run(observable);
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents().get(0);
    }

    protected static Throwable error(Observable<?> observable) {
        TestSubscriber<?> subscriber = run(observable);
        subscriber.assertNoValues();
        return subscriber.getOnErrorEvents().get(0);
    }

    private static <T> TestSubscriber<T> run(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return subscriber;
    }

    protected void login(String phone) {
        app.setAccesstoken(value(client.getLogin(phone, "nurse_01", "110100")).getToken());
    }
}
