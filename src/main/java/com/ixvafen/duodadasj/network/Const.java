/*
 * Holds app-wide constants: the server base address and the API endpoint URLs built from it, the
 * success code, list view-type codes, video recording limits and file paths, and a few public
 * static fields that are not final and act as shared global state. Each endpoint URL ends with '?'
 * so callers can append query parameters. getbase turns a relative server path into an absolute
 * URL against the same base.
 */
package com.ixvafen.duodadasj.network;

import android.os.Environment;

public class Const {
    /**
     * Success code. The presenters compare a parsed response's code field against this value
     * before handing the body to the view.
     */
    public static final int OK = 200;

    /**
     * Every endpoint constant below is built by concatenating this prefix, so changing it moves
     * all of them at once.
     */
    public static final String BASE = "http://203.0.113.10/";

    public static final String AESKEY = "YOUR_AES_KEY_16B";
    public static final String AESIV = "YOUR_AES_IV_16BY";

    /**
     * Distinct view-type codes for lists that have a header row and a footer row.
     */
    public static final int VIEW_TYPE_FOOTER = -1;
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Relative path with format placeholders: %d takes an integer user id and %s takes a team id
     * string. Unlike the endpoints below, it is not prefixed with BASE.
     */
    public static final String LISTYUE = "ListYuE.asp?UserID=%d&teamid=%s";

    /**
     * These start empty and are not final, so any code in the app may overwrite them.
     */
    public static String USER_ID = "";
    public static String LNG = "";
    public static String LAT = "";
    public static String SERVICE_ID = "YOUR_SERVICE_ID";
    public static String CITY = "";
    public static String ZHIYE = "";
    /**
     * Durations are in milliseconds; for example, 15 * 1000 = 15 000 ms, which is 15 seconds.
     */
    public static final long DEFAULT_1_RECORD_DURATION = 15 * 1000L;

    /** 录制相机拍摄的时长的最大值:1分钟 */
    public static final long DEFAULT_2_RECORD_DURATION = 60 * 1000L;

    /** 导入视频最大的时长:5分钟 */
    public static final long DEFAULT_3_RECORD_DURATION = 5 * 60 * 1000L;

    /** 拍摄时,最小的时长:3秒 */
    public static final long DEFAULT_MIN_RECORD_DURATION = 3 * 1000L;
    /**
     * Counter that is not final and stays 0 until something assigns it.
     */
    public static int UNREAD;
    /**
     * Selectable speed multipliers, from quarter speed (0.25) up to 4x.
     */
    public static final double[] RECORD_SPEED_ARRAY = {0.25,0.5,1,2,4};
    /**
     * Evaluated once when the class is initialised, from the external storage root, so the three
     * file paths below all sit in the same ShortVideo folder.
     */
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/ShortVideo/";
    public static final String TRIM_FILE_PATH = VIDEO_STORAGE_DIR + "trimmed.mp4";
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
    public static final String CAPTURED_FRAME_FILE_PATH = VIDEO_STORAGE_DIR + "captured_frame.jpg";
    /**
     * Channel counts to choose from: mono (1) or stereo (2).
     */
    public static final int[] AUDIO_CHANNEL_NUM_ARRAY = {1,2};
    /**
     * 更新位置
     */
    public static final String UPDATE_LOCATION = BASE + "api.php/Driver/save_lat?";

    /**
     * 登陆接口
     */
    public static final String LOGIN = BASE + "api.php/Driver/driver_login?";

    /**
     * 查询司机信息
     */
    public static final String USERINFO = BASE + "api.php/Driver/driver_details?";
    public static final String KEY = "YOUR_KEY";
    /**
     * 签名随机串
     */
    public static final String UID = "YOUR_UID";
    /**
     * 注册-1
     */
    public static final String REGISTER = BASE + "api.php/Driver/driver_reg_one?";
    public static final String TINGDAN_TEST = BASE + "api.php/Driver/testing?";
    public static final String TINGDAN = BASE + "api.php/Driver/listens?";
    /**
     * 新注册-2
     */
    public static final String REGISTER_TWO = BASE + "api.php/Driver/driver_reg_two?";

    /**
     * 获取上传图片链接
     */
    public static final String UPLOAD_IMAGE = BASE + "api.php/Driver/file_uploads?";
    /**
     * 新订单
     */
    public static final String NEW_ORDER = BASE + "api.php/Driver/pi_ordercar_list?";
    /**
     * 司机/顺风车抢单接口
     */
    public static final String QIANGDAN = BASE + "api.php/Driver/driver_order_taking?";
    /**
     * 获取给乘客的二维码
     */
    public static final String OPEN_CAR = BASE + "api.php/Driver/get_out_car?";
    /**
     * 司机抵达乘客
     */
    public static final String DRIVER_ARRIVE = BASE + "api.php/Driver/come_destination?";
    /**
     * 司机抵达目的地
     */
    public static final String DESTINATION_ARRIVE = BASE + "api.php/Driver/come_end_address?";
    /**
     * 判断是否车主与乘客见面
     */
    public static final String GET_CUSTOM = BASE + "api.php/Driver/come_meet_user?";
    /**
     * 放弃当前订单
     */
    public static final String ABANDON_ORDER = BASE + "api.php/Driver/qi_order?";
    /**
     * 二维码
     */
    public static final String QRCODE = BASE + "api.php/Driver/qrcode?";

    public static final String GETLICENSE = "";

    /**
     * Path segments differ in case between endpoints (driver vs Driver), and each one is sent
     * exactly as written.
     */
    public static final String FORGET_PASSWORD = BASE + "api.php/driver/forget_password?";

    public static final String MODIFY_PASSWORD = BASE + "api.php/Driver/update_pw_one_ma?";
    /**
     * 获取司机成绩
     */
    public static final String CHENGJI = BASE + "api.php/Driver/score?";
    /**
     * 获取订单成交率
     */
    public static final String CHENGJIAOLV = BASE + "api.php/driver/Turnover_rate?";
    /**
     * 修改司机基本信息
     */
    public static final String MOD_INFO = BASE + "api.php/Driver/update_driver_info?";
    /**
     * 获取订单详情
     */
    public static final String ORDER_DETAIL = BASE + "api.php/user/order_details?";
    /**
     * 提交评论
     */
    public static final String PINGJIA = BASE + "api.php/user/ping_lun?";

    /**
     * 获取余额明细
     */
    public static final String BALANCE_DETAIL = BASE + "api.php/user/money_water?";

    /**
     * 系统消息
     */
    public static final String SYSTEM_MESSAGE = BASE + "api.php/driver/push_list?";

    /**
     * 设置绑定线路
     */
    public static final String SET_LINE = BASE + "api.php/Driver/add_kua_address2?";
    /**
     * 删除线路
     */
    public static final String DEL_LINE = BASE + "api.php/Driver/del_kua_address?";

    /**
     * 获取个人绑定线路
     */
    public static final String SEARCH_LINE = BASE + "api.php/Driver/sel_kua_address?";

    /**
     * 绑定微信账号
     */
    public static final String BIND_WX = BASE + "api.php/driver/bind_driver_openid?";

    /**
     * 提现到微信账号
     */
    public static final String WITHDRAW_WX = BASE + "api.php/driver/cash_withdrawal2?";

    /**
     * 获取司机所代办订单
     */
    public static final String DAICHULI = BASE + "api.php/Driver/driver_dai_order?";
    /**
     * 提交意见反馈
     */
    public static final String FEED_BACK = BASE + "api.php/driver/feed_back?";
    /**
     * 获取城市列表
     */
    public static final String CITY_LIST = BASE + "api.php/Driver/city_list?";
    /**
     * 获取省份列表
     */
    public static final String PROVINCE_LIST = BASE + "api.php/Driver/province_level?";
    /**
     * 获取地理位置区域
     */
    public static final String AREA_LIST = BASE + "api.php/Driver/city_level?";

    /**
     * 发送短信验证码
     */
    public static final String SEND_SMS = BASE + "api.php/User/sendSms?";

    /**
     * 月租时，地址拼接
     */
    public static final String MANY_TITLE = BASE + "api.php/Driver/many_title?";

    /**
     * 拼车订单详情
     */
    public static final String DRIVER_GROUP_ORDER = BASE + "api.php/Driver/driver_group_order?";

    /**
     * 提交代理人信息
     */
    public static final String SUBMIT_AGENT = BASE + "api.php/Driver/apply_admin?";

    /**
     * 协议
     */
    public static final String XIEYI = BASE + "api.php/driver/system?";

    /**
     * 相对路径补全为服务器地址，已是完整地址时原样返回
     */
    public static String getbase(String path){
        // A '://' found after position 0 marks an absolute URL, which is returned unchanged. A
        // relative path such as 'upload/a.jpg' becomes BASE + 'upload/a.jpg'. A path that starts
        // with '://' has index 0, so it is prefixed as well, and a null path throws
        // NullPointerException.
        if(path.indexOf("://")>0){
            return path;
        }else{
            return  BASE+path;
        }
    }
}
