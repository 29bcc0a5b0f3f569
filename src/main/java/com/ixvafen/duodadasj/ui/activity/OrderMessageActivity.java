/*
 * Shows the current user's order messages in a paged RecyclerView with pull-to-refresh and
 * load-more. Both paths build the same request map (type 2, userid, type_user 2, page, size 10),
 * encrypt it and pass it to SystemMessagePresenter.getData. The refresh path passes "2" as the
 * second argument and load-more passes "3". The presenter answers through the ReView callbacks:
 * refresh rebuilds the adapter, loadMore appends to it, and failed rolls the page back. pageno is
 * the state shared by these steps.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.SystemMessageBean;
import com.ixvafen.duodadasj.presenter.SystemMessagePresenter;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.ui.adapter.SystemMessageAdapter;
import com.ixvafen.duodadasj.ui.view.ReView;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderMessageActivity extends ToolBarActivity<SystemMessagePresenter> implements ReView {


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
    SystemMessageAdapter adapter;
    /**
     * Holds the response of the latest refresh. loadMore parses into its own local variable
     * instead.
     */
    SystemMessageBean bean;

    UserUtil userUtil;
    Map<String,Object> mMap=new HashMap<>();
    /**
     * The 1-based page number of the last page requested; a failed load-more moves it back.
     */
    int pageno=1;

    @Override
    public void initListeners() {
        // A pull always restarts at page 1, so list state left over from load-more is replaced.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageno=1;
                getData();
            }
        });
    }

    @Override
    public SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "接单消息";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        userUtil=new UserUtil(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // autoRefresh starts the first load through the same refresh listener, so the first page
        // comes from getData with pageno 1.
        refreshLayout.autoRefresh();
    }
    private void getData() {
        mMap.clear();
        mMap.put("type",2);
        mMap.put("userid",userUtil.getUserId());
        mMap.put("type_user",2);
        mMap.put("page",pageno);
        mMap.put("size",10);
        String json = StringUtil.toJson(mMap);
        String args = AESCrypt.getInstance().encrypt(json);
        presenter.getData(args,"2");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_systemmessage;
    }

    @Override
    public void success(String json) {

    }

    /**
     * Appends the page and stops load-more once a page returns fewer than the requested 10 items.
     * For example, a page 3 holding 4 items calls loadMoreEnd, so scrolling asks for no page 4.
     */
    @Override
    public void loadMore(String json) {
        SystemMessageBean bean = JsonUtils.GsonToBean(json, SystemMessageBean.class);
        adapter.addData(bean.datas);
        adapter.loadMoreComplete();
        if (bean.datas.size()<10){
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String json) {
        refreshLayout.finishRefresh();
         bean = JsonUtils.GsonToBean(json, SystemMessageBean.class);
        // Each refresh builds a new adapter with its own load-more listener. The adapter field
        // loadMore later appends to is always the one from the latest refresh.
        adapter = new SystemMessageAdapter(bean.datas);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_layout);
        // If the first page does not fill the RecyclerView, load-more is turned off, so a short
        // list never requests page 2.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // pageno moves forward before the request is sent; failed moves it back.
                pageno++;
                mMap.clear();
                mMap.put("type",2);
                mMap.put("userid",userUtil.getUserId());
                mMap.put("type_user",2);
                mMap.put("page",pageno);
                mMap.put("size",10);
                String json = StringUtil.toJson(mMap);
                String args = AESCrypt.getInstance().encrypt(json);
                presenter.getData(args,"3");
            }
        },recyclerView);
    }

    /**
     * A failed refresh leaves pageno at 1 and only stops the spinner and shows the message. A
     * failed load-more sets pageno back, so the next scroll asks for the same page again: pageno 3
     * fails, drops to 2, and the retry raises it to 3.
     */
    @Override
    public void failed(String message) {
        refreshLayout.finishRefresh();
        toast(message);
        if (pageno>1){
            pageno--;
            adapter.loadMoreComplete();
        }
    }
}
