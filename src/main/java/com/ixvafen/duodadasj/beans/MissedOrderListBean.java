/*
 * BaseBean subtype whose datas field is a plain list of OrderDetail entries.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.util.ArrayList;

public class MissedOrderListBean extends BaseBean {

    public ArrayList<OrderDetail> datas;
}
