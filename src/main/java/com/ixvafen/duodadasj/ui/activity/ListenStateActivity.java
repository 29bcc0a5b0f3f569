/*
 * Lets the user choose a listening mode and, for modes 2 and 3, a start and end time, then submits
 * the choice to the server. Three option views set type to 1, 2 or 3, clear all highlights through
 * init() and highlight the chosen one, showing the time-setting area only for 2 and 3. Each
 * onResume reloads the user's saved settings with initData(), writes the saved times and simulates
 * a click on the matching option, so the same selection code restores the screen. The time pickers
 * fill the start and end texts in hour:minute form, which the sure handler reads.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.UserBean;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.ScreenUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ListenStateActivity extends ToolBarActivity {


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
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.shezhi)
    LinearLayout shezhi;
    @BindView(R.id.shezhisihjian)
    TextView shezhisihjian;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.sure)
    TextView sure;
    /**
     * Shared by initData() and the sure handler; both clear it first, so one request's keys never
     * carry over into the other.
     */
    Map<String, Object> mMap = new HashMap<>();
    /**
     * Created in initThings and used for the user id in every request.
     */
    UserUtil userUtil;

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tingdan;
    }

    @Override
    protected CharSequence provideTitle() {
        return "听单模式";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Labels the toolbar action whose handler, action(), opens ListenCheckActivity.
        tvAction.setText("检测");
        userUtil = new UserUtil(ListenStateActivity.this);
    }

    @Override
    protected void action() {
        super.action();
        startActivity(ListenCheckActivity.class);
    }

    @Override
    public boolean canAction() {
        return true;
    }

    /**
     * Selected mode: 1 for tv_now, 2 for tv_appoint, 3 for tv_all; it stays 1 until a click or the
     * restored server state changes it.
     */
    int type = 1;

    @OnClick({R.id.end_time, R.id.start_time, R.id.tv_all, R.id.tv_appoint, R.id.tv_now, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_now:
                type = 1;
                init();
                tvNow.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor);
                // INVISIBLE rather than GONE keeps the space of the time area, so the rest of the
                // layout does not shift between modes.
                shezhi.setVisibility(View.INVISIBLE);
                shezhisihjian.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_appoint:
                type = 2;
                init();
                tvAppoint.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor);
                shezhi.setVisibility(View.VISIBLE);
                shezhisihjian.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_all:
                type = 3;
                init();
                tvAll.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor);
                shezhi.setVisibility(View.VISIBLE);
                shezhisihjian.setVisibility(View.VISIBLE);
                break;
            case R.id.start_time:
                onStartTimePicker(view);
                break;
            case R.id.end_time:
                onEndTimePicker(view);
                break;
            case R.id.sure:
                mMap.clear();
                mMap.put("userid", userUtil.getUserId());
                mMap.put("type", type);
                // Modes 2 and 3 need both times; for example, type 2 with start 08:00 and an empty
                // end stops here with a toast and sends nothing.
                if (type == 2 || type == 3) {
                    if (StringUtil.isEmpty(startTime.getText().toString())) {
                        toast("请选择开始和结束时间");
                        return;
                    } else if (StringUtil.isEmpty(endTime.getText().toString())) {
                        toast("请选择开始和结束时间");
                        return;
                    }
                    mMap.put("start_time", startTime.getText().toString());
                    mMap.put("end_time", endTime.getText().toString());

                }
                // The map is turned into JSON, encrypted and posted as a single args parameter.
                String encrypt = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post(Const.TINGDAN)
                        .params("args", encrypt)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                               BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                // The server's message is shown either way; only a Const.OK code
                                // closes the screen.
                                if(baseBean.code == Const.OK){
                                    toast(baseBean.message);
                                    finishActivity();
                                }else{
                                    toast(baseBean.message);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                toast("网络请求失败");
                            }
                        });
                break;

        }
    }

    /**
     * Clears all three highlights, so exactly one is set after each selection.
     */
    private void init() {
        tvNow.setBackground(null);
        tvAppoint.setBackground(null);
        tvAll.setBackground(null);

    }

    /**
     * Fetches the saved mode and times and applies them to the screen.
     */
    private void initData() {

        mMap.clear();
        mMap.put("userid", userUtil.getUserId());
        String encrypt = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>get(Const.USERINFO)
                .params("args", encrypt)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserBean userBean = JsonUtils.GsonToBean(response.body(), UserBean.class);
                        if(userBean.code == Const.OK){
                            startTime.setText(userBean.datas.start_time);
                            endTime.setText(userBean.datas.end_time);
                        // performClick goes through the same onViewClicked path, setting type,
                        // highlight and visibility; a listens_state other than "1", "2" or "3"
                        // leaves the current selection unchanged.
                        if (userBean.datas.listens_state.equals("1")){
                            tvNow.performClick();
                        }
                        if (userBean.datas.listens_state.equals("2")){
                            tvAppoint.performClick();
                        }
                        if (userBean.datas.listens_state.equals("3")){
                            tvAll.performClick();
                        }
                        }else{
                            toast(userBean.message);
                        }
                    }
                });


    }

    /**
     * Opens a 24-hour picker preselected with the current start text, or with the current time
     * when that text is empty.
     */
    public void onStartTimePicker(View view) {
        TimePicker picker = new TimePicker(this, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        // Stretches the picker dialog to the full screen width.
        picker.getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);
        int hour = 0;
        int minute = 0;
        if (startTime.getText().toString().equals("")) {
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//当前时
            minute = Calendar.getInstance().get(Calendar.MINUTE);//当前分
        } else {
            // Existing text is split on the colon, so 08:30 gives hour 8 and minute 30.
            hour = Integer.parseInt(startTime.getText().toString().split(":")[0]);
            minute = Integer.parseInt(startTime.getText().toString().split(":")[1]);
        }
        picker.setSelectedItem(hour, minute);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // The picked values are joined with a colon, the same form the parser above and
                // the sure request expect.
                startTime.setText(hour + ":" + minute);
            }
        });

        picker.show();
    }

    /**
     * Same steps as onStartTimePicker, but reads and writes endTime.
     */
    public void onEndTimePicker(View view) {
        TimePicker picker = new TimePicker(this, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);
        int hour = 0;
        int minute = 0;
        if (endTime.getText().toString().equals("")) {
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//当前时
            minute = Calendar.getInstance().get(Calendar.MINUTE);//当前分
        } else {
            hour = Integer.parseInt(endTime.getText().toString().split(":")[0]);
            minute = Integer.parseInt(endTime.getText().toString().split(":")[1]);
        }
        picker.setSelectedItem(hour, minute);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                endTime.setText(hour + ":" + minute);
            }
        });
        picker.show();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so the saved mode and times are applied again whenever the
        // screen comes back into view, overwriting picks that were not submitted.
        initData();
    }
}
