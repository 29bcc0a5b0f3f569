/*
 * Serializable order record whose fields are mostly strings, coordinates included. It nests a User
 * and a Juli record that holds distance, price and time.
 */
package com.ixvafen.duodadasj.beans;

import com.ixvafen.duodadasj.model.User;

import java.io.Serializable;

public class OrderDetail implements Serializable {

    public String id;
    public String state;
    public String price;
    public String yuan_price;
    public String departure;
    public String destination;
    public String departure_lat;
    public String departure_lng;
    public String destination_lat;
    public String destination_lng;
    public String car_type;
    public String people;
    public String push_type;
    public String addtime;
    public String trid;
    public String time_type;
    /**
     * is_pai and driver_ping are primitive ints, so they read 0 when never set.
     */
    public int is_pai;
    public String xu_mobile;
    public int driver_ping;
    public User user;
    public Juli juli;
    public String user_id;
    public String yuyueche_departtime;
    public String remark_title;
    public String linkman_name;
    public String linkman_tel;
    public String linkman_tel2;
    /**
     * departure_ju is a boxed Double, so it stays null when never set.
     */
    public Double departure_ju;

    /**
     * Juli is a non-static inner class, so each instance is tied to an enclosing OrderDetail,
     * which is also Serializable.
     */
    public class Juli implements Serializable {

        public String juli;
        public String price;
        public String time;
    }
}
