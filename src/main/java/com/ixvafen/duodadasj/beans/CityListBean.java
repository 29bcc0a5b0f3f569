/*
 * BaseBean subtype whose datas field is a list of CityData entries.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.util.ArrayList;

public class CityListBean extends BaseBean {

    public ArrayList<CityData> datas;
}
