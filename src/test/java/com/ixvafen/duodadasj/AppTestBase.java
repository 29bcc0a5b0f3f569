package com.ixvafen.duodadasj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.duodadasj.ui.activity.LoginActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh backend stand-in, reached through the JVM's
 * proxy setting as the app's fixed address would be.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife's click debounce is static: a click the last test left pending must not block this one's taps.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        backend = startBackendForApp();
    }

    /**
     * Starts a backend stand-in, points the app's fixed address at it through the proxy setting and
     * grants what the app asks for, as the driver would on a device.
     */
    static BackendServer startBackendForApp() throws java.io.IOException {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return backend;
    }

    /** Screens opened by start(); closed after each test so their timers and EventBus subscriptions end with it. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    @After
    public void stopBackend() {
        // the answers to this test's requests reach its own screens, before they close, and not a later test's
        settle();
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            Activity activity = OPENED.get(i).get();
            try {
                activity.finish();
                OPENED.get(i).destroy();
            } catch (RuntimeException ignored) {
                // a screen whose onDestroy fails; its subscriptions still end below
            }
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(activity)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(activity);
            }
        }
        OPENED.clear();
        settle();
        backend.stop();
    }

    /**
     * Runs the main looper until the app's requests are answered and handled and the condition holds,
     * so that no answer to an earlier step arrives after the check.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            java.lang.reflect.Field client = com.lzy.okgo.request.Request.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
            while (System.currentTimeMillis() < end) {
                boolean answered = requests.runningCallsCount() + requests.queuedCallsCount() == 0;
                shadowOf(Looper.getMainLooper()).idle();
                // a request that handling the answers started is waited for too
                answered = answered && requests.runningCallsCount() + requests.queuedCallsCount() == 0;
                if (answered && Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(controller);
        settle();
        return controller.get();
    }

    /** Runs the main looper until the app's requests are answered and handled. */
    private static void settle() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Waits for the app to start the given screen, then opens it as the host would. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        return start(cls, started(cls));
    }

    /** Lays the list out on a phone-sized screen and returns the row at the position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // A tap comes after the pending work (ButterKnife ignores a click until its last one is done).
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Logs in through the login screen, as a driver would, and opens the home screen. */
    protected static MainActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phonenumber, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.sure);
        return follow(MainActivity.class);
    }

    /** Waits for the app to start the given screen and returns its Intent, without opening it. */
    protected static Intent started(final Class<?> cls) {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                        next[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        });
        return next[0];
    }

    /** Turns the wheels of the latest picker dialog, left to right, to the given values and confirms. */
    protected static void pick(int... values) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup columns = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < values.length; i++) {
            ((android.widget.NumberPicker) columns.getChildAt(i)).setValue(values[i]);
        }
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
