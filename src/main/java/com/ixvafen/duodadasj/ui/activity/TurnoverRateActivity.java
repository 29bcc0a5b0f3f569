/*
 * Shows the driver's deal rate for one month and one of two order kinds, and lets the user step
 * back through months. Taps on the two tabs and both arrows go to onViewClicked. It updates type,
 * monthOffset, the date label, time, year_now and month_now, then calls init() to fetch the rate.
 * init() sends the encrypted driver id, type, year and month, and writes the reply into
 * chengjiaolv only while the date label still matches. Requests go through OkGo directly, so
 * createPresenter returns null.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.IntBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.TimeUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class TurnoverRateActivity extends ToolBarActivity {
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
    @BindView(R.id.chengjiaolv)
    TextView chengjiaolv;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_content)
    TextView tvContent;

    UserUtil userUtil;
    Map<String, Object> mMap = new HashMap<>();
    String year_now = "";
    String month_now = "";
    /**
     * Month label from TimeUtil.getTimeByMonth(monthOffset). year_now takes the text before its
     * first year separator and month_now the first two characters after it, so substring throws if
     * fewer than two follow.
     */
    String time = "";
    /**
     * Months relative to the current one: 0 is this month and -1 the month before. Each arrow tap
     * changes it by one.
     */
    int monthOffset = 0;
    /**
     * 1 after the tv_now tab and 2 after the tv_appoint tab. It is 0 until the first tab click,
     * and the arrows only rewrite the label when it is 1 or 2.
     */
    int type;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        userUtil = new UserUtil(this);
        tvDate.setText(TimeUtil.getTimeByMonth(0) + "实时单成交率");
        time = TimeUtil.getTimeByMonth(0);
        year_now = time.split("年")[0];
        month_now = time.split("年")[1].substring(0, 2);
        // Sets type to 1, highlights that tab and runs the first fetch through the same path as a
        // user tap. The label and fields set above are then computed again with offset 0.
        tvNow.performClick();
    }

    @Override
    protected CharSequence provideTitle() {
        return "成交率";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chengjiaolv;
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }


    @OnClick({R.id.tv_now, R.id.tv_appoint, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_now:
                type = 1;
                // Both tabs are reset to white first; the next two lines then give the chosen tab
                // the theme colour.
                initColor();
                tvNow.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor_left);
                tvAppoint.setBackgroundResource(R.drawable.shape_solid_corner20_white_right);
                // Switching tabs keeps monthOffset, so the same month is queried again for the
                // other type.
                tvDate.setText(TimeUtil.getTimeByMonth(monthOffset) + "实时单成交率");
                time = TimeUtil.getTimeByMonth(monthOffset);
                year_now = time.split("年")[0];
                month_now = time.split("年")[1].substring(0, 2);
                init();
                break;
            case R.id.tv_appoint:
                type = 2;
                initColor();
                tvNow.setBackgroundResource(R.drawable.shape_solid_corner20_white_left);
                tvAppoint.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor_right);
                tvDate.setText(TimeUtil.getTimeByMonth(monthOffset) + "预约单成交率");
                time = TimeUtil.getTimeByMonth(monthOffset);
                year_now = time.split("年")[0];
                month_now = time.split("年")[1].substring(0, 2);
                init();
                break;
            case R.id.iv_left:

                // The left arrow has no lower bound and can go back any number of months.
                monthOffset -= 1;
                if (type == 1) {
                    tvDate.setText(TimeUtil.getTimeByMonth(monthOffset) + "实时单成交率");
                } else if (type == 2) {
                    tvDate.setText(TimeUtil.getTimeByMonth(monthOffset) + "预约单成交率");
                }
                time = TimeUtil.getTimeByMonth(monthOffset);
                year_now = time.split("年")[0];
                month_now = time.split("年")[1].substring(0, 2);
                init();
                break;
            case R.id.iv_right:
                // Never step past the current month
                if (!time.equals(TimeUtil.getTimeByMonth(0))) {
                    // Because time equals the current month's label whenever the offset is 0,
                    // monthOffset never rises above 0. Example: -2 becomes -1, then 0, and later
                    // taps are ignored.
                    monthOffset += 1;
                    if (type == 1) {
                        tvDate.setText(TimeUtil.getTimeByMonth(monthOffset) + "实时单成交率");
                    } else if (type == 2) {
                        tvDate.setText(TimeUtil.getTimeByMonth(monthOffset) + "预约单成交率");
                    }
                    time = TimeUtil.getTimeByMonth(monthOffset);
                    year_now = time.split("年")[0];
                    month_now = time.split("年")[1].substring(0, 2);
                    init();
                }

                break;
        }
    }

    public void init() {
        // The rate goes until this month's answer comes; an answer for another month or type is dropped.
        final String date = tvDate.getText().toString();
        // Cleared so the previous month's rate is not shown while the new one loads.
        chengjiaolv.setText("");
        mMap.clear();
        mMap.put("driver_id", userUtil.getUserId());
        mMap.put("type", type);
        mMap.put("year", year_now);
        mMap.put("month", month_now);
        try {
            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
            OkGo.<String>get(Const.CHENGJIAOLV)
                    .params("args", args)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (!date.equals(tvDate.getText().toString())) {
                                return;
                            }
                            IntBean bean = JsonUtils.GsonToBean(response.body(), IntBean.class);
                            // On success the server message is toasted and datas is shown with a
                            // percent sign. On any other code only the message is shown, and the
                            // rate stays blank.
                            if (bean.code == Const.OK) {
                                toast(bean.message);
                                chengjiaolv.setText(bean.datas + "%");
                            } else {
                                toast(bean.message);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Unlike onSuccess, this does not check the label, so a failure for a
                            // month the user has already left still shows a toast.
                            toast("网络请求失败");
                        }
                    });
        } catch (Exception e) {
            // Exceptions from encryption or building the request are only printed, so the rate
            // stays blank.
            e.printStackTrace();
        }
    }

    /**
     * Gives both tabs the unselected look; callers then highlight the chosen one.
     */
    public void initColor() {
        tvNow.setBackgroundResource(R.drawable.shape_solid_corner20_white_left);
        tvAppoint.setBackgroundResource(R.drawable.shape_solid_corner20_white_right);
    }
}
