/*
 * BaseBean subtype whose datas field is a single OrderDetail.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

public class OrderBean extends BaseBean {

    public OrderDetail datas;
}
