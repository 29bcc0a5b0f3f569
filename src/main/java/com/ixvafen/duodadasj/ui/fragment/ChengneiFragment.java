/*
 * Shows a dashboard of four summary figures and a list of pending orders fetched from the server,
 * plus buttons that post a type 0 or type 1 change to OPEN_CAR. Every request builds its arguments
 * in the shared mMap, turns them into JSON, encrypts that with AESCrypt and posts it through OkGo
 * as the single "args" parameter. Each onResume starts two loads. getUserData refreshes the cached
 * user and the two button images, and an auto refresh fires the refresh listener, which calls
 * getWaitOrderData to fill the figures and rebuild the order list. After a successful OPEN_CAR
 * post, the fragment speaks through MainActivity, starts or stops reporting there, and then
 * reloads the user.
 */
package com.ixvafen.duodadasj.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.DaichuliBean;
import com.ixvafen.duodadasj.beans.OrderDetail;
import com.ixvafen.duodadasj.beans.UserBean;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.ChengneiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.ListenStateActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.activity.ResultActivity;
import com.ixvafen.duodadasj.ui.activity.TurnoverRateActivity;
import com.ixvafen.duodadasj.ui.activity.base.BaseFragment;
import com.ixvafen.duodadasj.ui.adapter.DaichuliAdapter;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.CommonUtil;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChengneiFragment extends BaseFragment {
    @BindView(R.id.tv_chengjiao)
    TextView tvChengjiao;
    @BindView(R.id.ll_chengjiao)
    LinearLayout llChengjiao;
    @BindView(R.id.tv_liushui)
    TextView tvLiushui;
    @BindView(R.id.ll_liushui)
    LinearLayout llLiushui;
    @BindView(R.id.tv_jiedan)
    TextView tvJiedan;
    @BindView(R.id.ll_jiedan)
    LinearLayout llJiedan;
    @BindView(R.id.tv_shichang)
    TextView tvShichang;
    @BindView(R.id.ll_shichang)
    LinearLayout llShichang;
    @BindView(R.id.recyclerView_daichuli)
    RecyclerView recyclerViewDaichuli;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_model)
    ImageView ivModel;
    @BindView(R.id.iv_xiaban)
    ImageView ivXiaban;
    @BindView(R.id.iv_tingdan)
    ImageView ivTingdan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Argument map shared by every request in this fragment. Each request clears it before filling
     * it, so keys from one call never reach the next. The map is only read up to the encrypt call,
     * which runs before the request is sent.
     */
    Map<String, Object> mMap = new HashMap<>();
    /**
     * Replaced by a new adapter on every successful pending-order load.
     */
    DaichuliAdapter adapter;
    /**
     * Holds the adapter data as read at the last item or child click.
     */
    ArrayList<OrderDetail> list;
    /**
     * Set up in initThings. Every request reads the user id from it, and the buttons read the
     * cached user it keeps.
     */
    UserUtil userUtil;

    @Override
    public void initListeners() {
        // Both a manual pull and the autoRefresh in onResume reach this listener, so it is the
        // only path into getWaitOrderData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getWaitOrderData();
            }
        });
    }

    @Override
    public BasePresenterImp createPresenter() {
        // No presenter is used, so every request is made directly from this fragment.
        return null;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_chengnei;
    }

    @Override
    protected void initThings(View view) {
        // Must exist before onResume or any click, because each of them reads the user from it.
        userUtil = new UserUtil(getActivity());
        recyclerViewDaichuli.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * Seven views route here. ll_liushui and ll_jiedan both open ResultActivity.
     */
    @OnClick({R.id.ll_chengjiao, R.id.ll_liushui, R.id.ll_jiedan, R.id.ll_shichang, R.id.iv_model, R.id.iv_xiaban, R.id.iv_tingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chengjiao:
                startActivity(TurnoverRateActivity.class);
                break;
            case R.id.ll_liushui:
                startActivity(ResultActivity.class);
                break;
            case R.id.ll_jiedan:
                startActivity(ResultActivity.class);
                break;
            case R.id.ll_shichang:
                break;
            case R.id.iv_model:
                startActivity(ListenStateActivity.class);
                break;
            case R.id.iv_xiaban:
                // Acts only when the cached user's fr is "1", and otherwise ignores the tap. The
                // cached value comes from the last getUserData that got an OK reply.
                if (userUtil.getUser().fr.equals("1")) {
                    mMap.clear();
                    mMap.put("userid", userUtil.getUserId());
                    // This button always sends type 0, and iv_tingdan sends type 1 to the same
                    // OPEN_CAR endpoint.
                    mMap.put("type", 0);
                    String result = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>post(Const.OPEN_CAR)
                            .params("args", result)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                    // On OK the fragment speaks and then stops reporting. It then
                                    // calls getUserData, so the button images follow whatever
                                    // state the server now reports rather than being switched
                                    // locally.
                                    if (bean.code == Const.OK) {
                                        toast(bean.message);
                                        MainActivity.mainActivity.speak("收车");
                                        MainActivity.mainActivity.stopReport();
                                        getUserData();
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_tingdan:
                // Mirror of the iv_xiaban case. It acts only when fr is "0", and on success it
                // starts reporting instead of stopping it.
                if (userUtil.getUser().fr.equals("0")) {
                    mMap.clear();
                    mMap.put("userid", userUtil.getUserId());
                    mMap.put("type", 1);
                    String result = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>post(Const.OPEN_CAR)
                            .params("args", result)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                    if (bean.code == Const.OK) {
                                        toast(bean.message);
                                        MainActivity.mainActivity.speak("出车");
                                        MainActivity.mainActivity.startReport();
                                        getUserData();
                                    } else {
                                        toast(bean.message);
                                    }
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so coming back from a detail or result screen refreshes
        // the figures, the list and the buttons.
        getUserData();
        // Plays the refresh animation and fires the OnRefreshListener set in initListeners, which
        // loads the pending orders.
        refreshLayout.autoRefresh();
    }

    private void getUserData() {
        mMap.clear();
        mMap.put("userid", userUtil.getUserId());
        String result = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.USERINFO)
                .params("args", result)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserBean bean = JsonUtils.GsonToBean(response.body(), UserBean.class);
                        if (bean.code == Const.OK) {
                            // The cached user is replaced only on an OK code.
                            userUtil.putUser(bean.datas);
                        }
                        // The check below reads the cache whether or not the reply was OK. On a
                        // failed reply the buttons therefore show the previously cached state.
                        // With fr "0", iv_xiaban is hidden and iv_tingdan shows shangban; with fr
                        // "1", iv_xiaban is shown and iv_tingdan shows tingdan. Any other value
                        // leaves both buttons as they were.
                        if (userUtil.getUser().fr.equals("0")) {
                            ivXiaban.setVisibility(View.GONE);
                            ivTingdan.setImageResource(R.drawable.shangban);
                        } else if (userUtil.getUser().fr.equals("1")) {
                            ivXiaban.setVisibility(View.VISIBLE);
                            ivTingdan.setImageResource(R.drawable.tingdan);
                        }
                    }
                });
    }

    private void getWaitOrderData() {
        mMap.clear();
        mMap.put("driver_id", userUtil.getUserId());
        String result = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.DAICHULI)
                .params("args", result)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Ends the refresh before parsing, so the spinner stops even when the
                        // reply carries an error code. onError below does the same for transport
                        // failures.
                        refreshLayout.finishRefresh();
                        DaichuliBean bean = JsonUtils.GsonToBean(response.body(), DaichuliBean.class);
                        if (bean.code == Const.OK) {
                            tvLiushui.setText(bean.datas.total_price);
                            tvJiedan.setText(bean.datas.count);
                            tvChengjiao.setText(bean.datas.lv + "%");
                            tvShichang.setText(bean.datas.long_time.hour + "小时");
                            // A fresh adapter with fresh listeners replaces the previous one on
                            // each load. bindToRecyclerView attaches it to recyclerViewDaichuli,
                            // whose layout manager was set in initThings.
                            adapter = new DaichuliAdapter(bean.datas.list, getActivity());
                            adapter.bindToRecyclerView(recyclerViewDaichuli);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Reads the adapter's data at click time, so the position
                                    // indexes the list that is actually shown. The order's id is
                                    // passed to the detail screen under the key "id".
                                    list = (ArrayList<OrderDetail>) adapter.getData();
                                    startActivity(ChengneiOrderDetailActivity.class, new Bun().putString("id", list.get(position).id).ok());
                                }
                            });
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    list = (ArrayList<OrderDetail>) adapter.getData();
                                    // Only the ll_phone child is handled, and it dials the mobile
                                    // number of that order's user. Clicks on any other child id
                                    // are ignored.
                                    switch (view.getId()) {
                                        case R.id.ll_phone:
                                            CommonUtil.callPhone(getActivity(), list.get(position).user.mobile);
                                            break;
                                    }
                                }
                            });
                        } else {
                            toast(bean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        refreshLayout.finishRefresh();
                        // Network failure path: the refresh has already been finished above, so
                        // only a toast is shown.
                        toast("网络请求失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
