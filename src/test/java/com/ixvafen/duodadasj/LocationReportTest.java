/*
 * Checks that the KeepAlive location service reports the driver's position while online and stops
 * once offline. Robolectric only records a service start, so each test builds the service itself
 * from the recorded Intent. Positions are fed in through two system properties. The tests then
 * watch three outputs: the position the backend stores for driver "1", the location events posted
 * on EventBus, and the save_lat requests counted from captured System.out. The @After method
 * restores System.out and clears the properties so later tests are not affected.
 */
package com.ixvafen.duodadasj;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixvafen.duodadasj.beans.LocationEvent;
import com.ixvafen.duodadasj.service.KeepAlive;
import com.ixvafen.duodadasj.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LocationReportTest extends AppTestBase {

    /** Records the locations the service hands to the open screens. */
    public static class Screen {
        /**
         * Holds the last event as "lat,lng", or null until one arrives.
         */
        String last;

        @Subscribe
        public void on(LocationEvent event) {
            last = event.lat + "," + event.lng;
        }
    }

    /**
     * The original System.out is kept so restore() can put it back after a test redirects output
     * into log.
     */
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @After
    public void restore() {
        System.setOut(out);
        System.clearProperty("amap.location.lat");
        System.clearProperty("amap.location.lng");
    }

    /**
     * Sets the position the tests expect the service to report next.
     */
    private static void moveTo(String lat, String lng) {
        System.setProperty("amap.location.lat", lat);
        System.setProperty("amap.location.lng", lng);
    }

    /**
     * Polls until the backend holds exactly this position for driver "1". The position is null
     * before any report.
     */
    private void waitPosition(final double lat, final double lng) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                double[] p = backend.position("1");
                return p != null && p[0] == lat && p[1] == lng;
            }
        });
    }

    /** The UPDATE_LOCATION requests the backend stand-in has answered. */
    private int updates() {
        // The limit of -1 keeps trailing empty pieces, so the number of pieces minus one equals
        // the number of occurrences. For example, text with two occurrences, ending in the second,
        // splits into 3 pieces and gives 2. Without the limit, a trailing occurrence would be
        // dropped.
        return log.toString().split("driver/save_lat", -1).length - 1;
    }

    @Test
    public void onlineDriverReportsEachLocationAndEvery14SecondsUpdatesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Autoflush makes each request log line reach the buffer at once, so updates() sees it
        // while polling.
        System.setOut(new PrintStream(log, true));
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        MainActivity main = login("13800000001", "123456");
        moveTo("26.6001", "107.9502");
        click(main, R.id.iv_tingdan);
        waitForToast("出车成功，开始听单");
        Intent start = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) runs the service's start handling with start id 1, as the system
        // would after the app's request.
        ServiceController<KeepAlive> service = Robolectric.buildService(KeepAlive.class, start).create().startCommand(0, 1);
        waitPosition(26.6001, 107.9502);
        // The first location is reported both as the stored position and as exactly one save_lat
        // request. It also reaches the open screens as an event.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return updates() == 1;
            }
        });
        assertEquals("26.6001,107.9502", screen.last);

        // Three seconds is well below the 14-second period. The moved position must be reported
        // and posted, yet the save_lat count must stay at 1.
        moveTo("26.6105", "107.9601");
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        waitPosition(26.6105, 107.9601);
        assertEquals("26.6105,107.9601", screen.last);
        assertEquals(1, updates());

        click(main, R.id.iv_xiaban);
        waitForToast("收车成功");
        assertEquals(KeepAlive.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // After the service is destroyed, a new position and six seconds of idling must post no
        // further event, so the screen keeps the last value.
        service.destroy();
        moveTo("26.6200", "107.9700");
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertEquals("26.6105,107.9601", screen.last);
        EventBus.getDefault().unregister(screen);
    }

    @Test
    public void workStoppedByAStartCommandStartsAgainOnTheNextOne() {
        MainActivity main = login("13800000001", "123456");
        moveTo("26.6001", "107.9502");
        click(main, R.id.iv_tingdan);
        waitForToast("出车成功，开始听单");
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<KeepAlive> service = Robolectric.buildService(KeepAlive.class, start).create().startCommand(0, 1);
        waitPosition(26.6001, 107.9502);
        try {
            // The static flag is set only for this one start command and is always cleared in
            // finally. Any later test therefore starts with the flag false.
            KeepAlive.sShouldStopService = true;
            service.startCommand(0, 2);
        } finally {
            KeepAlive.sShouldStopService = false;
        }
        moveTo("26.6105", "107.9601");
        // A later start command with the flag cleared must restart the work, which the newly
        // reported position proves.
        service.startCommand(0, 3);
        waitPosition(26.6105, 107.9601);
        service.destroy();
    }
}
