/*
 * Fetches system messages for a ReView. It posts the args string to the system-message endpoint
 * and parses the reply into a SystemMessageBean to check its code. The raw body then goes to
 * success, refresh or loadMore depending on the type argument. A server error code, or a request
 * that fails outright, is reported through failed.
 */
package com.ixvafen.duodadasj.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.beans.SystemMessageBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.view.ReView;
import com.ixvafen.duodadasj.utils.JsonUtils;

public class SystemMessagePresenter extends BasePresenterImp<ReView> {

    /**
     * "1" routes to success, "2" to refresh and "3" to loadMore; any other value produces no view
     * call on success. type must not be null, because equals is called on it.
     */
    public void getData(String args, final String type) {
        OkGo.<String>post(Const.SYSTEM_MESSAGE).params("args", args).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                SystemMessageBean bean = JsonUtils.GsonToBean(body, SystemMessageBean.class);
                // Only code 200 counts as success. Otherwise the bean's error text is passed to
                // failed.
                if (bean.code == Const.OK) {
                    if (type.equals("1")) {
                        if (view != null) {
                            view.success(body);

                        }
                    } else if (type.equals("2")) {
                        if (view != null) {
                            view.refresh(body);
                        }
                    } else if (type.equals("3")) {
                        if (view != null) {
                            view.loadMore(body);
                        }
                    }
                } else if (view != null) {
                    view.failed(bean.error);
                }
            }

            // Transport failures have no body to parse, so the view gets a fixed network-failure
            // message instead of a server error.
            @Override
            public void onError(Response<String> response) {
                if (view != null) {
                    view.failed("网络请求失败");
                }
            }
        });
    }
}
