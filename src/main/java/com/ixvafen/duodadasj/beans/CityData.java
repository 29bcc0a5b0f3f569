package com.ixvafen.duodadasj.beans;

/**
 * One city of the city list (Const.CITY_LIST); CityListBean holds them.
 */
public class CityData {
}
