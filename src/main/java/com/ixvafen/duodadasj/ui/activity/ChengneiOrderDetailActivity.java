/*
 * Shows a driver one in-city order and moves it through its trip states. getData posts the
 * encrypted order id and user id, stores the reply in bean, fills the passenger card and sets the
 * single action button to match the order state. The first successful load also starts one
 * driving-route search on the AMap map. onViewClicked and the EventBus handlers read bean to
 * decide which request to send, and after each successful state change they call restartTimer so
 * the 15-second polling runs getData at once. The MapView relies on this activity to forward
 * onCreate, onResume, onPause, onSaveInstanceState and onDestroy to it.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.ArriveBean;
import com.ixvafen.duodadasj.beans.LocationEvent;
import com.ixvafen.duodadasj.beans.OrderBean;
import com.ixvafen.duodadasj.beans.OrderEvent;
import com.ixvafen.duodadasj.gaode.AMapUtil;
import com.ixvafen.duodadasj.gaode.DrivingRouteOverlay;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.BaseActivity;
import com.ixvafen.duodadasj.ui.popup.ArriveConfirmPop;
import com.ixvafen.duodadasj.ui.popup.DetailPop;
import com.ixvafen.duodadasj.ui.popup.FeeChangeConfirmPop;
import com.ixvafen.duodadasj.ui.popup.TrackPop;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.ActivityUtils;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.CommonUtil;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the route listener in init, so driving results arrive in
 * onDriveRouteSearched; the bus, ride and walk callbacks stay empty because only driving queries
 * are ever issued.
 */
public class ChengneiOrderDetailActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    MyLocationStyle myLocationStyle;
    private AMap aMap;
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    private Polyline mMovePolyline;
    private ProgressDialog progDialog = null;// 搜索时进度条
    private DriveRouteResult mDriveRouteResult;
    /**
     * searchRouteResult acts only when given this value; any other route type shows the progress
     * dialog but issues no query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private RouteSearch mRouteSearch;
    private Marker mCarMarker;
    private MovingPointOverlay mMovingPointOverlay;
    LatLng carLatLng;
    Marker marker;
    @BindView(R.id.add_time)
    TextView addTime;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_baojing)
    ImageView ivBaojing;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.dengji1)
    ImageView dengji1;
    @BindView(R.id.dengji2)
    ImageView dengji2;
    @BindView(R.id.dengji3)
    ImageView dengji3;
    @BindView(R.id.dengji4)
    ImageView dengji4;
    @BindView(R.id.dengji5)
    ImageView dengji5;
    @BindView(R.id.daohang)
    RelativeLayout daohang;
    @BindView(R.id.zhedie)
    ImageView zhedie;
    @BindView(R.id.tishi)
            TextView tishi;
    @BindView(R.id.departure)
    TextView departure;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    UserUtil userUtil;
    /**
     * Order id read from the launching Intent in initThings and sent as oid in every request this
     * screen makes.
     */
    String id = "";
    /**
     * Parameter map shared by the button and event handlers; each handler clears it before
     * filling, so only driver_id and oid are serialized for those requests.
     */
    Map<String, Object> mMap = new HashMap<>();
    private LatLng pointLatLng;
    private LatLonPoint locationPoint;
    /**
     * Latest order reply, replaced on every getData response; it is null before the first reply
     * and its datas may be null on an error reply, which is why the click cases that read it
     * return early.
     */
    OrderBean bean;
    /**
     * Created only by restartTimer, so it stays null until the first onResume.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * Limits the route search to the first successful order load; the 15-second polls after that
     * update labels and button state only.
     */
    boolean routeSearched=false;
    private boolean isCarFirstMove = true;
    private boolean isfirst = true;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chengneiorderdetail;
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initThings call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.title_color)
                .init();
        tvTitle.setText("开始行程");
        userUtil = new UserUtil(this);
        // Requires a "data" bundle extra holding the order under "id"; without the bundle this
        // line throws.
        id = this.getIntent().getBundleExtra("data").getString("id");
        // The MapView must receive onCreate before init calls getMap, so this call has to stay
        // ahead of init.
        map.onCreate(savedInstanceState);
        init();
    }

    /**
     * ButterKnife routes taps on these six views here; most cases read bean, so they do nothing
     * until the first order reply has loaded.
     */
    @OnClick({R.id.img_back, R.id.sure, R.id.iv_baojing, R.id.phone, R.id.zhedie,R.id.daohang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Before pickup (state "1" or "2") navigation targets the departure coordinates; in
            // every other state it targets the destination.
            case R.id.daohang:
                if (bean == null || bean.datas == null) {
                    break;
                }
                if (bean.datas.state.equals("1")||bean.datas.state.equals("2")){
                    new XPopup.Builder(this).asCustom(new TrackPop(this, bean.datas.departure_lat, bean.datas.departure_lng, bean.datas.departure)).show();
                }else {
                    new XPopup.Builder(this).asCustom(new TrackPop(this, bean.datas.destination_lat, bean.datas.destination_lng, bean.datas.destination)).show();
                }
                break;
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.sure:
                if (bean == null || bean.datas == null) {
                    break;
                }
                // The button advances the trip: state "1" reports arrival at the pickup point, "2"
                // reports the passenger on board, "3" opens the arrival confirmation, and any
                // other state goes to evaluation.
                if (bean.datas.state.equals("1")) {
                    mMap.clear();
                    mMap.put("driver_id", userUtil.getUserId());
                    mMap.put("oid", id);
                    String json = StringUtil.toJson(mMap);
                    // Every request here carries its parameters as one AES-encrypted JSON string
                    // in the single form field "args".
                    String args = AESCrypt.getInstance().encrypt(json);
                    OkGo.<String>post(Const.DRIVER_ARRIVE)
                            .params("args", args)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // This local bean shadows the field: the reply is only a
                                    // status, so the order data stays as it was until the
                                    // restarted timer reloads it.
                                    BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                    if (bean.code == Const.OK) {
                                        toast(bean.message);
                                        // Restarting the timer makes getData run immediately, so
                                        // the button switches to the next state without waiting up
                                        // to 15 seconds.
                                        restartTimer();
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                } else if (bean.datas.state.equals("2")) {
                    mMap.clear();
                    mMap.put("driver_id", userUtil.getUserId());
                    mMap.put("oid", id);
                    String json = StringUtil.toJson(mMap);
                    String args = AESCrypt.getInstance().encrypt(json);
                    OkGo.<String>post(Const.GET_CUSTOM)
                            .params("args", args)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                    if (bean.code == Const.OK) {
                                        toast(bean.message);
                                        restartTimer();
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                } else if (bean.datas.state.equals("3")) {
                    // State "3" sends no request here; the destination-arrival request is posted
                    // from onMessageEvent when an OrderEvent of type "1" is received.
                    new XPopup.Builder(this).asCustom(new ArriveConfirmPop(this)).show();
                } else {
                    // Reached for state "7" and any other state whose button getData left
                    // clickable; it passes the passenger avatar and order id to the evaluation
                    // screen and closes this one.
                    startActivity(EvaluationActivity.class, new Bun().putString("photo", bean.datas.user.avatar).putString("id", id).ok());
                    finishActivity();
                }
                break;
            case R.id.iv_baojing:
                // Anchors the popup to the tapped icon and shows it without the dimmed background.
                new XPopup.Builder(this).atView(view).watchView(view).hasShadowBg(false).asCustom(new DetailPop(this)).show();
                break;
            case R.id.phone:
                if (bean == null || bean.datas == null) {
                    break;
                }
                // Dials the passenger's mobile number from the loaded order.
                CommonUtil.callPhone(this, bean.datas.user.mobile);
                break;
            case R.id.zhedie:
                // Toggles the detail panel and swaps the arrow icon; a panel in the INVISIBLE
                // state matches neither branch and is left unchanged.
                if (xiangqing.getVisibility() == View.GONE) {
                    xiangqing.setVisibility(View.VISIBLE);
                    zhedie.setImageResource(R.drawable.shangla);
                } else if (xiangqing.getVisibility() == View.VISIBLE) {
                    xiangqing.setVisibility(View.GONE);
                    zhedie.setImageResource(R.drawable.xiala);
                }
                break;
        }
    }

    /**
     * 初始化aMap对象
     */
    private void init() {
        // The map object is fetched only once, so a repeated init reuses the same AMap.
        if (aMap == null) {
            aMap = map.getMap();
        }
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.car));//定位点图标
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.interval(3000); //定位间隔，单位为毫秒
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // The search object is bound to this activity as its listener; searchRouteResult depends
        // on it being created here.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        // Reuses one dialog across searches; it is cancelable, so the user can dismiss it with
        // back, and onDriveRouteSearched dismisses it again either way.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度条
     */
    private void dissmissProgressDialog() {
        // Does nothing when no search has ever created the dialog.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * Adds only the destination marker, so mEndPoint must already be set by getData before this
     * runs.
     */
    private void setfromandtoMarker() {
        /* 设置终点Marker*/
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.end)));
    }


    /**
     * Shows the progress dialog, then queues an asynchronous query from mStartPoint to mEndPoint;
     * mode is passed through as the AMap driving strategy, and the result arrives in
     * onDriveRouteSearched.
     */
    public void searchRouteResult(int routeType, int mode) {
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * Called on the Timer thread every 15 seconds and right after each restartTimer; it reloads
     * the order and redraws the whole card from the reply.
     */
    private void getData() {
        // A map of its own: the timer thread runs this while the main thread fills mMap for its requests.
        Map<String, Object> params = new HashMap<>();
        params.put("oid", id);
        params.put("type", 2);
        params.put("userid", userUtil.getUserId());
        String json = StringUtil.toJson(params);
        String args = AESCrypt.getInstance().encrypt(json);
        OkGo.<String>post(Const.ORDER_DETAIL)
                .params("args", args)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // Assigned before the code check, so an error reply still replaces the
                        // field; the click guards then stop on its missing datas.
                        bean = JsonUtils.GsonToBean(json, OrderBean.class);
                        if (bean.code == Const.OK) {
                            // The reply may arrive after the screen has started closing, so it
                            // returns before touching views or Glide.
                            if (ChengneiOrderDetailActivity.this.isFinishing()) {
                                return;
                            }
                            // The avatar path goes through Const.getbase before loading and is
                            // cropped to a circle.
                            Glide.with(ChengneiOrderDetailActivity.this).load(Const.getbase(bean.datas.user.avatar)).apply(new RequestOptions().circleCrop()).into(photo);
                            nickname.setText(bean.datas.user.username);
                            addTime.setText(bean.datas.yuyueche_departtime);
                            departure.setText(bean.datas.departure);
                            destination.setText(bean.datas.destination);
                            // Fills the first star-count icons with group65 and the rest with
                            // group64; for example star 3 gives three group65 and two group64,
                            // while a value outside 0 to 5 leaves the icons as they were.
                            if (bean.datas.user.star == 0) {
                                dengji1.setImageResource(R.drawable.group64);
                                dengji2.setImageResource(R.drawable.group64);
                                dengji3.setImageResource(R.drawable.group64);
                                dengji4.setImageResource(R.drawable.group64);
                                dengji5.setImageResource(R.drawable.group64);
                            } else if (bean.datas.user.star == 1) {
                                dengji1.setImageResource(R.drawable.group65);
                                dengji2.setImageResource(R.drawable.group64);
                                dengji3.setImageResource(R.drawable.group64);
                                dengji4.setImageResource(R.drawable.group64);
                                dengji5.setImageResource(R.drawable.group64);
                            } else if (bean.datas.user.star == 2) {
                                dengji1.setImageResource(R.drawable.group65);
                                dengji2.setImageResource(R.drawable.group65);
                                dengji3.setImageResource(R.drawable.group64);
                                dengji4.setImageResource(R.drawable.group64);
                                dengji5.setImageResource(R.drawable.group64);
                            } else if (bean.datas.user.star == 3) {
                                dengji1.setImageResource(R.drawable.group65);
                                dengji2.setImageResource(R.drawable.group65);
                                dengji3.setImageResource(R.drawable.group65);
                                dengji4.setImageResource(R.drawable.group64);
                                dengji5.setImageResource(R.drawable.group64);
                            } else if (bean.datas.user.star == 4) {
                                dengji1.setImageResource(R.drawable.group65);
                                dengji2.setImageResource(R.drawable.group65);
                                dengji3.setImageResource(R.drawable.group65);
                                dengji4.setImageResource(R.drawable.group65);
                                dengji5.setImageResource(R.drawable.group64);
                            } else if (bean.datas.user.star == 5) {
                                dengji1.setImageResource(R.drawable.group65);
                                dengji2.setImageResource(R.drawable.group65);
                                dengji3.setImageResource(R.drawable.group65);
                                dengji4.setImageResource(R.drawable.group65);
                                dengji5.setImageResource(R.drawable.group65);
                            }
                            // Coordinates come as strings; Double.parseDouble throws on a missing
                            // or non-numeric value, which aborts the rest of this update.
                            mStartPoint = new LatLonPoint(Double.parseDouble(bean.datas.departure_lat), Double.parseDouble(bean.datas.departure_lng));
                            mEndPoint = new LatLonPoint(Double.parseDouble(bean.datas.destination_lat), Double.parseDouble(bean.datas.destination_lng));
                            // The flag is set right after the query is queued, so a failed search
                            // is not retried by later polls.
                            if (!routeSearched) {
                                searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DrivingDefault);
                                routeSearched = true;
                            }

                            // Each state sets the hint text, button label and clickability;
                            // clickable states use the theme background and disabled ones the gray
                            // background.
                            if (bean.datas.state.equals("1")) {
                                tishi.setVisibility(View.VISIBLE);
                                sure.setText("到达乘客起点");
                                tishi.setText("到达乘客起点后才可点右侧按钮，避免乘客投诉");
                                sure.setClickable(true);
                                sure.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor);
                            } else if (bean.datas.state.equals("2")) {
                                tishi.setVisibility(View.VISIBLE);
                                sure.setText("已经接到乘客");
                                tishi.setText("是否已经接到乘客?");
                                sure.setClickable(true);
                                sure.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor);
                            } else if (bean.datas.state.equals("3")) {
                                tishi.setVisibility(View.VISIBLE);
                                tishi.setText("到达指定目的地，结束结算价格。");
                                sure.setText("到达目的地");
                                sure.setClickable(true);
                                sure.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor);
                            } else if (bean.datas.state.equals("4")) {
                                tishi.setVisibility(View.VISIBLE);
                                tishi.setText("已到达目的地，等待乘客付款");
                                sure.setText("等待乘客支付");
                                sure.setBackgroundResource(R.drawable.shape_solid_corner20_gray);
                                sure.setClickable(false);
                            } else if (bean.datas.state.equals("6")) {
                                tishi.setVisibility(View.VISIBLE);
                                tishi.setText("已到达目的地，等待乘客付款");
                                sure.setText("等待乘客支付");
                                sure.setBackgroundResource(R.drawable.shape_solid_corner20_gray);
                                sure.setClickable(false);
                            } else if (bean.datas.state.equals("7")) {
                                tishi.setVisibility(View.VISIBLE);
                                sure.setText("评价");
                                tishi.setText("乘客确认到达目的地，可以对乘客进行评价");
                                sure.setClickable(true);
                                sure.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor);
                            } else if (bean.datas.state.equals("9")) {
                                // State "9" closes the screen without updating any views.
                                finishActivity();
                            } else {
                                tishi.setVisibility(View.VISIBLE);
                                sure.setText("评价");
                                tishi.setText("乘客确认到达目的地，可以对乘客进行评价");
                                sure.setBackgroundResource(R.drawable.shape_solid_corner20_gray);
                                sure.setClickable(false);
                            }
                        } else {
                            // An error reply only shows the server message; the views keep their
                            // previous values.
                            toast(bean.message);
                        }
                    }
                });
    }

    private List<LatLng> mLatLngList = new ArrayList<>();

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dissmissProgressDialog();
        aMap.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first planned path is drawn; any alternative paths are ignored.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Removing first keeps a repeated draw from stacking duplicate overlays; the
                    // colorful line shows traffic congestion along the route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Zooms the camera so the whole route fits on screen.
                    drivingRouteOverlay.zoomToSpan();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    // Duration in seconds and distance in meters are cast to int, dropping
                    // fractions, then formatted as a friendly time followed by the length in
                    // brackets.
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                    mDriveRouteResult.getTaxiCost();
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView stores its own state in the same bundle, so it must be forwarded here.
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map, unregisters from EventBus to balance the register in initThings, and
        // cancels the timer so getData no longer fires after the screen is gone.
        map.onDestroy();
        EventBus.getDefault().unregister(this);
        timer.cancel();
        timer.purge();
        dissmissProgressDialog();
    }

    /**
     * Keeps one polling schedule alive. The first call creates the timer, and later calls cancel
     * the old task and timer before building new ones, because a cancelled TimerTask or Timer
     * cannot be scheduled again. A delay of 0 runs getData at once, then every 15 000 ms.
     */
    private void restartTimer() {
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread rather than the main thread.
                    getData();
                }
            };
            timer.schedule(timerTask, 0, 15 * 1000);
        } else {
            timerTask.cancel();
            timer.cancel();
            timer.purge();
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    getData();
                }
            };
            timer.schedule(timerTask, 0, 15 * 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Returning to the screen, for example from a popup, a phone call or navigation, triggers
        // an immediate reload; polling also keeps running while paused and stops only in
        // onDestroy.
        restartTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderEvent event) {
        if (event.type.equals("1")) {
            mMap.clear();
            mMap.put("driver_id", userUtil.getUserId());
            mMap.put("oid", id);
            String json = StringUtil.toJson(mMap);
            String args = AESCrypt.getInstance().encrypt(json);
            OkGo.<String>post(Const.DESTINATION_ARRIVE)
                    .params("args", args)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Parsed as ArriveBean because this reply carries datas with the fare
                            // details as well as the status.
                            ArriveBean bean = JsonUtils.GsonToBean(response.body(), ArriveBean.class);
                            if (bean.code == Const.OK) {
                                toast(bean.message);
                                // The voice prompt is spoken only when the main screen instance is
                                // still alive.
                                if (ActivityUtils.isActivityAlive(MainActivity.mainActivity)) {
                                    MainActivity.mainActivity.speak("已经到达目的地，请提醒乘客及时支付");
                                }
                                // When is_come_end_address is "0", a popup shows the returned
                                // price so the fee change can be confirmed.
                                if (bean.datas.is_come_end_address.equals("0")) {
                                    new XPopup.Builder(ChengneiOrderDetailActivity.this).asCustom(new FeeChangeConfirmPop(ChengneiOrderDetailActivity.this, bean.datas.price)).show();
                                }
                                restartTimer();
                            } else {
                                toast(bean.message);
                            }
                        }
                    });
        } else if (event.type.equals("4")) {
            restartTimer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        if (aMap == null) {
            return;
        }
    }
}
