/*
 * Feeds JPush broadcasts to the app through sendBroadcast and checks what the receiver does with
 * them: the text spoken aloud, the EventBus events posted, and any screen started. The Events
 * subscriber records posted events as strings. It is registered before each test and unregistered
 * after, because the default bus outlives the test. push clears the record and the last spoken
 * text first, so each assertion sees only what one broadcast produced. Payloads are built by order
 * and newOrder, and the car type, state and extra fields decide which path the receiver takes.
 */
package com.ixvafen.duodadasj;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixvafen.duodadasj.beans.LogoutEvent;
import com.ixvafen.duodadasj.beans.NewOrderEvent;
import com.ixvafen.duodadasj.beans.OrderEvent;
import com.ixvafen.duodadasj.ui.activity.ChengjiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.ChengneiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.GetOrderActivity;
import com.ixvafen.duodadasj.ui.activity.LoginActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    /**
     * The three broadcast actions the tests send: a custom message, a received notification and an
     * opened notification.
     */
    private static final String MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String NOTIFICATION = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** Records the events the receiver posts for the open screens. */
    public static class Events {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(OrderEvent event) {
            got.add("OrderEvent " + event.type + " " + event.id);
        }

        @Subscribe
        public void on(NewOrderEvent event) {
            got.add("NewOrderEvent");
        }

        @Subscribe
        public void on(LogoutEvent event) {
            got.add("LogoutEvent");
        }
    }

    private final Events events = new Events();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    /** Sends a JPush broadcast to the app, as the push service delivers it; returns the spoken text. */
    private String push(String action, String extra) {
        // Clearing first makes a null return mean this broadcast spoke nothing. It also keeps
        // events from earlier pushes out of the record.
        events.got.clear();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.clearLastSpokenText();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "订单消息")
                .putExtra("cn.jpush.android.EXTRA", extra)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 42));
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // results are read.
        shadowOf(Looper.getMainLooper()).idle();
        return tts.getLastSpokenText();
    }

    /**
     * Builds an order payload with id 1001 and two people. more is pasted before the closing
     * brace, so it must be empty or start with a comma.
     */
    private static String order(String carType, String state, String more) {
        return "{\"id\":\"1001\",\"car_type\":\"" + carType + "\",\"state\":\"" + state + "\",\"departure\":\"凯里\","
                + "\"destination\":\"黎平\",\"people\":\"2\"" + more + "}";
    }

    /**
     * A state 0 order with push_type 1, a distance of 160.3 and a travel time in minutes, used as
     * a new-order message.
     */
    private static String newOrder(String carType, String timeType, String minutes) {
        return order(carType, "0", ",\"push_type\":\"1\",\"time_type\":\"" + timeType
                + "\",\"juli\":{\"juli\":\"160.3\",\"time\":\"" + minutes + "\"}");
    }

    @Test
    public void newOrderMessagesAreSpokenInHoursAndMinutes() {
        MainActivity main = login("13800000002", "123456");
        // Travel minutes are spoken as hours and minutes with the fraction dropped: 135.7 gives 2
        // hours 15, 59 gives 0 hours 59, and 60 gives 1 hour 0.
        assertEquals("城际实时单，2人，从凯里到黎平全程约160.3公里,大约2小时15分钟", push(MESSAGE, newOrder("2", "1", "135.7")));
        assertEquals(Collections.singletonList("NewOrderEvent"), events.got);
        assertEquals("城际预约单，2人，从凯里到黎平全程约160.3公里,大约0小时59分钟", push(MESSAGE, newOrder("2", "2", "59")));
        assertEquals("包裹订单，从凯里到黎平全程约160.3公里,大约1小时0分钟", push(MESSAGE, newOrder("3", "2", "60")));
        assertEquals(Collections.singletonList("NewOrderEvent"), events.got);

        // A new-order message for car type 1 is neither spoken nor posted, nor is a state 1
        // message without travel data.
        assertNull(push(MESSAGE, newOrder("1", "1", "15")));
        assertTrue(events.got.isEmpty());
        assertNull(push(MESSAGE, order("2", "1", ",\"push_type\":\"1\"")));
        assertTrue(events.got.isEmpty());

        // With the main screen finished the message is no longer spoken, yet NewOrderEvent is
        // still posted.
        main.finish();
        assertNull(push(MESSAGE, newOrder("2", "1", "135.7")));
        assertEquals(Collections.singletonList("NewOrderEvent"), events.got);
    }

    @Test
    public void logoutMessageReturnsToLogin() {
        MainActivity main = login("13800000001", "123456");
        push(MESSAGE, order("1", "5", ",\"push_type\":\"100\""));
        assertEquals(Collections.singletonList("LogoutEvent"), events.got);
        follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", new UserUtil(app).getUserId());
    }

    @Test
    public void inCityNewOrderNotificationIsSpokenAndOpensTheGrabScreenInForeground() {
        login("13800000001", "123456");
        String spoken = push(NOTIFICATION, order("1", "0", ",\"time_type\":\"1\",\"juli\":{\"juli\":\"9.8\",\"time\":\"15\"}"));
        assertEquals("实时单，您有一单新的订单从凯里到黎平全程约9.8公里,大约15分钟", spoken);
        GetOrderActivity grab = follow(GetOrderActivity.class);
        assertEquals("1001", grab.getIntent().getStringExtra("id"));
        assertEquals(42, grab.getIntent().getIntExtra("notificationId", 0));

        // Reporting the app's process as background keeps the notification spoken but stops it
        // from opening the grab screen.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        spoken = push(NOTIFICATION, order("1", "0", ",\"time_type\":\"2\",\"juli\":{\"juli\":\"9.8\",\"time\":\"15\"}"));
        assertEquals("预约单，您有一单新的订单从凯里到黎平全程约9.8公里,大约15分钟", spoken);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void orderStateNotificationsAreSpokenAndRefreshTheOrderScreens() {
        login("13800000001", "123456");
        String[][] states = {{"3", "已经接到乘客，正在前往目的地"}, {"4", "已经到达目的地，请提醒乘客及时支付"},
                {"7", "乘客已付款，订单已完成"}, {"9", "乘客临时有事，已取消订单"}};
        // For all three car types, states 3, 4, 7 and 9 are spoken and post OrderEvent type 4 with
        // an empty id; state 9 also posts NewOrderEvent.
        for (String carType : new String[]{"1", "2", "3"}) {
            for (String[] s : states) {
                assertEquals(carType + "/" + s[0], s[1], push(NOTIFICATION, order(carType, s[0], "")));
                List<String> expected = new ArrayList<>(Collections.singletonList("OrderEvent 4 "));
                if (s[0].equals("9")) {
                    expected.add("NewOrderEvent");
                }
                assertEquals(expected, events.got);
            }
        }
        // For car types 2 and 3, a state 1 notification counts as a system dispatch only when
        // is_pai is 1. It then posts OrderEvent type 5 with the order id, and with is_pai 0
        // nothing happens.
        for (String carType : new String[]{"2", "3"}) {
            assertEquals("您有一条新的系统派单，请尽快处理", push(NOTIFICATION, order(carType, "1", ",\"is_pai\":1")));
            assertEquals(Collections.singletonList("OrderEvent 5 1001"), events.got);
            assertNull(push(NOTIFICATION, order(carType, "1", ",\"is_pai\":0")));
            assertTrue(events.got.isEmpty());
        }
    }

    @Test
    public void plainPushesWithoutAnOrderAreLeftAlone() {
        login("13800000001", "123456");
        assertNull(push(MESSAGE, "{}"));
        assertNull(push(NOTIFICATION, "{}"));
        push(OPENED, "{}");
        assertTrue(events.got.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openedNotificationsOpenTheScreenForTheOrderState() {
        login("13800000001", "123456");
        push(OPENED, order("1", "0", ""));
        Intent grab = shadowOf(app).getNextStartedActivity();
        assertEquals(GetOrderActivity.class.getName(), grab.getComponent().getClassName());
        assertEquals("1001", grab.getStringExtra("id"));
        assertEquals(42, grab.getIntExtra("notificationId", 0));

        push(OPENED, order("1", "2", ""));
        Intent inCity = shadowOf(app).getNextStartedActivity();
        assertEquals(ChengneiOrderDetailActivity.class.getName(), inCity.getComponent().getClassName());
        assertEquals("1001", inCity.getBundleExtra("data").getString("id"));

        push(OPENED, order("2", "3", ""));
        Intent intercity = shadowOf(app).getNextStartedActivity();
        assertEquals(ChengjiOrderDetailActivity.class.getName(), intercity.getComponent().getClassName());
        assertEquals("1001", intercity.getBundleExtra("data").getString("id"));

        // Each of these pushes starts nothing, and the empty queue proves it for all five at once,
        // since the three earlier intents were already taken off it.
        push(OPENED, order("1", "8", ""));
        push(OPENED, order("1", "9", ""));
        push(OPENED, order("1", "3", ",\"driver_ping\":1"));
        push(OPENED, order("2", "0", ""));
        push(OPENED, order("3", "7", ",\"driver_ping\":1"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
