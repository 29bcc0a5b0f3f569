/*
 * Runs a background work service that streams the driver's position. startWork opens a WebSocket,
 * registers a sensor helper and starts a high-accuracy location client with a 3000 ms interval.
 * Each successful fix is posted on EventBus and queued as a JSON WebSocket message on a
 * single-thread executor. At most once per 14 seconds, the fix is also sent AES-encrypted over
 * HTTP to the location-update endpoint. Both sends are skipped while the stored user id is empty,
 * and isWorkRunning reports running while the location client field is non-null.
 */
package com.ixvafen.duodadasj.service;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.OkGo;
import com.xdandroid.hellodaemon.AbsWorkService;
import com.ixvafen.duodadasj.beans.LocationEvent;
import com.ixvafen.duodadasj.connection.NettyTcpClient;
import com.ixvafen.duodadasj.connection.listener.NettyClientListener;
import com.ixvafen.duodadasj.gaode.SensorEventHelper;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class KeepAlive extends AbsWorkService implements NettyClientListener<String> {

    /**
     * Static flag returned as is by shouldStopService, so setting it to true asks the
     * AbsWorkService base class to stop the service.
     */
    public static boolean sShouldStopService;
    //开启定位
    private SensorEventHelper mSensorHelper;
    //声明mlocationClient对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Time of the last HTTP location upload in milliseconds. It starts at 0, so the first
     * successful fix always uploads.
     */
    private long mLastUploadTime;
    private NettyTcpClient mNettyTcpClient;
    UserUtil userUtil;

    WebSocket webSocket;
    OkHttpClient okHttpClient;
    /**
     * Payload maps are reused and cleared before each message is built. mSocketMessage is only
     * touched from the single write thread.
     */
    Map<String, Object> mMap = new ConcurrentHashMap<>();
    Map<String, Object> mSocketMessage = new ConcurrentHashMap<>();

    /**
     * A single worker thread, so WebSocket sends run one at a time in the order the fixes arrive.
     */
    ExecutorService writeExecutor = Executors.newSingleThreadExecutor();

    @Nullable
    @Override
    public IBinder onBind(Intent intent, Void alwaysNull) {
        // Returns no binder, so clients cannot bind to this service.
        return null;
    }

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return sShouldStopService;
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {

        // Each startWork builds a new client and socket into the fields that stopWork and
        // onServiceKilled later cancel.
        okHttpClient = new OkHttpClient.Builder()
                .build();

        Request request = new Request.Builder()
                .url("ws://203.0.113.10:9090/")
                .build();

        // The listener callbacks only forward to the default WebSocketListener, so incoming text,
        // bytes and failures cause no action here apart from onClosed.
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);

            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // Stops the send executor once the connection has fully closed.
                writeExecutor.shutdown();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
            }
        });

        userUtil = new UserUtil(getApplicationContext());
        mSensorHelper = new SensorEventHelper(getApplicationContext());
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // Lets the location SDK use device sensors when it computes fixes.
        mLocationOption.setSensorEnable(true);
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 marks a usable fix; any other code is only logged with its
                    // error info below.
                    if (amapLocation.getErrorCode() == 0) {
                        Log.v("TTT", Float.toString(amapLocation.getBearing()));
                        // Latitude, longitude and GPS bearing are published as strings on EventBus
                        // for any subscriber.
                        EventBus.getDefault().post(new LocationEvent(amapLocation.getLatitude() + "", amapLocation.getLongitude() + "", Float.toString(amapLocation.getBearing())));
                        // Queued so that the message is built and sent on the write thread rather
                        // than on the location callback.
                        writeExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Skips sending while the stored user id is empty.
                                if (TextUtils.isEmpty(userUtil.getUserId())) {
                                    return;
                                }
                                // Clearing first keeps keys from an earlier message out of this
                                // one.
                                mSocketMessage.clear();
                                mSocketMessage.put("driver_id", userUtil.getUserId());
                                mSocketMessage.put("lat", amapLocation.getLatitude() + "");
                                mSocketMessage.put("lng", amapLocation.getLongitude() + "");
                                mSocketMessage.put("head", Float.toString(amapLocation.getBearing()));
                                webSocket.send(JsonUtils.GsonString(mSocketMessage));
                            }
                        });

                        // Throttle example: with fixes every 3000 ms at 0, 3, 6, 9, 12 and 15 s,
                        // uploads happen at 0 s and 15 s. Only the gap of 15 000 ms exceeds 14
                        // 000, so roughly every fifth fix goes out over HTTP.
                        if (System.currentTimeMillis() - mLastUploadTime > 14000) {
                            new Thread() {
                                @Override
                                public void run() {
                                    if (TextUtils.isEmpty(userUtil.getUserId())) {
                                        return;
                                    }
                                    mMap.clear();
                                    mMap.put("userid", userUtil.getUserId());
                                    mMap.put("lat", amapLocation.getLatitude() + "");
                                    mMap.put("lng", amapLocation.getLongitude() + "");
                                    // The heading here comes from the sensor helper's angle,
                                    // whereas the WebSocket message uses the GPS bearing.
                                    mMap.put("car_head", mSensorHelper.getAngle());
                                    mMap.put("type", 1);
                                    try {
                                        // The JSON of mMap is AES-encrypted and sent as the single
                                        // args query parameter. execute() runs synchronously on
                                        // this background thread, and close() releases the
                                        // returned response.
                                        String json = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                                        OkGo.<String>get(Const.UPDATE_LOCATION).params("args", json).tag(this).execute().close();
                                    } catch (Exception e) {
                                        // Encryption and network errors are only printed; there is
                                        // no retry before the next 14-second window.
                                        e.printStackTrace();
                                    }

                                }
                            }.start();
                            // Stamped when the upload thread is started, not when it finishes, so
                            // a slow or failed upload still holds off the next one for 14 s.
                            mLastUploadTime = System.currentTimeMillis();
                        }
                    } else {
                        Log.v("dingwei", amapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(3000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        // Requires a prior startWork, since it dereferences fields set there. Nulling
        // mlocationClient below is what makes isWorkRunning report false.
        mSensorHelper.unRegisterSensorListener();
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        mlocationClient = null;
        webSocket.cancel();
    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        // Running state depends only on the location client, which startWork sets and stopWork
        // clears.
        return mlocationClient != null;
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
        Log.v("dingwei", "被销毁");
        // Only the WebSocket is cancelled here.
        webSocket.cancel();
    }

    /**
     * Both Netty client callbacks have empty bodies, so TCP messages and connection status changes
     * are ignored.
     */
    @Override
    public void onMessageResponseClient(String msg, int id) {

    }

    @Override
    public void onClientStatusConnectChanged(int statusCode, int id) {

    }


}
