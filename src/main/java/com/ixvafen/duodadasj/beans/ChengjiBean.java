/*
 * BaseBean subtype whose datas field is one Chengji record of counts and prices kept as strings,
 * plus a time_long Duration.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.io.Serializable;

public class ChengjiBean extends BaseBean {

    public Chengji datas;


    public class Chengji implements Serializable {

        public String count_month;
        public String count_zong;
        public String zong_price;
        public String qiang_price;
        public Duration time_long;

    }

    /**
     * Splits a duration into day, hour, min and sec strings, so callers must parse them before
     * doing arithmetic.
     */
    public class Duration implements Serializable {

        public String day;
        public String hour;
        public String min;
        public String sec;
    }
}
