package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response whose payload is one Daichuli summary.
 */
public class DaichuliBean extends BaseBean {

    public Daichuli datas;


    public class Daichuli implements Serializable {

        public String lv;
        public String count;
        public String total_price;
        public Duration long_time;
        /**
         * The orders in this summary; null until assigned.
         */
        public ArrayList<OrderDetail> list;
    }

    /**
     * A duration split into day, hour, min and sec strings, with the same shape as
     * ChengjiBean.Duration.
     */
    public class Duration implements Serializable {

        public String day;
        public String hour;
        public String min;
        public String sec;
    }
}
