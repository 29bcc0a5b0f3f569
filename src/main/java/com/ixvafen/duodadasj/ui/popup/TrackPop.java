/*
 * Bottom popup that lets the user start navigation in an installed map app to a given latitude,
 * longitude and address. On creation it reads the installed package names and shows a toast when
 * none of four known map packages is present. It then makes visible only the buttons whose app is
 * installed. A tap builds an app-specific URI from the stored lat, lng and address and starts it
 * through the context. The popup is then dismissed, whichever view was tapped, including cancel.
 */
package com.ixvafen.duodadasj.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TrackPop extends BottomPopupView {
    @BindView(R.id.gaode)
    TextView gaode;
    @BindView(R.id.baidu)
    TextView baidu;
    @BindView(R.id.tengxun)
    TextView tengxun;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * The destination is passed in as strings and placed into the URIs unchanged, except that
     * address goes through Uri.encode.
     */
    String lat, lng, address;
    Context mContext;

    public TrackPop(@NonNull Context mContext, String lat, String lng, String address) {
        super(mContext);
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.mContext = mContext;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.daohang_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The if branch is empty, so the toast appears only when none of the four packages is
        // found; the third package checked here has no button of its own.
        if (isAvailable(getContext(), "com.baidu.BaiduMap") ||//百度地图
                isAvailable(getContext(), "com.autonavi.minimap") ||//高德地图
                isAvailable(getContext(), "com.google.android.apps.maps") ||//谷歌地图
                isAvailable(getContext(), "com.tencent.map")) {//腾讯地图
        } else {
            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort("您手机上没有安装任何地图软件");
        }
        // Buttons are only ever set to VISIBLE here, so whether the button of a missing app shows
        // depends on the visibility it has in the layout.
        if (isAvailable(getContext(), "com.baidu.BaiduMap")) {
            baidu.setVisibility(View.VISIBLE);
        }
        if (isAvailable(getContext(), "com.autonavi.minimap")) {
            gaode.setVisibility(View.VISIBLE);
        }
        if (isAvailable(getContext(), "com.tencent.map")) {
            tengxun.setVisibility(View.VISIBLE);
        }


    }

    @OnClick({R.id.gaode, R.id.baidu, R.id.tengxun, R.id.cancel})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.gaode:
                intent= new Intent();
                // The address is URI-encoded because it can contain spaces or non-ASCII text,
                // while lat and lng are appended as they are.
                intent.setData(Uri.parse("androidamap://route?sourceApplication=" + mContext.getResources().getString(R.string.app_name)
                        + "&sname=" + "我的位置" + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=0"));
                mContext.startActivity(intent);
                break;
            case R.id.baidu:
                intent= new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                        + lat + "," + lng + "|name:" + "我的目的地" + "&destination="
                        + Uri.encode(address) + "&mode=driving&" + "&src=" + mContext.getResources().getString(R.string.app_name)
                        + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
                mContext.startActivity(intent);
                break;
            case R.id.tengxun:
                intent = new Intent();
                intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + lat + "," + lng));
                mContext.startActivity(intent);
                break;
        }
        // Reached after every case, and also for cancel, which has no case in the switch and so
        // only dismisses.
        dismiss();
    }


    /**
     * Each call fetches every installed package and builds a new name list; onCreate calls this up
     * to seven times, four in the short-circuit check and three for the buttons.
     */
    public static boolean isAvailable(Context context, String packageName) {
        // 获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE

    }
}
