/*
 * Shows a driver's totals for one calendar month and lets the user step back through earlier
 * months. The month on display lives in tvDate's text, and year_now and month_now are cut out of
 * that text each time it changes. init then clears the month figures, encrypts year, month and
 * driver id into one request, and fills the views from the answer. Left and right clicks move
 * monthOffset by one and call init again, so every change of month sends a fresh request.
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
import com.ixvafen.duodadasj.beans.ChengjiBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.SpanUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.TimeUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class ResultActivity extends ToolBarActivity {



  @BindView(R.id.status_bar_view)
  View statusBarView;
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
  @BindView(R.id.jiaru_time)
  TextView jiaruTime;
  @BindView(R.id.jiedan_time)
  TextView jiedanTime;

  @BindView(R.id.left)
  ImageView left;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.right)
  ImageView right;
  @BindView(R.id.tv_finish_num)
  TextView tvFinishNum;
  @BindView(R.id.tv_num)
  TextView tvNum;

  /**
   * Created in initThings before its first init call, because init reads the driver id from it.
   */
  UserUtil userUtil;
  /**
   * Reused for every request; init clears it first so each query carries exactly year, month and
   * driver_id.
   */
  Map<String, Object> mMap = new HashMap<>();
  String year_now = "";
  String month_now = "";
  /**
   * Distance in months from the current one: 0 is the current month, each left click subtracts one
   * and each right click adds one.
   */
  int monthOffset = 0;

  @Override
  protected void initThings(Bundle savedInstanceState) {
    super.initThings(savedInstanceState);
    userUtil = new UserUtil(this);
    // The text is split at 年: the part before it is the year, and the first two characters after
    // it are the month. If the formatted text lacks a two-character month after 年, substring
    // throws.
    year_now = TimeUtil.getCurrentMonthFormat().split("年")[0];
    month_now = TimeUtil.getCurrentMonthFormat().split("年")[1].substring(0, 2);
    tvDate.setText(TimeUtil.getCurrentMonthFormat());
    init();
  }


  @Override
  protected int provideContentViewId() {
    return R.layout.activity_chengji;
  }


  @Override
  public void initListeners() {

  }

  /**
   * No presenter; all the work for this screen happens in the activity itself.
   */
  @Override
  public BasePresenterImp createPresenter() {
    return null;
  }


  @Override
  protected CharSequence provideTitle() {
    return "成绩查询";
  }


  @OnClick({R.id.left, R.id.right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left:
        //点击左按钮
        monthOffset -= 1;
        tvDate.setText(TimeUtil.getTimeByMonth(monthOffset));
        year_now = tvDate.getText().toString().split("年")[0];
        month_now = tvDate.getText().toString().split("年")[1].substring(0, 2);
        init();
        break;
      case R.id.right:
        //点击右按钮
        if (!tvDate.getText().equals(TimeUtil.getTimeByMonth(0))) {
          monthOffset += 1;
          tvDate.setText(TimeUtil.getTimeByMonth(monthOffset));
          year_now = tvDate.getText().toString().split("年")[0];
          month_now = tvDate.getText().toString().split("年")[1].substring(0, 2);
          init();
        }
        break;
    }
  }

  public void init() {
    // The month's figures go until its answer comes; an answer for a month no longer shown is dropped.
    final String date = tvDate.getText().toString();
    // Only these two views are blanked; jiedanTime and jiaruTime keep the previous month's values
    // until a successful answer replaces them.
    tvNum.setText("");
    tvFinishNum.setText("");
    mMap.clear();
    mMap.put("year", year_now);
    mMap.put("month", month_now);
    mMap.put("driver_id", userUtil.getUserId());
    try {
      // The whole parameter map is sent as one encrypted JSON string in the args query parameter;
      // if encryption throws, no request goes out.
      String enc = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
      OkGo.<String>get(Const.CHENGJI)
              .params("args",
                      enc)
              .tag(this)
              .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                          // Going to another month and back lets both answers for the same month
                          // through this check, and whichever arrives last fills the views.
                          if (!date.equals(tvDate.getText().toString())) {
                            return;
                          }
                          ChengjiBean bean = JsonUtils.GsonToBean(response.body(), ChengjiBean.class);
                          // The server message is toasted on both branches; only a code equal to
                          // Const.OK updates the four figures.
                          if (bean.code == Const.OK) {
                            toast(bean.message);
                            jiedanTime.setText(bean.datas.count_zong);
                            jiaruTime.setText(bean.datas.time_long.day);
                            tvNum.setText(SpanUtils.with(tvNum)
                                    .append(bean.datas.qiang_price)
                                    .append("元")
                                    .setFontSize(14, true)
                                    .create());
                            tvFinishNum.setText(SpanUtils.with(tvFinishNum)
                                    .append(bean.datas.count_month)
                                    .append("天")
                                    .setFontSize(14, true)
                                    .create());
                          } else {
                            toast(bean.message);
                          }
                        }

                        // A network failure leaves tvNum and tvFinishNum empty, as init left them.
                        @Override
                        public void onError(Response<String> response) {
                          toast("网络请求失败");
                        }
                      }

              );
    } catch (Exception e) {
      // A failure while building or encrypting is only logged; the month's figures stay empty.
      e.printStackTrace();
    }
  }
}
