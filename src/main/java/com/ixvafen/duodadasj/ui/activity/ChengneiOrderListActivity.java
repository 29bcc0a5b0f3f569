/*
 * Shows the driver's trip orders as one list grouped under date headers, and reloads it each time
 * the screen resumes. onResume starts an auto refresh, the refresh listener calls getData, and
 * getData posts the driver id, encrypted, to the group-order endpoint. On success the response is
 * flattened into header rows and order rows, and a fresh adapter is bound to the RecyclerView. The
 * adapter's click listener sends an order row to the evaluation screen or to one of two detail
 * screens, based on its car type, state and rating flag. getData relies on the userUtil that
 * initThings creates.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.GroupOrderListBean;
import com.ixvafen.duodadasj.beans.MultipleItem;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.ui.adapter.ChengneiOrderListAdapter;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的城内行程界面初始化部分的控制
public class ChengneiOrderListActivity extends ToolBarActivity {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    UserUtil userUtil;
    /**
     * Request parameters, cleared on every call so that only driver_id is encrypted and sent.
     */
    Map<String,Object> mMap = new HashMap<>();
    /**
     * Rows the adapter shows: each group's header row followed by that group's order rows, rebuilt
     * in place on each successful load.
     */
    List<MultipleItem> list = new ArrayList<>();
    /**
     * Refilled from the adapter's data on every click, then read to decide where that click goes.
     */
    ArrayList<MultipleItem> datalist = new ArrayList<>();
    /**
     * Replaced by a new adapter on every successful load rather than updated.
     */
    ChengneiOrderListAdapter adapter;

    @Override
    protected CharSequence provideTitle() {
        return "我的行程";
    }

    @Override
    public void initListeners() {
        // A pull, or the autoRefresh in onResume, lands here; the spinner stops only when
        // getData's callback calls finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        userUtil = new UserUtil(this);
        // The layout manager is set once here, before any adapter is bound in getData.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getData(){
        mMap.clear();
        mMap.put("driver_id",userUtil.getUserId());
        // The parameter map is turned into JSON and encrypted, and the result is posted as the
        // single "args" form field.
        String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.DRIVER_GROUP_ORDER)
                .params("args",args)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner is stopped before parsing, so it stops whatever result code
                        // comes back.
                        refreshLayout.finishRefresh();
                        GroupOrderListBean bean = JsonUtils.GsonToBean(response.body(),GroupOrderListBean.class);
                        // When the code is not Const.OK nothing else runs, and the previous rows
                        // and adapter stay on screen.
                        if (bean.code == Const.OK){
                            list.clear();
                            // For example, two groups, the first with two orders and the second
                            // with one, give rows [header, order, order, header, order] at
                            // positions 0 to 4. A click position therefore indexes these rows, not
                            // the orders alone.
                            for (int i=0;i<bean.datas.size();i++){
                                // 1: date header, 2: order item
                                list.add(new MultipleItem(MultipleItem.TITLE
                                        ,bean.datas.get(i).group_time,bean.datas.get(i).group_time2));
                                for (int j=0;j<bean.datas.get(i).list.size();j++){
                                    list.add(new MultipleItem(MultipleItem.CONTENT
                                            ,bean.datas.get(i).list.get(j)));
                                }
                            }
                            // Each load builds a new adapter, binds it to the RecyclerView and
                            // attaches the click listener to it again.
                            adapter = new ChengneiOrderListAdapter(list);
                            adapter.bindToRecyclerView(recyclerView);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    datalist = (ArrayList<MultipleItem>) adapter.getData();
                                    // Order rows with car_type "1" take this branch and can open
                                    // ChengneiOrderDetailActivity. Every other row, header rows
                                    // included, falls to the else branch, where the CONTENT check
                                    // makes a header click do nothing.
                                    if (datalist.get(position).itemType == MultipleItem.CONTENT && datalist.get(position).orderDetail.car_type.equals("1")){
                                        // Only order rows (CONTENT) react to a click.
                                        if (datalist.get(position).itemType == MultipleItem.CONTENT){
                                            //完成
                                            if (datalist.get(position).orderDetail.state.equals("7")){
                                                //代表未评价
                                                if (datalist.get(position).orderDetail.driver_ping==0){
                                                    // A finished order that the driver has not rated
                                                    // opens EvaluationActivity, passing the customer's
                                                    // avatar as "photo" and the order id as "id".
                                                    startActivity(EvaluationActivity.class,new Bun().putString("photo",datalist.get(position).orderDetail.user.avatar)
                                                            .putString("id",datalist.get(position).orderDetail.id).ok());
                                                }else if (datalist.get(position).orderDetail.driver_ping>0){
                                                    // 代表是已评价

                                                }
                                            }
                                            //取消
                                            else if (datalist.get(position).orderDetail.state.equals("8")) {

                                            }
                                            //空订单
                                            else if (datalist.get(position).orderDetail.state.equals("0")){}
                                            //已关闭
                                            else if (datalist.get(position).orderDetail.state.equals("9")){}
                                            else {
                                                Bundle bundle = new Bundle();
                                                // The id is read from list at the same position,
                                                // since list holds the rows the adapter was built
                                                // from.
                                                bundle.putString("id",list.get(position).orderDetail.id);
                                                startActivity(ChengneiOrderDetailActivity.class,bundle);
                                            }
                                        }
                                    }else {
                                        // These are the same state rules as above, but for other
                                        // car types the default case opens
                                        // ChengjiOrderDetailActivity.
                                        if (datalist.get(position).itemType == MultipleItem.CONTENT){
                                            //完成
                                            if (datalist.get(position).orderDetail.state.equals("7")){
                                                //代表未评价
                                                if (datalist.get(position).orderDetail.driver_ping==0){
                                                    startActivity(EvaluationActivity.class,new Bun().putString("photo",datalist.get(position).orderDetail.user.avatar)
                                                            .putString("id",datalist.get(position).orderDetail.id).ok());
                                                }else if (datalist.get(position).orderDetail.driver_ping>0){
                                                    // 代表是已评价

                                                }
                                            }
                                            //取消
                                            else if (datalist.get(position).orderDetail.state.equals("8")) {

                                            }
                                            //空订单
                                            else if (datalist.get(position).orderDetail.state.equals("0")){}
                                            //已关闭
                                            else if (datalist.get(position).orderDetail.state.equals("9")){}
                                            else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id",list.get(position).orderDetail.id);
                                                startActivity(ChengjiOrderDetailActivity.class,bundle);
                                            }
                                        }
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        refreshLayout.finishRefresh();
                        // On a network failure the spinner stops and a toast is shown, and the
                        // rows already on screen are left as they were.
                        toast("网络请求失败");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so the orders reload every time the screen
        // returns, for example after the evaluation screen closes.
        refreshLayout.autoRefresh();
    }

    @Override
    public BasePresenterImp createPresenter() {
        // There is no presenter; this screen makes its own request in getData.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chengneiorderlist;
    }
}
