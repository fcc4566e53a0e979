/*
 * Holds only static constants plus one helper: SharedPreferences keys, then Intent extra keys,
 * then Chinese toast texts, and getDeviceid, which reads the system's ANDROID_ID. Aliases are
 * declared as references to another constant rather than as second literals, so a writer using one
 * name and a reader using the other meet at the same key, and a change to the base string moves
 * both.
 */
package com.cn.taldero.app.other;

import android.content.Context;
import android.provider.Settings;

/**
 * Keys of Intent extras and SharedPreferences, and the toast texts shared by several screens.
 * Where one screen puts a value under one name and another reads it under a second name for the
 * same purpose, both names hold the same key.
 */
public class Constant {

    //日志标签
    public static final String LOG_TAG = "app_log";

    /*-----------------------------------------------SharedPreferences-----------------------------------------------*/
    //用户token
    public static final String SP_TOKEN = "sp_token";
    //token到期时间（秒）
    public static final String SP_TOKEN_EXPIRES = "sp_token_expires";
    //token到期前可刷新的时长（秒）
    public static final String SP_TOKEN_REFRESH = "sp_token_refresh";
    //上次签到时间（秒）
    public static final String SP_TIME = "sp_time";
    //用户uid
    public static final String SP_UID = "sp_uid";
    //是否已支付实名认证费用 0未支付 1已支付
    public static final String SP_IS_PAY = "sp_is_pay";
    //本人手机号；登录时保存的手机号与个人信息中的手机号是同一个号码，共用一个键
    public static final String SP_PHONE = "sp_phone";
    /**
     * Initialized from SP_PHONE rather than a literal: if it held its own string, a number saved
     * under one name would no longer be found under the other.
     */
    public static final String SP_LOGIN_PHONE = SP_PHONE;
    //我的邀请码
    public static final String SP_MY_INVITE_CODE = "sp_my_invite_code";
    //提现开关
    public static final String SP_WITHDRAWAL_STATUS = "sp_withdrawal_status";
    //任务开关
    public static final String SP_MEMBER_MISSION_OPEN = "sp_member_mission_open";
    //注册开关
    public static final String SP_IS_REGISTER = "sp_is_register";
    //登录开关
    public static final String SP_IS_LOGIN = "sp_is_login";
    //系统维护开关
    public static final String SP_IS_SYSTEM = "sp_is_system";
    //实名认证服务开关
    public static final String SP_SERVICE_STATUS = "sp_service_status";
    //系统配置
    public static final String SP_SYSTEM = "sp_system";
    //客服邮箱
    public static final String SP_SYSTEM_QQ = "sp_system_qq";
    //安卓版本号
    public static final String SP_ANDROID_VERSION = "sp_android_version";
    //领取收益开始时间（时）
    public static final String SP_START_MISSION = "sp_start_mission";
    //领取收益结束时间（时）
    public static final String SP_END_MISSION = "sp_end_mission";
    //地址列表
    public static final String SP_ADDRESS_JSON = "sp_address_json";
    //手机区号列表
    public static final String SP_PHONE_JSON = "sp_phone_json";
    //默认钱包名
    public static final String SP_DEFAULT_WALLET_NAME = "sp_default_wallet_name";
    //创建钱包的名称和密码
    public static final String SP_WALLET_CREATION_NAME = "sp_wallet_creation_name";
    public static final String SP_WALLET_CREATION_PAS = "sp_wallet_creation_pas";
    //导入钱包的名称和密码
    public static final String SP_WALLET_IMPORT_NAME = "sp_wallet_import_name";
    public static final String SP_WALLET_IMPORT_PAS = "sp_wallet_import_pas";
    //搜索历史
    public static final String SP_SEARCH = "sp_search";
    //隐私协议是否已同意
    public static final String SHOW_P = "show_p";

    /*-----------------------------------------------Intent-----------------------------------------------*/
    //网页地址和标题
    public static final String INTENT_WEB = "intent_web";
    /**
     * A different key from INTENT_WEB, since an Intent's extras hold one value per key and a
     * shared key would let the title overwrite the address.
     */
    public static final String INTENT_WEB_TITLE = "intent_web_title";
    //文章id
    public static final String INTENT_HOME_WEB = "intent_home_web";
    //明细类型
    public static final String INTENT_CFCC_BUNKERS = "intent_cfcc_bunkers";
    //钱包操作类型 1创建 2导入 3修改密码
    public static final String INTENT_CFCC_WALLET = "intent_cfcc_wallet";
    //钱包完成页标题
    public static final String INTENT_CFCC_WALLET_OK = "intent_cfcc_wallet_ok";
    //创建钱包的助记词
    public static final String INTENT_PASSWORD_LIST = "intent_password_list";
    //导入钱包的助记词
    public static final String INTENT_PASSWORD_LIST2 = "intent_password_list2";
    //创建、导入钱包的密码（只随 Intent 传递，不存储）
    public static final String INTENT_WALLET_PAS = "intent_wallet_pas";
    //注册信息
    public static final String INTENT_REGISTER_COUNTRY = "intent_register_country";
    /**
     * Every register field gets its own key for the same reason; two fields on one key would leave
     * only the value put last.
     */
    public static final String INTENT_REGISTER_PROVINCE = "intent_register_province";
    public static final String INTENT_REGISTER_CITY = "intent_register_city";
    public static final String INTENT_REGISTER_DISTRICT = "intent_register_district";
    public static final String INTENT_REGISTER_STREET = "intent_register_street";
    public static final String INTENT_REGISTER_PHONE = "intent_register_phone";
    public static final String INTENT_REGISTER_PAS = "intent_register_pas";
    public static final String INTENT_REGISTER_INVITE_CODE = "intent_register_invite_code";
    public static final String INTENT_REGISTER_LONGITUDE = "intent_register_longitude";
    public static final String INTENT_REGISTER_LATITUDE = "intent_register_latitude";
    //登录页来源
    public static final String TO_LOGIN = "to_login";
    //掉线重新登录；账户页用 LV_LOGIN 放入、登录页用 OFF_LINE_LOGIN 读取，两者是同一个键
    public static final String OFF_LINE_LOGIN = "off_line_login";
    /**
     * Both names are compile-time constants, so their string is copied into each class that uses
     * them; after changing OFF_LINE_LOGIN, every such class must be rebuilt for writer and reader
     * to agree.
     */
    public static final String LV_LOGIN = OFF_LINE_LOGIN;

    /*-----------------------------------------------提示-----------------------------------------------*/
    public static final String T_PHONE = "请输入手机号";
    public static final String T_PHONE_ERROR = "请输入正确的手机号";
    public static final String T_LOGIN_NAME = "请输入正确的11位手机号";
    /**
     * This text only states the password rule; nothing in this class enforces it, so a changed
     * rule must be changed in the check that shows this message too.
     */
    public static final String T_PASSWORD = "密码至少8位，且不能是纯数字";
    public static final String T_PASSWORD_COMPARE = "两次输入的密码不一致";
    public static final String T_PASSWORD_OLD = "请输入原密码";
    public static final String T_PASSWORD_NEW = "请输入新密码";
    public static final String T_AUTH_CODE = "请输入验证码";
    public static final String T_INVITE = "请输入邀请码";
    public static final String T_NAME = "请输入名称";
    /**
     * The same holds here: the 4 in the text is not read by any code in this class.
     */
    public static final String T_NAME_SIZE = "名称至少4个字符";
    public static final String T_INFO_MSG_NULL = "请填写完整信息";
    public static final String SEARCH_CONTENT_ERROR = "请输入内容";

    //设备标识
    public static String getDeviceid(Context context) {
        // Returns the ANDROID_ID string from Settings.Secure; it is not a hardware serial, can
        // change after a factory reset, and on newer Android releases differs between apps signed
        // with different keys.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
