/*
 * BaseBean subtype whose datas field is a primitive int, which defaults to 0 when unset.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

public class IntBean extends BaseBean {
    public int datas;

}
