/*
 * Wraps one OrderDetail in find and does not extend BaseBean.
 */
package com.ixvafen.duodadasj.beans;

public class OrderMessageBean {

    public OrderDetail find;

}
