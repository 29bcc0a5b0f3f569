/*
 * Common response fields: a token, a numeric status code, a message and error text, all
 * serializable.
 */
package com.ixvafen.duodadasj.network;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String Token;
    public int code;
    public String message;
    public String error;
}
