/*
 * BaseBean subtype whose datas field is a single User.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.model.User;
import com.ixvafen.duodadasj.network.BaseBean;

public class UserBean extends BaseBean {

    public User datas;

}
