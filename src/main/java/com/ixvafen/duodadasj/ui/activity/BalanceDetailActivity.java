/*
 * Lists the driver's balance history in pages of ten. A pull to refresh resets the page to 1 and
 * asks the presenter with type "2"; the result comes back to refresh, which builds a new adapter
 * over that page and hooks up load-more. Each load-more request raises the page and asks with type
 * "3", and loadMore appends what comes back. Both paths share the page counter and the request
 * map, and failed stops the refresh spinner and shows the message.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.BalanceDetailBean;
import com.ixvafen.duodadasj.presenter.BalanceDetailPresenter;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.ui.adapter.BalanceDetailAdapter;
import com.ixvafen.duodadasj.ui.view.ReView;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The balance history, ten entries a page: pull to refresh, scroll to load more.
 */
public class BalanceDetailActivity extends ToolBarActivity<BalanceDetailPresenter> implements ReView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BalanceDetailAdapter adapter;
    UserUtil userUtil;
    Map<String, Object> mMap = new HashMap<>();
    /**
     * Page number starting at 1; reset on refresh and raised before each load-more request.
     */
    int pageno = 1;

    @Override
    protected CharSequence provideTitle() {
        return "余额明细";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_balancedetail;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        userUtil = new UserUtil(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the refresh spinner and fires the refresh listener, which requests page 1.
        refreshLayout.autoRefresh();
    }

    private void getData(String type) {
        // The shared map is cleared before each request so only this request's keys are sent.
        mMap.clear();
        mMap.put("userid", userUtil.getUserId());
        mMap.put("page", pageno);
        mMap.put("size", 10);
        // The parameters go out as one encrypted JSON string, handed to the presenter with the
        // type.
        String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        presenter.getData(args, type);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request, so a refresh always fetches page 1 whatever was loaded
                // before.
                pageno = 1;
                getData("2");
            }
        });
    }

    @Override
    public BalanceDetailPresenter createPresenter() {
        return new BalanceDetailPresenter();
    }

    @Override
    public void success(String body) {

    }

    @Override
    public void refresh(String body) {
        refreshLayout.finishRefresh();
        BalanceDetailBean bean = JsonUtils.GsonToBean(body, BalanceDetailBean.class);
        // Each refresh builds a new adapter, so earlier pages are dropped and load-more is set up
        // again on it.
        adapter = new BalanceDetailAdapter(bean.datas);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_layout);
        // Turns load-more off when the first page doesn't fill the screen, so a short list never
        // asks for page 2.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageno++;
                getData("3");
            }
        }, recyclerView);
    }

    @Override
    public void loadMore(String body) {
        BalanceDetailBean bean = JsonUtils.GsonToBean(body, BalanceDetailBean.class);
        adapter.addData(bean.datas);
        adapter.loadMoreComplete();
        // A page shorter than 10 is taken as the last: after pages of 10 and 4 entries,
        // loadMoreEnd stops any further requests.
        if (bean.datas.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void failed(String message) {
        refreshLayout.finishRefresh();
        toast(message);
    }
}
