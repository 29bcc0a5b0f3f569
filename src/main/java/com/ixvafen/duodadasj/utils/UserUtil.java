/*
 * Keeps the logged-in user as a single JSON string in a private preferences file and decodes it
 * afresh on every read. Logged in means a non-empty id can be read back, so removing the entry
 * logs the user out. refreshUser posts the current id, encrypted by AESCrypt, and overwrites the
 * stored user only when the reply's code equals Const.OK.
 */
package com.ixvafen.duodadasj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvafen.duodadasj.beans.UserBean;
import com.ixvafen.duodadasj.model.User;
import com.ixvafen.duodadasj.network.Const;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in driver, kept as JSON in SharedPreferences ("user") across starts.
 */
public class UserUtil {

    private final SharedPreferences sp;

    public UserUtil(Context context) {
        // Also initialises SPUtils, so creating a UserUtil is enough for the toast and permission
        // helpers to find a context.
        SPUtils.init(context);
        sp = context.getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return !StringUtil.isEmpty(getUserId());
    }

    public User getUser() {
        String json = sp.getString("user", null);
        return json == null ? null : JsonUtils.GsonToBean(json, User.class);
    }

    public String getUserId() {
        User user = getUser();
        return user == null ? "" : user.id;
    }

    public void putUser(User user) {
        sp.edit().putString("user", JsonUtils.GsonString(user)).apply();
    }

    public void removeUserInfo() {
        sp.edit().remove("user").apply();
    }

    /**
     * Reloads the cached user from the server (Const.USERINFO).
     */
    public void refreshUser() {
        Map<String, Object> map = new HashMap<>();
        // With nobody stored, the request carries an empty userid.
        map.put("userid", getUserId());
        OkGo.<String>post(Const.USERINFO)
                .params("args", AESCrypt.getInstance().encrypt(StringUtil.toJson(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserBean bean = JsonUtils.GsonToBean(response.body(), UserBean.class);
                        if (bean.code == Const.OK) {
                            putUser(bean.datas);
                        }
                    }
                });
    }
}
