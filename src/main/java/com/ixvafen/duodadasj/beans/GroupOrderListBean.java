/*
 * BaseBean subtype whose datas field is a list of GroupOrder groups; each group has two time
 * strings and its own list of OrderDetail entries.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupOrderListBean extends BaseBean {

    public ArrayList<GroupOrder> datas;


    public class GroupOrder implements Serializable {

        public String group_time;
        public String group_time2;
        public ArrayList<OrderDetail> list;
    }
}
