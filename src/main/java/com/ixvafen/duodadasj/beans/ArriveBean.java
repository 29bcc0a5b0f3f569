/*
 * BaseBean subtype whose datas field holds one ArriveData with price, is_come_end_address and
 * totalmile, each kept as a string.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.io.Serializable;

public class ArriveBean extends BaseBean {

    public ArriveData datas;

    public class ArriveData implements Serializable {

        public String price;
        public String is_come_end_address;
        public String totalmile;
    }
}
