/*
 * Lets the user give a one-to-five star rating for an item handed over by the launching screen,
 * then posts it to the server. initThings reads the intent bundle, keeps the item id and loads the
 * photo. Clicks on the five star views set the star field and redraw all five icons. The confirm
 * click builds a request map from id and star, encrypts its JSON and posts it, closing the screen
 * when the reply carries the success code. The star field starts at 0, which the confirm branch
 * treats as no rating chosen yet.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class EvaluationActivity extends ToolBarActivity {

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
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.star1)
    ImageView star1;
    @BindView(R.id.star2)
    ImageView star2;
    @BindView(R.id.star3)
    ImageView star3;
    @BindView(R.id.star4)
    ImageView star4;
    @BindView(R.id.star5)
    ImageView star5;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Photo path from the intent bundle; it is passed through Const.getbase before Glide loads it.
     */
    String headUrl = "";
    /**
     * Item id from the intent bundle, sent as the oid parameter of the rating request.
     */
    String id = "";
    /**
     * Chosen rating: 0 until a star is tapped, then 1 to 5; only the star branches of
     * onViewClicked change it.
     */
    int star = 0;

    /**
     * Request map reused across submits; it is cleared before each one so no key from an earlier
     * attempt is sent again.
     */
    Map<String, Object> mMap = new HashMap<>();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Expects the launcher to supply a bundle under the key data that holds photo and id
        // strings.
        Bundle data = getIntent().getBundleExtra("data");
        headUrl = data.getString("photo");
        id = data.getString("id");
        // circleCrop makes Glide draw the photo as a round image.
        Glide.with(this).load(Const.getbase(headUrl)).apply(new RequestOptions().circleCrop()).into(photo);
    }

    @OnClick({R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5, R.id.sure})
    public void onViewClicked(View view) {
        // Each star branch sets the rating to its position, gives stars 1 to n the group65
        // drawable and the rest group64. All five icons are reset every time, so a lower pick
        // undoes a higher one: tapping star 3 after star 5 leaves three group65 and two group64.
        switch (view.getId()) {
            case R.id.star1:
                star = 1;
                star1.setImageResource(R.drawable.group65);
                star2.setImageResource(R.drawable.group64);
                star3.setImageResource(R.drawable.group64);
                star4.setImageResource(R.drawable.group64);
                star5.setImageResource(R.drawable.group64);
                break;
            case R.id.star2:
                star = 2;
                star1.setImageResource(R.drawable.group65);
                star2.setImageResource(R.drawable.group65);
                star3.setImageResource(R.drawable.group64);
                star4.setImageResource(R.drawable.group64);
                star5.setImageResource(R.drawable.group64);
                break;
            case R.id.star3:
                star = 3;
                star1.setImageResource(R.drawable.group65);
                star2.setImageResource(R.drawable.group65);
                star3.setImageResource(R.drawable.group65);
                star4.setImageResource(R.drawable.group64);
                star5.setImageResource(R.drawable.group64);
                break;
            case R.id.star4:
                star = 4;
                star1.setImageResource(R.drawable.group65);
                star2.setImageResource(R.drawable.group65);
                star3.setImageResource(R.drawable.group65);
                star4.setImageResource(R.drawable.group65);
                star5.setImageResource(R.drawable.group64);
                break;
            case R.id.star5:
                star = 5;
                star1.setImageResource(R.drawable.group65);
                star2.setImageResource(R.drawable.group65);
                star3.setImageResource(R.drawable.group65);
                star4.setImageResource(R.drawable.group65);
                star5.setImageResource(R.drawable.group65);
                break;
            case R.id.sure:
                // A zero rating means no star was tapped, so a prompt toast is shown and nothing
                // is sent.
                if (star == 0) {
                    toast("请先选择评价等级");
                    return;
                }
                mMap.clear();
                mMap.put("oid", id);
                mMap.put("star", star);
                // type is always 1 and title always empty here; only oid and star vary from one
                // submit to the next.
                mMap.put("type", 1);
                mMap.put("title", "");
                // The whole map is serialised to JSON and encrypted into one string, which is sent
                // as the single form field args.
                String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post(Const.PINGJIA)
                        .params("args", args)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The reply body is parsed as a BaseBean and its message is
                                // toasted on both outcomes; the screen closes only when code
                                // equals Const.OK, so after a failure the user can pick again and
                                // resubmit.
                                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                if (baseBean.code == Const.OK) {
                                    toast(baseBean.message);
                                    finishActivity();
                                } else toast(baseBean.message);
                            }
                        });
                break;
        }
    }

    @Override
    public BasePresenterImp createPresenter() {
        // No presenter is used; the rating request is made directly from this activity.
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pingjia;
    }

    @Override
    protected CharSequence provideTitle() {
        return "评价";
    }

}
