/*
 * BaseBean subtype whose datas field is one Xitong record with id, title, content and addtime as
 * strings.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.io.Serializable;

public class XitongBean extends BaseBean {

    public Xitong datas;


    public class Xitong implements Serializable {

        public String id;
        public String title;
        public String content;
        public String addtime;
    }
}
