/*
 * Holds a user name and a user image string, both set together at construction.
 */
package com.ixvafen.duodadasj.model;

public class Login {
    public String userName;
    public String userImage;
    public Login(String userName,String userImage){
        this.userName = userName;
        this.userImage = userImage;
    }
}
