/*
 * Shows a server-supplied list of feedback topics as wrapping chips that the user can toggle, then
 * posts the chosen topics. initThings sets up a flexbox layout and calls getData. Its callback
 * splits the returned comma-separated title string into StringSelectBean items and binds a
 * TitleAdapter that toggles an item on tap. The confirm click joins the titles of the selected
 * items with commas and posts them with the user id, closing the screen on success. Until
 * getData's reply arrives the adapter is null and the confirm click does nothing.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.StringSelectBean;
import com.ixvafen.duodadasj.beans.TitleBean;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.ui.adapter.TitleAdapter;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.SpaceItemDecoration;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends ToolBarActivity {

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
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created only inside getData's success callback, so it is null until the topic list has
     * loaded.
     */
    TitleAdapter adapter;

    /**
     * Shared by getData and the submit path; each clears it first, so the type 3 load and the type
     * 2 submit never mix keys.
     */
    Map<String, Object> mMap = new HashMap<>();

    UserUtil userUtil;

    /**
     * Set on every item tap to the adapter's backing list, which holds the selection flags that
     * the submit path reads.
     */
    ArrayList<StringSelectBean> list;
    /**
     * Items built from the server's title string; this same list is handed to the adapter.
     */
    ArrayList<StringSelectBean> datalist = new ArrayList<>();

    /**
     * The last topic response, kept after getData's callback returns.
     */
    TitleBean bean;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        userUtil = new UserUtil(this);
        // Row direction with wrapping and start alignment lays the topics out left to right and
        // starts a new row when one is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        getData();
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        if (adapter != null) {
            StringBuilder sb = new StringBuilder();
            // Builds a comma-joined string of the selected titles: the first match is appended
            // bare and later ones with a leading comma, so selecting A and C out of A, B, C gives
            // A,C.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelect) {
                    if (sb.toString().equals("")) {
                        sb.append(adapter.getData().get(i).title);
                    } else {
                        sb.append("," + adapter.getData().get(i).title);
                    }
                }
            }
            // If no topic is selected the builder stays empty, so a prompt is shown and nothing is
            // sent.
            if (sb.toString().equals("")) {
                toast("请选择内容");
                return;
            }
            mMap.clear();
            mMap.put("type", 2);
            mMap.put("userid", userUtil.getUserId());
            mMap.put("content", sb.toString());

            // Same encoding as the topic load: the map is serialised to JSON, encrypted and sent
            // as the single form field args.
            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
            OkGo.<String>post(Const.FEED_BACK)
                    .params("args", args)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                            // The server message is shown either way; only a code equal to
                            // Const.OK closes the screen.
                            if (baseBean.code == Const.OK) {
                                toast(baseBean.message);
                                finishActivity();
                            } else toast(baseBean.message);
                        }
                    });

        }
    }

    private void getData() {
        mMap.clear();
        mMap.put("type", 3);
        String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.MANY_TITLE)
                .params("args", args)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bean = JsonUtils.GsonToBean(response.body(), TitleBean.class);
                        // The server returns all topics as one comma-separated string, and each
                        // piece becomes one item; a,b,c yields three chips.
                        String[] s = bean.datas.title.split(",");
                        for (int i = 0; i < s.length; i++) {
                            datalist.add(new StringSelectBean(s[i]));
                        }

                        adapter = new TitleAdapter(datalist, FeedBackActivity.this);
                        adapter.bindToRecyclerView(recyclerView);
                        // Tapping a chip flips its isSelect flag and redraws the whole list; the
                        // submit path reads these flags to build its content.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                list = (ArrayList<StringSelectBean>) adapter.getData();
                                list.get(position).isSelect = !list.get(position).isSelect;
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    @Override
    public BasePresenterImp createPresenter() {
        // No presenter is used; both requests are made directly from this activity.
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected CharSequence provideTitle() {
        return "意见反馈";
    }

}
