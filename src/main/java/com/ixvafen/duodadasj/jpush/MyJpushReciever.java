/*
 * Extends the JPush message receiver and overrides nothing, so it keeps the inherited SDK
 * behavior.
 */
package com.ixvafen.duodadasj.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJpushReciever extends JPushMessageReceiver {
}
