/*
 * Collects a driver's intercity carpool registration: ten photos, a real name, an ID number and
 * car details, plus a list of routes kept on the server, then posts everything in one encrypted
 * request. initThings reads the user id and coordinates from the Intent and calls getData, which
 * loads the saved routes into a two-column grid. The grid's footer starts a two-step place pick
 * that adds a route, and tapping an item child deletes one; both refetch through getData. Each
 * photo click opens PictureSelector with its own request code, and onActivityResult uploads the
 * cropped image and keeps the server's path for the final submit. Every request clears and refills
 * the shared mMap just before encrypting it.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.CityListBean;
import com.ixvafen.duodadasj.beans.CitySelect;
import com.ixvafen.duodadasj.beans.CitySelectBean;
import com.ixvafen.duodadasj.beans.CitySelectListBean;
import com.ixvafen.duodadasj.beans.StringBean;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.ui.adapter.CitySelectAdapter;
import com.ixvafen.duodadasj.ui.widget.AddressPickTask;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.IDCardCheck;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册城际跨区拼车
 */
public class RZChengjiActivity extends ToolBarActivity {

    /**
     * Views injected by ButterKnife from the layout returned by provideContentViewId. Each
     * clickable photo ImageView both starts a pick and later shows the uploaded image, while the
     * ll_* containers are bound but not touched in this class.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.baoxian)
    ImageView baoxian;
    @BindView(R.id.ll_bx)
    LinearLayout llBx;
    @BindView(R.id.congye)
    ImageView congye;
    @BindView(R.id.ll_cy)
    LinearLayout llCy;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sfz)
    EditText etSfz;
    @BindView(R.id.shenfenzheng)
    ImageView shenfenzheng;
    @BindView(R.id.shenfenzhengf)
    ImageView shenfenzhengf;
    @BindView(R.id.yunshuzheng)
    ImageView yunshuzheng;
    @BindView(R.id.ll_ysz)
    LinearLayout llYsz;
    @BindView(R.id.xingshizheng)
    ImageView xingshizheng;
    @BindView(R.id.xingshizhengf)
    ImageView xingshizhengf;
    @BindView(R.id.ll_xsz)
    LinearLayout llXsz;
    @BindView(R.id.ll_xszf)
    LinearLayout llXszf;
    @BindView(R.id.jiashizheng)
    ImageView jiashizheng;
    @BindView(R.id.ll_jsz)
    LinearLayout llJsz;
    @BindView(R.id.jiashizhengf)
    ImageView jiashizhengf;
    @BindView(R.id.ll_jszf)
    LinearLayout llJszf;
    @BindView(R.id.et_pinpai)
    EditText etPinpai;
    @BindView(R.id.et_chexing)
    EditText etChexing;
    @BindView(R.id.et_carcolor)
    EditText etCarcolor;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Request codes 201 to 210, one per photo slot. onViewClicked hands one to forResult, and
     * onActivityResult switches on the same value to choose which path field and which ImageView
     * to update. The values must stay distinct, or two slots would share one result branch.
     */
    public static final int tou = 201;
    public static final int shen = 202;
    public static final int shenf = 203;
    public static final int xs = 204;
    public static final int xsf = 205;
    public static final int js = 206;
    public static final int jsf = 207;
    public static final int ys = 208;
    public static final int bx = 209;
    public static final int cy = 210;

    /**
     * Server-side image paths returned by the upload endpoint. Each starts empty and is filled
     * only when an upload for that slot gets Const.OK, and the tv_sure handler refuses to submit
     * while any of them is still empty. For example, after the head photo uploads, tou_path holds
     * bean.datas and the first submit check passes.
     */
    String tou_path = "";
    String shen_path = "";
    String shenf_path = "";
    String xs_path = "";
    String xsf_path = "";
    String js_path = "";
    String jsf_path = "";
    String ys_path = "";
    String bx_path = "";
    String cy_path = "";

    /**
     * One map reused by every request in the class: registration, route query, route add and route
     * delete. Each caller clears it first, so a request never carries keys left over from the
     * previous one.
     */
    Map<String, Object> mMap = new HashMap<>();
    CityListBean bean; //城际选择路线
    /**
     * Null until the first route query succeeds, and replaced by a new instance on every later
     * successful getData. The submit check relies on this null state to detect routes that have
     * not loaded.
     */
    CitySelectAdapter adapter;
    /**
     * Reassigned on each route-delete tap to the adapter's own data list, by cast rather than
     * copy, so it indexes the same rows the grid shows.
     */
    ArrayList<CitySelect> selectlist = new ArrayList<>();

    /**
     * Holds the selector result of the most recent pick. Only element 0 is read, which matches
     * maxSelectNum(1).
     */
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * User id taken from the launching Intent. It is sent as "userid" with the registration, route
     * query and route add requests.
     */
    String id = "";

    /**
     * Coordinates passed in as strings through the Intent and forwarded unchanged in the
     * registration request.
     */
    String lat = "";
    String lng = "";

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The launching Intent must carry a Bundle under "data". lat, lng and id are read before
        // getData runs, so the first route query already has the user id in its map.
        Bundle bundle = getIntent().getBundleExtra("data");
        lat = bundle.getString("lat");
        lng = bundle.getString("lng");
        id = bundle.getString("id");
        getData();
        // The grid's two columns are where route items and the footer lay out. The route response
        // arrives later through a callback, so the manager is already set when the adapter binds
        // to this RecyclerView.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void initListeners() {

    }

    /**
     * A single handler for all eleven bound ids: ten photo slots and the submit button. Every
     * photo case builds the same selector and differs only in the request code, which is what
     * links the later result back to its slot.
     */
    @OnClick({R.id.baoxian, R.id.congye, R.id.tv_sure,R.id.iv_head, R.id.shenfenzheng, R.id.shenfenzhengf, R.id.xingshizheng, R.id.xingshizhengf, R.id.jiashizheng, R.id.jiashizhengf,R.id.yunshuzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yunshuzheng://运输证照片
                // onActivityResult uploads getCutPath(), which is the cropped output, so the 4:3
                // crop set here decides what image reaches the server. The ys code routes this
                // result into ys_path and the yunshuzheng view.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(ys);//结果回调onActivityResult code
                break;
            // Same selector setup as above. Code bx sends the result to bx_path and the baoxian
            // view.
            case R.id.baoxian://车辆保险照片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(bx);// 结果回调onActivityResult code
                break;
            // Same selector setup. Code tou fills tou_path, which is the first field the submit
            // checks, and shows the image in ivHead.
            case R.id.iv_head://头像
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(tou);//结果回调onActivityResult code
                break;
            // Same selector setup. Code cy fills cy_path and the congye view.
            case R.id.congye:// 从业资格证
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(cy);// 结果回调onActivityResult code
                break;
            // Same selector setup. Code shen fills shen_path and the shenfenzheng view.
            case R.id.shenfenzheng://身份证正面
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(shen);// 结果回调onActivityResult code
                break;
            // Same selector setup. Code shenf fills shenf_path and the shenfenzhengf view.
            case R.id.shenfenzhengf://身份反面照片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(shenf);// 结果回调onActivityResult code
                break;
            // Same selector setup. Code xs fills xs_path and the xingshizheng view.
            case R.id.xingshizheng://行驶证照片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(xs);//结果回调onActivityResult code
                break;
            // Same selector setup. Code xsf fills xsf_path and the xingshizhengf view.
            case R.id.xingshizhengf://行驶证副本照片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(xsf);// 结果回调onActivityResult code
                break;
            // Same selector setup. Code js fills js_path and the jiashizheng view.
            case R.id.jiashizheng://驾驶证
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(js);//结果回调onActivityResult code
                break;
            // Same selector setup. Code jsf fills jsf_path and the jiashizhengf view.
            case R.id.jiashizhengf://驾驶证副页照片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(jsf);// 结果回调onActivityResult code
                break;
            // Checks run in a fixed order: the ten photos, then name, ID number, brand, model and
            // colour, then routes. The first failure shows its own toast and returns, so the user
            // sees one problem at a time and no request is sent until every check passes.
            case R.id.tv_sure:
                if (StringUtil.isEmpty(tou_path)) {
                    toast("请上传头像");
                    return;
                }
                if (StringUtil.isEmpty(shen_path)) {
                    toast("请上传身份证照片");
                    return;
                }
                if (StringUtil.isEmpty(shenf_path)) {
                    toast("请上传身份证反面照片");
                    return;
                }
                if (StringUtil.isEmpty(xs_path)) {
                    toast("请上传行驶证照片");
                    return;
                }
                if (StringUtil.isEmpty(xsf_path)) {
                    toast("请上传行驶证副页照片");
                    return;
                }
                if (StringUtil.isEmpty(js_path)) {
                    toast("请上传驾驶证照片");
                    return;
                }
                if (StringUtil.isEmpty(jsf_path)) {
                    toast("请上传驾驶证副页照片");
                    return;
                }
                if (StringUtil.isEmpty(ys_path)) {
                    toast("请上传运输证照片");
                    return;
                }
                if (StringUtil.isEmpty(bx_path)) {
                    toast("请上传车辆保险照片");
                    return;
                }
                if (StringUtil.isEmpty(cy_path)) {
                    toast("请上传从业资格证照片");
                    return;
                }
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    toast("请输入真实姓名");
                    return;
                }
                // The number passes only when IDCardCheck.validate_effective returns a string
                // equal to the input itself. An empty field or any other returned value gives the
                // same toast.
                if (StringUtil.isEmpty(etSfz.getText().toString())|| !IDCardCheck.validate_effective(etSfz.getText().toString()).equals(etSfz.getText().toString())) {
                    toast("请输入身份证号码");
                    return;
                }
                if(StringUtil.isEmpty(etPinpai.getText().toString())){
                    toast("请输入车辆品牌");
                    return;
                }
                if(StringUtil.isEmpty(etChexing.getText().toString())){
                    toast("请输入您的车辆型号");
                    return;
                }
                if(StringUtil.isEmpty(etCarcolor.getText().toString())){
                    toast("请输入您的车辆颜色");
                    return;
                }
                // the route list may not have loaded yet
                if (adapter == null || adapter.getData().size() == 0) {
                    toast("请设置城际路线");
                    return;
                }
                // The dialog opened here is closed inside onSuccess below.
                showDialog();
                // Cleared first because getData and the route calls leave keys such as "id",
                // "start_place" and "end_place" in the shared map, and those would otherwise be
                // serialized into the registration.
                mMap.clear();
                // The keys below are the registration's field names. The photo entries carry the
                // server paths stored by onActivityResult, not local files.
                mMap.put("userid", id);
                mMap.put("realname", etName.getText().toString());//真实姓名
                mMap.put("avatar", tou_path);//头像路径
                mMap.put("shenfenzheng", shen_path);//身份证正面
                mMap.put("shenfenzheng_2", shenf_path);//身份证反面
                mMap.put("baoxian_zheng", bx_path);//保险证
                mMap.put("jiashizheng", js_path);//驾驶证正面
                mMap.put("jiashizheng_2", jsf_path);//驾驶证副面
                mMap.put("xingshizheng", xs_path);//行驶证正面
                mMap.put("xingshizheng_2", xsf_path);//行驶证副面
                mMap.put("yunying_zheng", ys_path);//运营证
                mMap.put("zige_zheng", cy_path);//资格证
                mMap.put("lat", lat);
                mMap.put("lng", lng);
                mMap.put("icard", etSfz.getText().toString()); //身份证号
                mMap.put("car_make",etPinpai.getText().toString()); //车品牌
                mMap.put("car_type_brand",etChexing.getText().toString()); //车型号
                mMap.put("car_color",etCarcolor.getText().toString()); //车颜色
                // The map is turned into JSON, encrypted with the AESCrypt singleton and sent as
                // the single form field "args". Every other request in this class wraps its
                // payload the same way.
                String json = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post(Const.REGISTER_TWO)
                        .params("args", json)
                        .execute(new DialogCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissDialog();
                                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                // On Const.OK the server's message is shown and the screen closes.
                                // On any other code the message is shown and the screen stays open
                                // with every field kept, so the user can correct it and resubmit.
                                if (bean.code == Const.OK) {
                                    toast(bean.message);
                                    finishActivity();
                                } else {
                                    toast(bean.message);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Fetches the user's saved routes and rebuilds the grid from them. It is called from
     * initThings, after a route is deleted and after one is added, so the grid always reflects the
     * server's list rather than local edits. A non-OK code only shows a toast and leaves the
     * previous adapter in place.
     */
    private void getData() {
        // Cleared because mMap may still hold registration or route fields. Only "userid" is sent
        // here.
        mMap.clear();
        mMap.put("userid", id);
        String json = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.SEARCH_LINE)
                .params("args", json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CitySelectListBean bean = JsonUtils.GsonToBean(response.body(), CitySelectListBean.class);
                        if (bean.code == Const.OK) {
                            // A new adapter is created on each successful fetch. Binding it, then
                            // adding a freshly built footer, replaces the old adapter and footer
                            // instead of stacking a second footer.
                            adapter = new CitySelectAdapter(bean.datas);
                            adapter.bindToRecyclerView(recyclerView);
                            adapter.addFooterView(addFooterView());
                            // Lets the footer flow as a grid cell next to the route items, instead
                            // of spanning the full two-column row.
                            adapter.setFooterViewAsFlow(true);
                            // Any child view the adapter registers for clicks acts as delete for
                            // the route at that position.
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The listener's adapter parameter is the one that fired the
                                    // event, so its data lines up with position.
                                    selectlist = (ArrayList<CitySelect>) adapter.getData();
                                    mMap.clear();
                                    // Only the route's id is sent for deletion. The user id is not
                                    // included in this request.
                                    mMap.put("id", selectlist.get(position).id);
                                    String json = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                                    OkGo.<String>post(Const.DEL_LINE)
                                            .params("args", json)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                                    if (bean.code == Const.OK) {
                                                        // The list is refetched rather than the row removed
                                                        // locally, so a failed or partial delete on the
                                                        // server never leaves the grid out of step.
                                                        getData();
                                                    } else {
                                                        toast(bean.message);
                                                    }
                                                }
                                            });
                                }
                            });

                        } else {
                            toast(bean.message);
                        }
                    }
                });
    }
    /**
     * First step of adding a route. It clears start_place, opens the place picker, and on a pick
     * stores the county's area name and chains straight into pickRouteEnd. onAddressInitFailed
     * does nothing, so the flow simply ends there.
     */
    private void pickRouteStart() {
        start_place = "";
        AddressPickTask task = new AddressPickTask(this);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                start_place = county.getAreaName();
                pickRouteEnd();
            }

            @Override
            public void onAddressInitFailed() {

            }
        });
        // Starts the picker with the same two fixed strings that pickRouteEnd passes.
        task.execute("贵州", "黔东南");
    }

    /**
     * Carry the picked names between the two steps. start_place is set by pickRouteStart's
     * callback and read in pickRouteEnd's callback when the route is posted.
     */
    String start_place = "";
    String end_place = "";
    /**
     * Second step: it clears end_place, picks the end county, then posts userid, start_place and
     * end_place to SET_LINE and refetches on Const.OK. For example, picking area A and then area B
     * sends start_place A and end_place B.
     */
    private void pickRouteEnd() {
        end_place = "";
        AddressPickTask task = new AddressPickTask(this);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                end_place = county.getAreaName();
                // Cleared again because the map may still hold keys from an earlier request, such
                // as a deleted route's "id".
                mMap.clear();
                mMap.put("userid", id);
                mMap.put("start_place", start_place);
                mMap.put("end_place", end_place);
                String json = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post(Const.SET_LINE)
                        .params("args", json)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The response is parsed as CitySelectBean, but only its code and
                                // message are read. The new route appears through the getData
                                // refetch.
                                CitySelectBean bean = JsonUtils.GsonToBean(response.body(), CitySelectBean.class);
                                if (bean.code == Const.OK) {
                                    getData();
                                } else {
                                    toast(bean.message);
                                }
                            }
                        });
            }

            @Override
            public void onAddressInitFailed() {

            }
        });
        task.execute("贵州", "黔东南");
    }

    /**
     * Builds the "add route" footer. getData calls it on every rebuild, so each adapter gets its
     * own footer, and tapping tv_content starts the two-step pick in pickRouteStart.
     */
    private View addFooterView() {
        View footView = LayoutInflater.from(this).inflate(R.layout.renzheng_footer, null);
        TextView more_addroad = footView.findViewById(R.id.tv_content);

        more_addroad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRouteStart();
            }
        });

        return footView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled pick leaves the slot's path and image unchanged,
        // so an earlier successful upload still counts at submit.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Each case follows the same steps: read the selector result, show the dialog,
                // upload the cropped file as "img_one" to UPLOAD_IMAGE, and on Const.OK store
                // bean.datas in the slot's path field and load it into the slot's view.
                case tou:
                    // Index 0 is the only item because the selector was opened with
                    // maxSelectNum(1).
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        // The raw server path is what gets submitted later, while
                                        // the displayed image is loaded from Const.getbase of that
                                        // path. A later pick for the same slot overwrites it.
                                        tou_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(ivHead);
                                    } else {
                                        // On failure the previous path is kept, so the slot still
                                        // counts as uploaded if an earlier attempt succeeded.
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
                // Same upload flow, feeding the front ID photo slot.
                case shen:
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        shen_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(shenfenzheng);
                                    } else {
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
                // Same upload flow, feeding shenf_path and shenfenzhengf.
                case shenf:
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        shenf_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(shenfenzhengf);
                                    } else {
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
                // Same upload flow, feeding xs_path and xingshizheng.
                case xs:
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        xs_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(xingshizheng);
                                    } else {
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
                // Same upload flow, feeding xsf_path and xingshizhengf.
                case xsf:
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        xsf_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(xingshizhengf);
                                    } else {
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
                // Same upload flow, feeding js_path and jiashizheng.
                case js:
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        js_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(jiashizheng);
                                    } else {
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
                // Same upload flow, feeding jsf_path and jiashizhengf.
                case jsf:
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        jsf_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(jiashizhengf);
                                    } else {
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
                // Same upload flow, feeding ys_path and yunshuzheng.
                case ys:
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        ys_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(yunshuzheng);
                                    } else {
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
                // Same upload flow, feeding bx_path and baoxian.
                case bx:
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        bx_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(baoxian);
                                    } else {
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
                // Same upload flow, feeding cy_path and congye, the last slot the submit checks.
                case cy:
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        cy_path = bean.datas;
                                        Glide.with(RZChengjiActivity.this).load(Const.getbase(bean.datas)).into(congye);
                                    } else {
                                        toast(bean.message);
                                    }

                                }

                            });
                    break;
            }
        }
    }

    /**
     * This screen makes its network calls directly, so no presenter is created.
     */
    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_smrz_chengji;
    }

    @Override
    protected CharSequence provideTitle() {
        // Toolbar title for the registration screen.
        return "注册城际拼车";
    }
}
