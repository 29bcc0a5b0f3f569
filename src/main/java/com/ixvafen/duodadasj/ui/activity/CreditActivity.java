/*
 * Shows the driver's credit level as zero to five stars, read from the stored user's star field.
 * initThings picks the star images, the level text and an encouragement line from that count. The
 * toolbar action, labelled in initThings, opens ResultActivity.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.UserUtil;

///信用等级
public class CreditActivity extends ToolBarActivity {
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
    @BindView(R.id.dengji)
    TextView dengji;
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
    @BindView(R.id.pingjia)
    TextView pingjia;
    /**
     * Gives access to the stored user; it is created in initThings, where its star value decides
     * what the whole screen shows.
     */
    UserUtil userUtil;
    @Override
    protected CharSequence provideTitle() {
        return "信用等级";
    }
    @Override
    public boolean canAction() {
        return true;
    }
    @Override
    protected void action() {
        super.action();
        // Opens ResultActivity after the base class has handled the action.
        startActivity(ResultActivity.class);
    }
    @Override
    public void initListeners() {

    }
    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        userUtil = new UserUtil(CreditActivity.this);
        // Label for the toolbar action button that action() responds to.
        tvAction.setText("成绩查询");
        // A star count N puts group65 on the first N images and group64 on the rest. For example,
        // 3 gives group65 on star1 to star3 and group64 on star4 and star5. Counts 0 to 2 show one
        // message, and counts 3 to 5 show another.
        if(userUtil.getUser().star == 0){
            // With zero stars no image is changed, so all five keep whatever the layout gives
            // them.
            dengji.setText("零颗星");
            pingjia.setText("还需继续努力哦");
        }else if(userUtil.getUser().star == 1){
            star1.setImageResource(R.drawable.group65);
            star2.setImageResource(R.drawable.group64);
            star3.setImageResource(R.drawable.group64);
            star4.setImageResource(R.drawable.group64);
            star5.setImageResource(R.drawable.group64);
            dengji.setText("一颗星");
            pingjia.setText("还需继续努力哦");
        }else if(userUtil.getUser().star == 2){
            star1.setImageResource(R.drawable.group65);
            star2.setImageResource(R.drawable.group65);
            star3.setImageResource(R.drawable.group64);
            star4.setImageResource(R.drawable.group64);
            star5.setImageResource(R.drawable.group64);
            dengji.setText("二颗星");
            pingjia.setText("还需继续努力哦");
        }else if(userUtil.getUser().star == 3){
            star1.setImageResource(R.drawable.group65);
            star2.setImageResource(R.drawable.group65);
            star3.setImageResource(R.drawable.group65);
            star4.setImageResource(R.drawable.group64);
            star5.setImageResource(R.drawable.group64);
            dengji.setText("三颗星");
            pingjia.setText("棒棒哒！继续保持哦");
        }else if(userUtil.getUser().star == 4){
            star1.setImageResource(R.drawable.group65);
            star2.setImageResource(R.drawable.group65);
            star3.setImageResource(R.drawable.group65);
            star4.setImageResource(R.drawable.group65);
            star5.setImageResource(R.drawable.group64);
            dengji.setText("四颗星");
            pingjia.setText("棒棒哒！继续保持哦");
        }else if(userUtil.getUser().star == 5){
            star1.setImageResource(R.drawable.group65);
            star2.setImageResource(R.drawable.group65);
            star3.setImageResource(R.drawable.group65);
            star4.setImageResource(R.drawable.group65);
            star5.setImageResource(R.drawable.group65);
            dengji.setText("五颗星");
            pingjia.setText("棒棒哒！继续保持哦");
        }
    }
    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xinyong;
    }
}
