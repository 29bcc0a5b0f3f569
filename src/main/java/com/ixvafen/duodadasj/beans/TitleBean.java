/*
 * BaseBean subtype whose datas field is a single Title.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.io.Serializable;

public class TitleBean extends BaseBean {

    public Title datas;


    public class Title implements Serializable {

        public String id;
        public String tyle;
        public String title;
        public String star;
        /**
         * isSelect is a primitive boolean, so it defaults to false when never set.
         */
        public boolean isSelect;
    }
}
