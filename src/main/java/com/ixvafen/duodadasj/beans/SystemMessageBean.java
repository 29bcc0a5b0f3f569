/*
 * BaseBean subtype whose datas field is a list of SystemMessage entries, each with id, type,
 * title, content and addtime as strings.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemMessageBean extends BaseBean {

    public ArrayList<SystemMessage> datas;

    public class SystemMessage implements Serializable {

        public String id;
        public String type;
        public String title;
        public String content;
        public String addtime;
    }
}
