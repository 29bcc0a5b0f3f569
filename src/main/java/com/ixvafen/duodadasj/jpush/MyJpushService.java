/*
 * Extends the JPush common service and overrides nothing, so the SDK service runs as inherited.
 */
package com.ixvafen.duodadasj.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
