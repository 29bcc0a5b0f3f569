/*
 * Shows the signed-in user's cached profile and lets the user change sex or age with an option
 * picker. initThings fills the views once from UserUtil's cached user. Each pick puts the new text
 * on screen at once and fills mMap with userid plus one field. That map is turned into JSON,
 * encrypted with AESCrypt, and posted by updateInfo to Const.MOD_INFO as the single "args"
 * parameter. When the server answers with Const.OK, the cached user is refreshed. The verification
 * row opens CarInfoActivity instead of a picker.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.CitySelect;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.ScreenUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyInfoActivity extends ToolBarActivity {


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
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.xingbie_layout)
    LinearLayout xingbieLayout;
    @BindView(R.id.nianling)
    TextView nianling;
    @BindView(R.id.nianling_layout)
    LinearLayout nianlingLayout;
    @BindView(R.id.phonenumber)
    TextView phonenumber;
    @BindView(R.id.phonenumber_layout)
    LinearLayout phonenumberLayout;
    @BindView(R.id.tv_rz_content)
    TextView tvRzContent;
    @BindView(R.id.ll_smrz)
    LinearLayout llSmrz;

    UserUtil userUtil;
    /**
     * Request-body scratch map shared by both pickers. It is cleared at the start of every pick,
     * so a sex update never carries a stale "age" entry and an age update never carries a stale
     * "sex" entry.
     */
    Map<String, Object> mMap = new HashMap<>();

    ArrayList<CitySelect> citySelects = new ArrayList<>();


    @Override
    protected CharSequence provideTitle() {
        return "个人信息";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The views below are filled from the cached user once, here. They do not follow later
        // userUtil.refreshUser() calls until the screen is built again.
        userUtil = new UserUtil(this);

        // circleCrop makes Glide crop the loaded avatar to a circle before putting it into photo.
        Glide.with(this).load(Const.getbase(userUtil.getUser().avatar)).apply(new RequestOptions().circleCrop()).into(photo);
        tvName.setText(userUtil.getUser().realname);
        xingbie.setText(userUtil.getUser().sex);
        phonenumber.setText(userUtil.getUser().mobile);
        nianling.setText(userUtil.getUser().age);
        // Only "1" and "2" set a label. Any other type value leaves tvRzContent with whatever text
        // the layout gives it.
        if (userUtil.getUser().type.equals("1")) {
            tvRzContent.setText("已认证城内车主");
        } else if (userUtil.getUser().type.equals("2")) {
            tvRzContent.setText("已认证城际车主");
        }

    }

    @Override
    public void initListeners() {

    }

    /**
     * This screen has no presenter. Its requests go straight through OkGo in updateInfo.
     */
    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myinfo;
    }


    /**
     * The generated binding wires these three row ids to this method through debounced listeners.
     * The name and phone rows have no click handler, so they cannot be edited here.
     */
    @OnClick({R.id.xingbie_layout, R.id.nianling_layout, R.id.ll_smrz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xingbie_layout:
                showSexPicker(view);
                break;
            case R.id.nianling_layout:
                showAgePicker(view);

                break;
            case R.id.ll_smrz:
                startActivity(CarInfoActivity.class);
                break;
        }
    }

    /**
     * Offers six decade labels. The chosen label string itself, such as "80后", is shown and sent
     * as "age"; neither the index nor a number is sent.
     */
    public void showAgePicker(View view) {

        OptionPicker picker = new OptionPicker(this,
                new String[]{"50后", "60后", "70后", "80后", "90后", "00后",});
        picker.setCanceledOnTouchOutside(true);
        // A divider ratio of 0, together with the window width set on the next line, makes the
        // picker span the full screen width.
        picker.setDividerRatio(0);
        picker.getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        // The picker always opens on the first option, whatever value the screen currently shows.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setTextColor(getResources().getColor(R.color.black));
        picker.setSubmitTextColor(getResources().getColor(R.color.theme_color));
        picker.setCancelTextColor(Color.parseColor("#666785"));
        picker.setDividerVisible(false);
        picker.setTopLineVisible(false);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The label changes before the server answers. A rejected or failed update does
                // not put the old value back.
                nianling.setText(item);
                mMap.clear();

                mMap.put("userid", userUtil.getUserId());
                mMap.put("age", item);

                // If JSON building or encryption throws, the exception is only printed and no
                // request is sent, while the new label stays on screen.
                try {
                    String json = StringUtil.toJson(mMap);
                    String args = AESCrypt.getInstance().encrypt(json);
                    updateInfo(args);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        picker.show();

    }

    /**
     * Same picker setup as showAgePicker, but it offers two options and sends the pick as "sex".
     */
    public void showSexPicker(View view) {

        OptionPicker picker = new OptionPicker(this,
                new String[]{"男", "女",});
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setTextColor(getResources().getColor(R.color.black));
        picker.setSubmitTextColor(getResources().getColor(R.color.theme_color));
        picker.setCancelTextColor(Color.parseColor("#666785"));
        picker.setDividerVisible(false);
        picker.setTopLineVisible(false);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                xingbie.setText(item);
                mMap.clear();

                mMap.put("userid", userUtil.getUserId());
                mMap.put("sex", item);

                try {
                    String json = StringUtil.toJson(mMap);
                    String args = AESCrypt.getInstance().encrypt(json);
                    updateInfo(args);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        picker.show();


    }

    /**
     * Posts the already encrypted args and reports the server's message as a toast whether or not
     * the code is OK. Only onSuccess is handled here.
     */
    private void updateInfo(String args) {
        OkGo.<String>post(Const.MOD_INFO)
                .params("args", args)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean basebean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        if (basebean.code == Const.OK) {
                            toast(basebean.message);
                            // Only the cached user is refreshed. The on-screen views were already
                            // updated by the picker.
                            userUtil.refreshUser();
                        } else {
                            toast(basebean.message);
                        }
                    }
                });
    }
}
