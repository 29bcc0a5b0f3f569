/*
 * BaseBean subtype whose datas field is a single CitySelect object.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

public class CitySelectBean extends BaseBean {

    public CitySelect datas;
}
