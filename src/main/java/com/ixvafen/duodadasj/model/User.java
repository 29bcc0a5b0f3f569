/*
 * Serializable holder for one user's profile, account, location and vehicle fields. Every field is
 * a string except the integer star value, and the whole record can be written out through Java
 * serialization.
 */
package com.ixvafen.duodadasj.model;

import java.io.Serializable;

public class User implements Serializable {

	public String id;
	public String username;
	public String account;
	public String mobile;
	public String openid;
	public String sex;
	public String age;
	public String avatar;
	public String realname;
	public String carnumber;
	public String fr;
	public String lng;
	public String lat;
	public String tid;
	public String join_time;
	public String start_time;
	public String end_time;
	public String type;
	public int star;
	public String is_belong_name;
	public String car_make;
	public String car_color;
	public String car_type_brand;
	public String trid_2;
	public String car_address;
	public String listens_state;
	public String car_join_time;
}
