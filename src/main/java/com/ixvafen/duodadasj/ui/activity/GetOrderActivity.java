/*
 * Shows an incoming ride order to a driver and lets them accept or decline it within a 30-second
 * window measured from the order's creation time. Startup fetches the order detail with an
 * encrypted request, and its success handler fills the views, sets the route endpoints and starts
 * the countdown. The countdown field doubles as the pending flag: the three click actions send a
 * request only while it is non-null, and the timer running out takes the decline path by itself. A
 * drive-route search can be run on demand, and its first path is drawn on the embedded map.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.OrderBean;
import com.ixvafen.duodadasj.gaode.AMapUtil;
import com.ixvafen.duodadasj.gaode.DrivingRouteOverlay;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.BaseActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.SpanUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.TimeUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class GetOrderActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.yuyue_time)
    TextView yuyueTime;
    @BindView(R.id.yuyuetime_ll)
    LinearLayout yuyuetimeLl;
    @BindView(R.id.departure)
    TextView departure;
    @BindView(R.id.departure_ll)
    LinearLayout departureLl;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.destination_ll)
    LinearLayout destinationLl;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.xinxi)
    LinearLayout xinxi;
    @BindView(R.id.t1)
    LinearLayout routeHint;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.sure)
    LinearLayout sure;
    @BindView(R.id.tv_abandon)
    TextView tvAbandon;
    @BindView(R.id.status_bar_view)
    View statusBarView;

    /**
     * Order id from the launching intent's "id" extra; it is sent as "oid", "id" or "belong_id"
     * depending on the request.
     */
    String id;
    /**
     * The push notification to clear when the driver backs out; 0 if the extra is absent.
     */
    int notificationId;

    UserUtil userUtil;


    /**
     * One request-parameter map is reused by every request here. Each sender clears it first, so
     * keys from an earlier request (for example "oid" and "type") do not carry into the next.
     */
    Map<String, Object> mMap = new HashMap<>();
    OrderBean bean;
    /**
     * Non-null only while the order still awaits a decision. Each button path cancels it and sets
     * it to null before sending its request, so a second tap finds null and sends nothing more.
     */
    CountDownTimer countDownTimer;

    private DriveRouteResult mDriveRouteResult;
    private AMap aMap;
    /**
     * Route endpoints stay null until the order detail arrives, so searchRouteResult refuses to
     * search before then.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private RouteSearch mRouteSearch;
    private ProgressDialog progDialog = null;
    /**
     * Route-type code compared in searchRouteResult; only this type issues a query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    /**
     * Order matters here. The MapView must receive onCreate before init asks it for its map, and
     * getData runs last because its callback uses userUtil and the bound views.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarView(statusBarView)
                .init();
        userUtil = new UserUtil(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        notificationId = intent.getIntExtra("notificationId",0);
        map.onCreate(savedInstanceState);
        init();
        getData();
    }

    /**
     * Takes the map object once and registers this activity as the search listener, so route
     * results come back through onDriveRouteSearched.
     */
    private void init() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

    }

    /**
     * Left empty so the system back key does nothing; the driver has to leave through the back
     * icon, which also declines a pending order.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qiangdan;
    }

    /**
     * Every action here is gated by countDownTimer, except that the back icon still finishes the
     * screen when no order is pending.
     */
    @OnClick({R.id.iv_back, R.id.xinxi, R.id.sure, R.id.tv_abandon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Declining sends the driver id and the order id under "belong_id", as encrypted
                // JSON in the "args" parameter. The screen closes only once that call succeeds.
                if(countDownTimer!= null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                    mMap.clear();
                    mMap.put("driver_id",userUtil.getUserId());
                    mMap.put("belong_id",id);
                    String body = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>post(Const.ABANDON_ORDER)
                            .params("args",body)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    finish();
                                    // Removes only the notification that opened this screen, using
                                    // the id passed in the intent.
                                    JPushInterface.clearNotificationById(GetOrderActivity.this,notificationId);
                                }
                            });
                }else {
                    finish();
                }
                break;
            case R.id.xinxi:
                // Swaps the hint for the map and starts a default driving-route search between the
                // order's endpoints.
                routeHint.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                tvAbandon.setTextColor(getResources().getColor(R.color.normal_text_color));
                searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DrivingDefault);
                break;
            case R.id.sure:
                // Accepting clears all of this app's push notifications, not only the one for this
                // order, before it sends the grab request.
                if(countDownTimer!= null){
                    JPushInterface.clearAllNotifications(this);
                    countDownTimer.cancel();
                    countDownTimer = null;
                    mMap.clear();
                    mMap.put("driver_id",userUtil.getUserId());
                    mMap.put("id",id);
                    try {
                        String body = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                        // Unlike the decline call this is a GET, tagged with the activity so OkGo
                        // can cancel it by tag.
                        OkGo.<String>get(Const.QIANGDAN)
                                .params("args",body)
                                .tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        OrderBean bean = JsonUtils.GsonToBean(response.body(), OrderBean.class);
                                        // When the server reports success and the car type is "1",
                                        // the detail screen for this order opens. In every case
                                        // the activity then finishes, so a failed grab shows the
                                        // server message and closes.
                                        if (bean.code == Const.OK){
                                            toast(bean.message);
                                            if ( bean.datas.car_type.equals("1")) {
                                                startActivity(ChengneiOrderDetailActivity.class, new Bun().putString("id", id).ok());
                                            }else if (bean.datas.car_type.equals("3")){
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", id);
                                            }
                                        }else {
                                            toast(bean.message);
                                        }
                                        finish();
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_abandon:
                // Same decline request as the back icon, except that the notification is not
                // cleared.
                if(countDownTimer!= null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                    mMap.clear();
                    mMap.put("driver_id",userUtil.getUserId());
                    mMap.put("belong_id",id);
                    String body = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>post(Const.ABANDON_ORDER)
                            .params("args",body)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    finish();
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * The spinner is dismissed and all overlays are cleared first, so a failed search leaves an
     * empty map. Only the first returned path is drawn, without node icons and with traffic
     * colouring, and the camera then zooms to fit it.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dissmissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if(drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur)+"("+AMapUtil.getFriendlyLength(dis)+")";
                    int taxiCost = (int) mDriveRouteResult.getTaxiCost();
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * 在地图上添加起点和终点标记
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    /**
     * Needs the start point from the order detail; until it arrives the driver gets a toast and no
     * search starts. The result is delivered asynchronously to onDriveRouteSearched, which
     * dismisses the progress dialog shown here.
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null) {
            toast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            toast("终点未设置");
        }
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }


    /**
     * The dialog is created once and reused, with its style and message reapplied on every show.
     * Because it is cancelable, the driver can dismiss it before the route arrives.
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * The MapView has to be handed each lifecycle event from its host activity, so this override
     * and the ones below forward them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // Cancelling here stops onFinish from sending a decline request and calling finish after
        // the activity is gone. The dialog is dismissed so it is not left attached to a destroyed
        // window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dissmissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * Requests the order detail with "oid", type 2 and the user id, encrypted into the "args"
     * parameter. The success handler is the only place where the countdown and the route endpoints
     * are set.
     */
    private void getData() {
        mMap.clear();
        mMap.put("oid",id);
        mMap.put("type",2);
        mMap.put("userid",userUtil.getUserId());
        String body = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));

        OkGo.<String>post(Const.ORDER_DETAIL )
                .params("args",body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        bean = JsonUtils.GsonToBean(body, OrderBean.class);
                        if (bean.code == Const.OK){
                            // The 30-second window counts from the order's addtime. For example,
                            // an order created 12 s ago gives elapsedMillis 12000 and a timer of
                            // 18000 ms that ticks once per second. If 30 s or more have passed,
                            // the duration is zero or negative and the timer finishes at once.
                            long elapsedMillis = TimeUtil.secondsSince(bean.datas.addtime)*1000L;
                            countDownTimer = new CountDownTimer(30000-elapsedMillis, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Math.floor returns a double, so with 17400 ms left the label
                                    // reads "17.0秒".
                                    time.setText(Math.floor(millisUntilFinished / 1000.0) + "秒");
                                }

                                @Override
                                public void onFinish() {
                                    mMap.clear();
                                    mMap.put("driver_id",userUtil.getUserId());
                                    mMap.put("belong_id",id);
                                    String body = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                                    OkGo.<String>post(Const.ABANDON_ORDER)
                                            .params("args",body)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    finish();
                                                }
                                            });
                                }
                            };
                            countDownTimer.start();
                            // LatLonPoint takes latitude first. parseDouble throws if a coordinate
                            // string is null or not numeric, which ends this callback after the
                            // timer has already started.
                            mStartPoint = new LatLonPoint(Double.parseDouble(bean.datas.departure_lat), Double.parseDouble(bean.datas.departure_lng));
                            mEndPoint = new LatLonPoint(Double.parseDouble(bean.datas.destination_lat), Double.parseDouble(bean.datas.destination_lng));
                            departure.setText(bean.datas.departure);
                            destination.setText(bean.datas.destination);
                            // Distance is shown as the server value followed by the unit text; the
                            // font-size call comes after the unit is appended.
                            juli.setText(SpanUtils.with(juli).append(bean.datas.departure_ju + "").append("公里").setFontSize(14, true).create());
                            // The headline, reservation time and remark are filled only for car
                            // type "1"; other types keep the layout defaults. A time_type of "1"
                            // hides the reservation-time row, and any other value shows it.
                            if (bean.datas.car_type.equals("1")) {  //城内线路
                                if (bean.datas.time_type.equals("1")) { //1实时单 2预约单
                                    tvHead.setText("实时单");
                                    yuyuetimeLl.setVisibility(View.GONE);
                                } else {
                                    tvHead.setText("预约单");
                                    yuyuetimeLl.setVisibility(View.VISIBLE);
                                    yuyueTime.setText(bean.datas.yuyueche_departtime);
                                }
                                // An empty remark hides the remark row entirely.
                                if (StringUtil.isEmpty(bean.datas.remark_title)) {
                                    llBeizhu.setVisibility(View.GONE);
                                } else {
                                    llBeizhu.setVisibility(View.VISIBLE);
                                    beizhu.setText(bean.datas.remark_title);
                                }
                            }

                        }else{
                            toast(bean.message);
                        }
                    }
                });
    }
}
