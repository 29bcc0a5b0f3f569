/*
 * Collects a driver's registration for the in-city express service: nine document photos, the
 * driver's name and ID number, and the car's brand, model and colour. It then posts them to the
 * server. Each image tile opens PictureSelector with its own request code. onActivityResult
 * matches that code, uploads the cropped file to Const.UPLOAD_IMAGE and, on success, stores the
 * returned server path in the matching *_path field and shows the picture in that tile. The submit
 * button checks every path and text field in a fixed order, builds mMap, encrypts its JSON with
 * AESCrypt and posts it as one args parameter to Const.REGISTER_TWO.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.StringBean;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.IDCardCheck;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Relies on ToolBarActivity for the layout hook, the title hook and the showDialog, dismissDialog,
 * toast, finishActivity and DialogCallback helpers called here. lat, lng and id must be set by
 * initThings before the submit button can send a complete request.
 */
public class RZChengneiActivity extends ToolBarActivity {

    /**
     * Coordinates copied from the launching intent in initThings and sent unchanged as lat and lng
     * on submit. The empty defaults are replaced by whatever the bundle holds, which is null when
     * a key is absent, as Bundle.getString returns null for missing keys.
     */
    String lat = "", lng = "";
    /**
     * Front of the identity card: this view is both the click target that opens the picker with
     * code shen and the Glide target that shows the uploaded picture.
     */
    @BindView(R.id.shenfenzheng)
    ImageView shenfenzheng;
    /**
     * Back of the identity card, opened with code shenf and filled after a successful upload into
     * shenf_path.
     */
    @BindView(R.id.shenfenzhengf)
    ImageView shenfenzhengf;
    /**
     * Vehicle licence tile (code xs); its uploaded path becomes xs_path and is sent as
     * xingshizheng.
     */
    @BindView(R.id.xingshizheng)
    ImageView xingshizheng;
    /**
     * Vehicle licence second page (code xsf), sent as xingshizheng_2.
     */
    @BindView(R.id.xingshizhengf)
    ImageView xingshizhengf;
    /**
     * Driving licence tile (code js), sent as jiashizheng.
     */
    @BindView(R.id.jiashizheng)
    ImageView jiashizheng;
    /**
     * Driving licence second page (code jsf), sent as jiashizheng_2.
     */
    @BindView(R.id.jiashizhengf)
    ImageView jiashizhengf;
    /**
     * Avatar tile (code tou); the uploaded path is sent as avatar.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Car text fields are read only on submit, with no live validation; each must be non-empty,
     * and its raw text is sent without trimming.
     */
    @BindView(R.id.et_pinpai)
    EditText etPinpai;
    @BindView(R.id.et_chexing)
    EditText etChexing;
    @BindView(R.id.et_carcolor)
    EditText etCarcolor;
    /**
     * Submit button; its click runs the full validation chain and the registration request in
     * onViewClicked.
     */
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * ID number field; submit requires it to be non-empty and accepted by
     * IDCardCheck.validate_effective before anything is sent.
     */
    @BindView(R.id.et_sfz)
    EditText etSfz;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_smrz_chengnei;
    }

    @Override
    protected CharSequence provideTitle() {
        return "注册城内快车";
    }

    /**
     * Reads the Bundle stored under the extra key data. The launching screen must supply it,
     * because getBundleExtra returns null otherwise and the getString calls would then throw. id
     * becomes the userid of the submitted request.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("data");
        lat = bundle.getString("lat");
        lng = bundle.getString("lng");
        id=bundle.getString("id");
    }

    @Override
    public void initListeners() {

    }

    /**
     * Request codes passed to PictureSelector.forResult and matched again in onActivityResult.
     * They must stay distinct so each result lands in the right field; for example, a pick started
     * with 204 uploads and stores its path in xs_path and shows it in xingshizheng.
     */
    public static final int tou = 201;// 头像
    public static final int shen = 202;// 身份证正
    public static final int shenf = 203;// 身份证反
    public static final int xs = 204;// 行驶证
    public static final int xsf = 205;// 行驶证副页
    public static final int js = 206;// 驾驶证
    public static final int jsf = 207;// 驾驶证副页
    /**
     * Transport permit code, launched from the yunshuzheng tile; its path is sent as
     * yunying_zheng.
     */
    public static final int ys = 208;// 车辆运营证
    /**
     * Insurance code, launched from the baoxian tile; its path is sent as baoxian_zheng.
     */
    public static final int bx = 209;// 保险证

    /**
     * Returns no presenter; every request on this screen is made directly with OkGo inside this
     * activity.
     */
    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    /**
     * One handler for all ten tappable views. Nine image tiles open the same picker setup and
     * differ only in request code, and tv_sure validates and submits.
     */
    @OnClick({R.id.shenfenzheng, R.id.shenfenzhengf, R.id.xingshizheng, R.id.xingshizhengf, R.id.jiashizheng
            , R.id.jiashizhengf, R.id.iv_head, R.id.tv_sure,R.id.baoxian, R.id.yunshuzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Gallery limited to images, one item, with a camera option and a 4:3 crop step.
            // Because cropping is on, the result carries a crop path, which onActivityResult
            // uploads. Result code tou routes it to the avatar.
            case R.id.iv_head:
                //获取头像
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)//动画效果
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(4, 3)// 裁剪比例
                        .showCropFrame(true)// 显示裁剪框
                        .showCropGrid(true)// 显示裁剪网格
                        .scaleEnabled(true)// 图片裁剪支持缩放
                        .rotateEnabled(true)// 图片裁剪支持旋转
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(tou); // 结果 code
                break;
            // Same picker settings as the avatar; only the request code shen differs, so the
            // result is routed to shen_path.
            case R.id.shenfenzheng:
                //获取身份证正面
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)//动画效果
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(4, 3)// 裁剪比例
                        .showCropFrame(true)// 显示裁剪框
                        .showCropGrid(true)// 显示裁剪网格
                        .scaleEnabled(true)// 图片裁剪支持缩放
                        .rotateEnabled(true)// 图片裁剪支持旋转
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(shen); // 结果 code
                break;
            // Request code shenf sends the cropped picture to shenf_path and the shenfenzhengf
            // tile.
            case R.id.shenfenzhengf:
                //获取身份证反面
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)//动画效果
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(4, 3)// 裁剪比例
                        .showCropFrame(true)// 显示裁剪框
                        .showCropGrid(true)// 显示裁剪网格
                        .scaleEnabled(true)// 图片裁剪支持缩放
                        .rotateEnabled(true)// 图片裁剪支持旋转
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(shenf); // 结果 code
                break;
            // Request code xs stores the upload in xs_path.
            case R.id.xingshizheng:
                //行驶证
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)//动画效果
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(4, 3)// 裁剪比例
                        .showCropFrame(true)// 显示裁剪框
                        .showCropGrid(true)// 显示裁剪网格
                        .scaleEnabled(true)// 图片裁剪支持缩放
                        .rotateEnabled(true)// 图片裁剪支持旋转
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(xs); // 结果 code
                break;
            // Request code xsf stores the upload in xsf_path.
            case R.id.xingshizhengf:
                //行驶证副页
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)//动画效果
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(4, 3)// 裁剪比例
                        .showCropFrame(true)// 显示裁剪框
                        .showCropGrid(true)// 显示裁剪网格
                        .scaleEnabled(true)// 图片裁剪支持缩放
                        .rotateEnabled(true)// 图片裁剪支持旋转
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(xsf); // 结果 code
                break;
            // The insurance tile uses code bx; the tile order here does not follow the numeric
            // order of the codes, which is harmless because codes are matched by value.
            case R.id.baoxian:
                //保险证
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)//动画效果
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(4, 3)// 裁剪比例
                        .showCropFrame(true)// 显示裁剪框
                        .showCropGrid(true)// 显示裁剪网格
                        .scaleEnabled(true)// 图片裁剪支持缩放
                        .rotateEnabled(true)// 图片裁剪支持旋转
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(bx); // 结果 code
                break;
            // Request code js stores the upload in js_path.
            case R.id.jiashizheng:
                //驾驶证
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)//动画效果
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(4, 3)// 裁剪比例
                        .showCropFrame(true)// 显示裁剪框
                        .showCropGrid(true)// 显示裁剪网格
                        .scaleEnabled(true)// 图片裁剪支持缩放
                        .rotateEnabled(true)// 图片裁剪支持旋转
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(js); // 结果 code
                break;
            // Request code jsf stores the upload in jsf_path.
            case R.id.jiashizhengf:
                //驾驶证副页
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)//动画效果
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(4, 3)// 裁剪比例
                        .showCropFrame(true)// 显示裁剪框
                        .showCropGrid(true)// 显示裁剪网格
                        .scaleEnabled(true)// 图片裁剪支持缩放
                        .rotateEnabled(true)// 图片裁剪支持旋转
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(jsf); // 结果 code
                break;
            // The yunshuzheng tile uses code ys, so its upload lands in ys_path.
            case R.id.yunshuzheng:
                //运输证
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)//动画效果
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(4, 3)// 裁剪比例
                        .showCropFrame(true)// 显示裁剪框
                        .showCropGrid(true)// 显示裁剪网格
                        .scaleEnabled(true)// 图片裁剪支持缩放
                        .rotateEnabled(true)// 图片裁剪支持旋转
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(ys); // 结果 code
                break;
            // Checks stop at the first failure, so the user sees only one toast, naming the first
            // missing item. The order is the nine photos, then name, ID number, ID validity,
            // brand, model and colour. A path is non-empty only after its upload returned
            // Const.OK, so a picked photo whose upload failed still blocks submission.
            case R.id.tv_sure:
                //提交信息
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
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    toast("请输入真实姓名");
                    return;
                }
                if (StringUtil.isEmpty(etSfz.getText().toString())) {
                    toast("请输入身份证号码");
                    return;
                }
                // Passes only when validate_effective returns exactly the text entered; any other
                // return value counts as invalid and shows the same prompt as an empty field.
                if(!IDCardCheck.validate_effective(etSfz.getText().toString()).equals(etSfz.getText().toString())){
                    toast("请输入身份证号码");
                    return;
                }
                if (StringUtil.isEmpty(etPinpai.getText().toString())) {
                    toast("请输入车辆品牌");
                    return;
                }
                if (StringUtil.isEmpty(etChexing.getText().toString())) {
                    toast("请输入您的车辆型号");
                    return;
                }
                if (StringUtil.isEmpty(etCarcolor.getText().toString())) {
                    toast("请输入您的车辆颜色");
                    return;
                }
                // The progress dialog opened here is closed by dismissDialog in onSuccess before
                // the response is parsed.
                showDialog();
                // mMap is a reused field, so it is cleared before each attempt; this keeps the
                // request to exactly the keys written below, even after an earlier failed submit.
                mMap.clear();
                // Keys are the server's field names. The *_path values are the server-side paths
                // returned by the image upload, not local file paths; the pictures themselves were
                // sent earlier, one per pick.
                mMap.put("userid", id);
                mMap.put("realname", etName.getText().toString());
                mMap.put("avatar", tou_path);
                mMap.put("shenfenzheng", shen_path);
                mMap.put("shenfenzheng_2", shenf_path);
                mMap.put("baoxian_zheng", bx_path);
                mMap.put("jiashizheng", js_path);
                mMap.put("jiashizheng_2", jsf_path);
                mMap.put("xingshizheng", xs_path);
                mMap.put("xingshizheng_2", xsf_path);
                mMap.put("yunying_zheng", ys_path);
                // lat and lng are sent as received from the intent, with no check here, so they
                // can be null if the launcher omitted them.
                mMap.put("lat", lat);
                mMap.put("lng", lng);
                mMap.put("icard",etSfz.getText().toString());
                mMap.put("car_make",etPinpai.getText().toString());
                mMap.put("car_type_brand",etChexing.getText().toString());
                mMap.put("car_color",etCarcolor.getText().toString());
                // The whole map is turned into JSON by StringUtil.toJson and then encrypted, so
                // the server receives a single string under args instead of separate form fields.
                String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post(Const.REGISTER_TWO)
                        .params("args", s)
                        .execute(new DialogCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissDialog();
                                // BaseBean carries code and message. On Const.OK the server's
                                // message is shown and the screen closes. Otherwise the message is
                                // shown and the form keeps its values, so the user can correct
                                // them and submit again.
                                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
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
     * Holds the latest picker result; every case in onActivityResult overwrites it, and only its
     * first item is read.
     */
    private ArrayList<LocalMedia> list = new ArrayList<LocalMedia>();
    /**
     * Server paths of uploaded images, one per request code. An empty string means no successful
     * upload yet, which submit rejects. A later successful upload for the same code replaces the
     * earlier path.
     */
    String tou_path = "", shen_path = "", shenf_path = "", xs_path = "", xsf_path = "", js_path = "", jsf_path = "", ys_path = "";
/**
 * Server path for the insurance photo, filled by the bx case and sent as baoxian_zheng.
 */
String bx_path="";
    /**
     * Request body built on submit and then serialized and encrypted; it holds no state between
     * attempts because it is cleared first.
     */
    Map<String, Object> mMap = new HashMap<>();
    /**
     * User id from the launching bundle, sent as userid; it stays empty only if initThings is
     * skipped.
     */
    String id="";
    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the earlier path and tile image as
     * they were. Each case takes the first selected item's crop path and uploads it as the
     * multipart field img_one. On success it stores the returned datas in its *_path field and
     * loads the result of Const.getbase(datas) into the matching tile; on failure it shows the
     * server message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case tou:// 头像
                    // The cast to ArrayList is needed because obtainMultipleResult returns a List;
                    // maxSelectNum(1) limits the selection to one item.
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    showDialog();

                    // getCutPath is used, not the original path, because every launch enables
                    // cropping; the uploaded file is the 4:3 crop the user confirmed.
                    OkGo.<String>post(Const.UPLOAD_IMAGE)
                            .params("img_one", new File(list.get(0).getCutPath()))
                            .execute(new DialogCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    // StringBean's datas holds the stored path. It is kept raw for
                                    // submission, while the tile shows the value built from it by
                                    // Const.getbase.
                                    StringBean bean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                                    if (bean.code == Const.OK) {
                                        tou_path = bean.datas;
                                        Glide.with(RZChengneiActivity.this).load(Const.getbase(bean.datas)).into(ivHead);
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                    break;
                // Same upload flow as the avatar; success fills shen_path and the shenfenzheng
                // tile.
                case shen:// 身份证正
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
                                        Glide.with(RZChengneiActivity.this).load(Const.getbase(bean.datas)).into(shenfenzheng);
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                    break;
                // Same flow; success fills shenf_path and the shenfenzhengf tile.
                case shenf://身份证反面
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
                                        Glide.with(RZChengneiActivity.this).load(Const.getbase(bean.datas)).into(shenfenzhengf);
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                    break;
                // Same flow; success fills xs_path and the xingshizheng tile.
                case xs://行驶证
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
                                        Glide.with(RZChengneiActivity.this).load(Const.getbase(bean.datas)).into(xingshizheng);
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                    break;
                // Same flow; success fills xsf_path and the xingshizhengf tile.
                case xsf://行驶证副页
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
                                        Glide.with(RZChengneiActivity.this).load(Const.getbase(bean.datas)).into(xingshizhengf);
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                    break;
                // Same flow; success fills js_path and the jiashizheng tile.
                case js://驾驶证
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
                                        Glide.with(RZChengneiActivity.this).load(Const.getbase(bean.datas)).into(jiashizheng);
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                    break;
                // Same flow; success fills jsf_path and the jiashizhengf tile.
                case jsf://驾驶证副页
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
                                        Glide.with(RZChengneiActivity.this).load(Const.getbase(bean.datas)).into(jiashizhengf);
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                    break;
                // Reached from the yunshuzheng tile; success fills ys_path and shows the picture
                // in yunshuzheng.
                case ys://运输证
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
                                        Glide.with(RZChengneiActivity.this).load(Const.getbase(bean.datas)).into(yunshuzheng);
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                    break;
                // Reached from the baoxian tile; success fills bx_path, which the last photo check
                // on submit requires.
                case bx://保险照片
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
                                        Glide.with(RZChengneiActivity.this).load(Const.getbase(bean.datas)).into(baoxian);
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
     * Transport permit tile, declared after the methods that use it; Java field order does not
     * affect access, and the binding happens through its annotation.
     */
    @BindView(R.id.yunshuzheng)
    ImageView yunshuzheng;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    /**
     * Insurance tile: clicking it opens the picker with code bx, and the bx upload shows its
     * picture here.
     */
    @BindView(R.id.baoxian)
    ImageView baoxian;
    @BindView(R.id.ll_bx)
    LinearLayout llBx;
    @BindView(R.id.ll_jsz)
    LinearLayout llJsz;
    @BindView(R.id.ll_jszf)
    LinearLayout llJszf;
    @BindView(R.id.ll_xsz)
    LinearLayout llXsz;
    @BindView(R.id.ll_xszf)
    LinearLayout llXszf;
    @BindView(R.id.ll_ysz)
    LinearLayout llYsz;
}
