/*
 * Checks BaseActivity.bindObservable for threading and lifetime: the work runs off the main
 * thread, the value or error arrives on it, and nothing arrives after the activity is destroyed.
 * bind stores whatever either callback receives in delivered, and the receiving thread in
 * deliveredOn. awaitDelivery polls for about two seconds, idling the main looper each round so
 * that posted deliveries run.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Shared by both callbacks, so one check covers a value or an error. It stays null while
     * nothing has been delivered.
     */
    private final AtomicReference<Object> delivered = new AtomicReference<>();
    private final AtomicReference<Thread> deliveredOn = new AtomicReference<>();

    private <T> void bind(BaseActivity activity, Observable<T> observable) {
        activity.bindObservable(observable, value -> {
            delivered.set(value);
            deliveredOn.set(Thread.currentThread());
        }, error -> {
            delivered.set(error);
            deliveredOn.set(Thread.currentThread());
        });
    }

    private void awaitDelivery() throws InterruptedException {
        // Up to 200 rounds of 10 ms each, stopping at the first delivery. A timeout does not fail
        // here; the assertions after it do.
        for (int i = 0; i < 200 && delivered.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void resultIsProducedInTheBackgroundAndDeliveredOnTheMainThread() throws Exception {
        // Only create() is called, so delivery must work without the activity being started or
        // resumed.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        AtomicReference<Thread> producedOn = new AtomicReference<>();
        bind(activity, Observable.fromCallable(() -> {
            producedOn.set(Thread.currentThread());
            return "ok";
        }));
        awaitDelivery();

        assertEquals("ok", delivered.get());
        assertSame(Looper.getMainLooper().getThread(), deliveredOn.get());
        // The callable must have run on a thread other than the main looper's.
        assertNotSame(Looper.getMainLooper().getThread(), producedOn.get());
    }

    @Test
    public void errorIsDeliveredOnTheMainThread() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        RuntimeException failure = new RuntimeException("no answer");
        bind(activity, Observable.error(failure));
        awaitDelivery();

        assertSame(failure, delivered.get());
        assertSame(Looper.getMainLooper().getThread(), deliveredOn.get());
    }

    @Test
    public void nothingIsDeliveredAfterTheScreenIsDestroyed() throws Exception {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).create();
        PublishSubject<String> answer = PublishSubject.create();
        bind(controller.get(), answer);
        // Subscribing may happen off the main thread, so the test waits until the subject has an
        // observer. Otherwise destroy could run before there is a subscription to end.
        for (int i = 0; i < 200 && !answer.hasObservers(); i++) {
            Thread.sleep(10);
        }
        controller.destroy();

        // Destroying the activity must have unsubscribed from the subject.
        assertFalse(answer.hasObservers());
        answer.onNext("late");
        shadowOf(Looper.getMainLooper()).idle();
        // The value emitted after destroy must not reach the callback, even after the main looper
        // is idled.
        assertNull(delivered.get());
    }
}
