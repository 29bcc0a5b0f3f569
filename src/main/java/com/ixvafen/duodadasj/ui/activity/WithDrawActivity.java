/*
 * Sends the typed amount and the stored user id to WITHDRAW_WX as AES-encrypted JSON in one "args"
 * field. The screen closes once the server answers with Const.OK. The only check before sending is
 * that the field is not empty, and the amount is sent as the raw text that was typed.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdraws the entered amount of the balance through WITHDRAW_WX.
 */
public class WithDrawActivity extends ToolBarActivity {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Shared request map. It is cleared on each submit so keys from an earlier attempt don't stay.
     */
    Map<String, Object> mMap = new HashMap<>();

    @Override
    protected CharSequence provideTitle() {
        return "提现";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Reached through the binding's debounced click listener on tv_submit.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Empty text shows a prompt toast and returns without sending anything.
        if (StringUtil.isEmpty(etMoney.getText().toString())) {
            toast("请输入提现金额");
            return;
        }
        mMap.clear();
        // For a typed "50" the map holds the user id and "money":"50" as a string, and both are
        // encrypted together below.
        mMap.put("userid", new UserUtil(this).getUserId());
        mMap.put("money", etMoney.getText().toString());
        String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.WITHDRAW_WX)
                .params("args", args)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        // The server's message is shown on success and failure alike; only
                        // Const.OK then finishes the screen.
                        toast(bean.message);
                        if (bean.code == Const.OK) {
                            finishActivity();
                        }
                    }
                });
    }
}
