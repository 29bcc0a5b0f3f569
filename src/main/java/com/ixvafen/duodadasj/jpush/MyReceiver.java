/*
 * Handles JPush broadcasts by logging each intent's extras and then branching on the intent
 * action. Custom messages and received notifications carry an order as JSON in the EXTRA field.
 * That JSON is parsed into OrderDetail and routed by push_type, car_type and state to spoken
 * prompts through MainActivity.speak and to EventBus posts of NewOrderEvent, OrderEvent or
 * LogoutEvent. Opened notifications instead start an order screen chosen by the same fields. Every
 * spoken prompt is guarded by a check that MainActivity.mainActivity is alive, but the EventBus
 * posts do not depend on that check.
 */
package com.ixvafen.duodadasj.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvafen.duodadasj.beans.LogoutEvent;
import com.ixvafen.duodadasj.beans.NewOrderEvent;
import com.ixvafen.duodadasj.beans.OrderDetail;
import com.ixvafen.duodadasj.beans.OrderEvent;
import com.ixvafen.duodadasj.ui.activity.ChengjiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.ChengneiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.GetOrderActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.utils.ActivityUtils;
import com.ixvafen.duodadasj.utils.AppUtils;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.JsonUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * Dispatches on intent.getAction(). Each comparison puts the constant first, so an intent with
     * a null action falls through to the final unhandled-intent log instead of throwing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs for every broadcast, before any action check, so the log shows extras
        // even for actions this receiver ignores.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration id is only logged here; nothing else in this receiver stores or
            // uses it.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // Custom messages: push_type "1" announces new orders and "100" posts a logout; one
            // with no extras or no push_type (a plain text message) is only logged. Orders
            // with car_type "1" are ignored in this branch and are handled only through
            // notifications.
            OrderDetail orderDetail = JsonUtils.GsonToBean(bundle.getString("cn.jpush.android.EXTRA"), OrderDetail.class);
            if (orderDetail != null && "1".equals(orderDetail.push_type)) {
                if (!orderDetail.car_type.equals("1")) {
                    if (orderDetail.car_type.equals("2")) {
                        // Only state "0" is announced for car_type "2" custom messages; every
                        // other state is ignored in this branch.
                        if (orderDetail.state.equals("0")) {
                            // NewOrderEvent is posted before the alive check, so subscribers are
                            // notified whether or not speech is possible.
                            EventBus.getDefault().post(new NewOrderEvent());
                            if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                                // juli.time is a minute count held as a string. For "135.7", hours
                                // = floor(135.7 / 60) = floor(2.26) = 2.
                                int hours = (int) Math.floor(Double.parseDouble(orderDetail.juli.time) / 60);
                                // The cast binds before %, so 135.7 is first truncated to 135 and
                                // min = 135 % 60 = 15, which speaks as 2 hours 15 minutes.
                                int min = (int) Double.parseDouble(orderDetail.juli.time) % 60;
                                // time_type "1" selects the real-time wording; any other value,
                                // including an unknown one, gets the reservation wording.
                                if (orderDetail.time_type.equals("1")) {
                                    MainActivity.mainActivity.speak("城际实时单，" + orderDetail.people + "人，从" + orderDetail.departure + "到" + orderDetail.destination + "全程约" + orderDetail.juli.juli + "公里,大约" + hours + "小时" + min + "分钟");
                                } else {
                                    MainActivity.mainActivity.speak("城际预约单，" + orderDetail.people + "人，从" + orderDetail.departure + "到" + orderDetail.destination + "全程约" + orderDetail.juli.juli + "公里,大约" + hours + "小时" + min + "分钟");
                                }
                            }
                        }
                    } else if (orderDetail.car_type.equals("3")) {
                        if (orderDetail.state.equals("0")) {
                            EventBus.getDefault().post(new NewOrderEvent());
                            if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                                int hours = (int) Math.floor(Double.parseDouble(orderDetail.juli.time) / 60);
                                int min = (int) Double.parseDouble(orderDetail.juli.time) % 60;

                                MainActivity.mainActivity.speak("包裹订单，从" + orderDetail.departure + "到" + orderDetail.destination + "全程约" + orderDetail.juli.juli + "公里,大约" + hours + "小时" + min + "分钟");
                            }
                        }
                    }
                }
            } else if (orderDetail != null && "100".equals(orderDetail.push_type)) {
                // push_type "100" posts LogoutEvent without reading any other order field.
                EventBus.getDefault().post(new LogoutEvent());
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Read as an int, matching how printBundle reads this key; the id is only forwarded to
            // GetOrderActivity below.
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            OrderDetail orderDetail = JsonUtils.GsonToBean(bundle.getString("cn.jpush.android.EXTRA"), OrderDetail.class);
            // A plain notification carries no order: there is nothing to speak or open.
            if (orderDetail == null || orderDetail.car_type == null) {
                return;
            }
            // For car_type "1", state "0" announces a new order. States "3", "4", "7" and "9" each
            // speak a status line and post OrderEvent("4", "").
            if (orderDetail.car_type.equals("1")) {
                if (orderDetail.state.equals("0")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        // Unlike the custom-message branch, juli.time is spoken here as raw
                        // minutes, without splitting it into hours.
                        if (orderDetail.time_type.equals("1")) {
                            MainActivity.mainActivity.speak("实时单，您有一单新的订单从" + orderDetail.departure + "到" + orderDetail.destination + "全程约" + orderDetail.juli.juli + "公里,大约" + orderDetail.juli.time + "分钟");
                        } else {
                            MainActivity.mainActivity.speak("预约单，您有一单新的订单从" + orderDetail.departure + "到" + orderDetail.destination + "全程约" + orderDetail.juli.juli + "公里,大约" + orderDetail.juli.time + "分钟");
                        }
                        // The order screen opens automatically only when the app is in the
                        // foreground and MainActivity is alive; otherwise this branch opens
                        // nothing.
                        if (AppUtils.isAppForeground()) {
                            Intent i = new Intent(context, GetOrderActivity.class);
                            // A receiver's Context is not an Activity, so startActivity needs
                            // FLAG_ACTIVITY_NEW_TASK or Android rejects the launch.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("id", orderDetail.id);
                            i.putExtra("notificationId", notificationId);
                            context.startActivity(i);
                        }
                    }
                } else if (orderDetail.state.equals("3")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("已经接到乘客，正在前往目的地");
                    }
                    // This post sits outside the alive check, so listeners learn of the status
                    // change even when no speech happens.
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                } else if (orderDetail.state.equals("4")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("已经到达目的地，请提醒乘客及时支付");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                } else if (orderDetail.state.equals("7")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("乘客已付款，订单已完成");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                } else if (orderDetail.state.equals("9")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("乘客临时有事，已取消订单");
                    }
                    // A cancellation posts two events: OrderEvent("4", "") as for other status
                    // changes, and NewOrderEvent as for fresh orders.
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                    EventBus.getDefault().post(new NewOrderEvent());
                }
            } else if (orderDetail.car_type.equals("2")) {
                // State "1" is acted on only when is_pai is 1. That case speaks a system-dispatch
                // prompt and posts OrderEvent("5", id) carrying the order id; any other is_pai
                // value does nothing.
                if (orderDetail.state.equals("1")) {
                    if (orderDetail.is_pai == 1) {
                        if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                            MainActivity.mainActivity.speak("您有一条新的系统派单，请尽快处理");
                        }
                        EventBus.getDefault().post(new OrderEvent("5", orderDetail.id));
                    }
                } else if (orderDetail.state.equals("3")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("已经接到乘客，正在前往目的地");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                } else if (orderDetail.state.equals("4")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("已经到达目的地，请提醒乘客及时支付");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                } else if (orderDetail.state.equals("7")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("乘客已付款，订单已完成");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                } else if (orderDetail.state.equals("9")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("乘客临时有事，已取消订单");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                    EventBus.getDefault().post(new NewOrderEvent());
                }
            } else if (orderDetail.car_type.equals("3")) {
                if (orderDetail.state.equals("1")) {
                    if (orderDetail.is_pai == 1) {
                        if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                            MainActivity.mainActivity.speak("您有一条新的系统派单，请尽快处理");
                        }
                        EventBus.getDefault().post(new OrderEvent("5", orderDetail.id));
                    }
                } else if (orderDetail.state.equals("3")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("已经接到乘客，正在前往目的地");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                } else if (orderDetail.state.equals("4")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("已经到达目的地，请提醒乘客及时支付");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                } else if (orderDetail.state.equals("7")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("乘客已付款，订单已完成");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                } else if (orderDetail.state.equals("9")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                        MainActivity.mainActivity.speak("乘客临时有事，已取消订单");
                    }
                    EventBus.getDefault().post(new OrderEvent("4", ""));
                    EventBus.getDefault().post(new NewOrderEvent());
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            OrderDetail orderDetail = JsonUtils.GsonToBean(extra, OrderDetail.class);
            if (orderDetail == null || orderDetail.car_type == null) {
                return;
            }
            //打开自定义的Activity
            if (orderDetail.car_type.equals("1")) {
                // State "0" opens GetOrderActivity, states "8" and "9" open nothing, and every
                // other state opens the detail screen.
                if (orderDetail.state.equals("0") || orderDetail.state.equals("8") || orderDetail.state.equals("9")) {
                    if (orderDetail.state.equals("0")) {
                        Intent i = new Intent(context, GetOrderActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("id", orderDetail.id);
                        i.putExtra("notificationId", notificationId);
                        context.startActivity(i);
                    }
                } else {
                    // A driver_ping of 1 suppresses the detail screen; any other value lets it
                    // open.
                    if(orderDetail.driver_ping != 1) {
                        Intent i = new Intent(context, ChengneiOrderDetailActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The id travels inside the "data" extra built with Bun, while
                        // GetOrderActivity receives "id" as a plain extra. Each screen must read
                        // the key it is given.
                        i.putExtra("data", new Bun().putString("id", orderDetail.id).ok());
                        context.startActivity(i);
                    }
                }
            } else {
                // Every car_type other than "1" comes here, including unknown values. It opens
                // ChengjiOrderDetailActivity under the same state and driver_ping rules, and state
                // "0" opens nothing.
                if (!orderDetail.state.equals("0") && !orderDetail.state.equals("8") && !orderDetail.state.equals("9") && orderDetail.driver_ping != 1) {
                    Intent i = new Intent(context, ChengjiOrderDetailActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("data", new Bun().putString("id", orderDetail.id).ok());
                    context.startActivity(i);
                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            // A rich-push callback is only logged; its EXTRA is not parsed.
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The flag defaults to false when the extra is missing, so such an intent logs as a
            // change to disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each entry appends one line that starts with "\nkey:", so the result begins with a
        // newline and is empty for an empty bundle.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Non-string entries need their typed getter. Bundle.getString returns null for an int
            // or boolean value, so the notification id and the connection flag would otherwise log
            // as null.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is skipped with an info log instead of reaching the parser, where
                // it would produce the JSON error log below.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key becomes its own line, still labeled with the outer
                    // EXTRA key. optString prints nested objects as their JSON text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON adds nothing to the output; the error is logged and the loop
                    // continues with the next bundle key.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // All remaining keys go through getString, so an entry of any other type prints as
                // null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
