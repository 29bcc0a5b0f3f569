/*
 * BaseBean subtype whose datas field is a list of CitySelect entries.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.network.BaseBean;

import java.util.ArrayList;

public class CitySelectListBean extends BaseBean {


    public ArrayList<CitySelect> datas;
}
