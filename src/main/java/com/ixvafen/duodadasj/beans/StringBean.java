/*
 * BaseBean subtype whose datas field is a single string.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

public class StringBean extends BaseBean {

    public String datas;

}
