/*
 * BaseBean subtype whose datas field is a list of BalanceDetail entries; each entry keeps
 * add_time, price, remark and type_p as strings.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BalanceDetailBean extends BaseBean {

    public ArrayList<BalanceDetail> datas;

    public class BalanceDetail implements Serializable {

        public String add_time;
        public String price;
        public String remark;
        public String type_p;
    }
}
