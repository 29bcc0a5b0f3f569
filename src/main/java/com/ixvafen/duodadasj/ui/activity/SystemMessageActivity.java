/*
 * Shows the user's system messages as a paged, pull-to-refresh list. A pull-to-refresh sets pageno
 * to 1 and sends an encrypted query through the presenter with mode "2". refresh() builds a new
 * adapter from the reply and attaches its load-more listener. Each load-more increments pageno and
 * sends the same query with mode "3", and loadMore() appends that reply's items. mMap and pageno
 * are shared by both paths, so mMap is cleared and refilled before every request, and failed()
 * moves pageno back after a failed later page.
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

public class SystemMessageActivity extends ToolBarActivity<SystemMessagePresenter> implements ReView {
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

    /**
     * Null until the first refresh() reply arrives; each refresh replaces it with a new instance
     * instead of resetting the old one.
     */
    SystemMessageAdapter adapter;
    UserUtil userUtil;
    /**
     * Holds the first page's parsed reply; loadMore() parses into a local of the same name, so
     * this field is not updated by later pages.
     */
    SystemMessageBean bean;
    Map<String, Object> mMap = new HashMap<>();
    /**
     * Page number starting at 1: reset to 1 on pull-to-refresh, incremented before each load-more
     * request, and decremented in failed() when above 1.
     */
    int pageno = 1;

    @Override
    protected CharSequence provideTitle() {
        return "系统消息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_systemmessage;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        userUtil = new UserUtil(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fires the refresh listener registered in initListeners, so page 1 loads without the user
        // pulling.
        refreshLayout.autoRefresh();

    }

    /**
     * Sends the query for the current pageno, with a fixed page size of 10, as AES-encrypted JSON
     * under mode "2".
     */
    private void getData() {
        // Clearing first keeps keys from an earlier request out of this one.
        mMap.clear();
        mMap.put("type", 1);
        mMap.put("userid", userUtil.getUserId());
        mMap.put("type_user", 2);
        mMap.put("page", pageno);
        mMap.put("size", 10);
        String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        presenter.getData(args, "2");

    }


    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageno = 1;
                getData();
            }
        });
    }

    @Override
    public SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    public void success(String body) {

    }

    @Override
    public void loadMore(String body) {
        SystemMessageBean bean = JsonUtils.GsonToBean(body, SystemMessageBean.class);
        adapter.addData(bean.datas);
        adapter.loadMoreComplete();
        // A page shorter than the requested size of 10 is taken as the last one and ends
        // load-more; a full page of 10 leaves it on, so the next request may come back empty and
        // end it then.
        if (bean.datas.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String body) {
        refreshLayout.finishRefresh();
        bean = JsonUtils.GsonToBean(body, SystemMessageBean.class);
        adapter = new SystemMessageAdapter(bean.datas);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_layout);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageno moves ahead before the reply arrives; failed() moves it back. Example:
                // page 2 fails, pageno returns to 1, and the next scroll asks for page 2 again.
                pageno++;
                mMap.clear();
                mMap.put("type", 1);
                mMap.put("userid", userUtil.getUserId());
                mMap.put("type_user", 2);
                mMap.put("page", pageno);
                mMap.put("size", 10);
                String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                presenter.getData(args, "3");
            }
        }, recyclerView);


    }

    @Override
    public void failed(String message) {
        refreshLayout.finishRefresh();
        toast(message);
        // A pageno above 1 means the failure came from load-more; loadMoreComplete lets the
        // adapter request that page again.
        if (pageno > 1) {
            pageno--;
            adapter.loadMoreComplete();
        }
    }
}
