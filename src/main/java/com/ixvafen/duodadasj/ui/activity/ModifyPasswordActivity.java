/*
 * Checks the three password fields and, if they pass, posts the user id, the old password and the
 * new password as one encrypted args value to Const.MODIFY_PASSWORD with OkGo. On a reply the
 * server's message is always shown, and the screen closes only when the reply's code equals
 * Const.OK.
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
 * Changes the password: the old one, the new one twice, sent to MODIFY_PASSWORD.
 */
public class ModifyPasswordActivity extends ToolBarActivity {
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Request parameters, cleared and refilled on each submit.
     */
    Map<String, Object> mMap = new HashMap<>();

    @Override
    protected CharSequence provideTitle() {
        return "修改密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modifypassword;
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure with its own message: old empty, new
        // empty, confirmation empty, then new and confirmation differing.
        if (StringUtil.isEmpty(etOldPassword.getText().toString())) {
            toast("请输入原密码");
            return;
        }
        if (StringUtil.isEmpty(etPassword.getText().toString())) {
            toast("请输入新密码");
            return;
        }
        if (StringUtil.isEmpty(etPassword2.getText().toString())) {
            toast("请再次确认密码");
            return;
        }
        // Exact string comparison: "abc" and "abc " differ and are rejected.
        if (!etPassword.getText().toString().equals(etPassword2.getText().toString())) {
            toast("两次密码不一致");
            return;
        }
        mMap.clear();
        mMap.put("type", 2);
        mMap.put("userid", new UserUtil(this).getUserId());
        mMap.put("old_password", etOldPassword.getText().toString());
        mMap.put("password", etPassword.getText().toString());
        // The map becomes JSON and is then encrypted, so the request carries just the single args
        // parameter.
        String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.MODIFY_PASSWORD)
                .params("args", args)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        toast(bean.message);
                        // On any other code the screen stays open, so the fields can be corrected
                        // and sent again.
                        if (bean.code == Const.OK) {
                            finishActivity();
                        }
                    }
                });
    }
}
