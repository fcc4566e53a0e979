/*
 * Holds the network constants as public static strings: an API key, a device-type label, a base
 * address, relative endpoint paths for account, sign-in, article, wallet and asset calls, and page
 * paths for embedded web content. Nothing here builds a request or joins the values together. None
 * of the fields is final, so any class can reassign one at runtime and every later reader sees the
 * new value.
 */
package com.cn.taldero.app.http;

/**
 * Declares no constructor, so Java supplies a public no-argument one, although every member is
 * static.
 */
public class Api {
    //key
    public static String KEY = "YOUR_API_KEY";
    /**
     * A fixed platform label; as a non-final static field it can still be overwritten at runtime.
     */
    public static String DEVICE_TYPE = "android";

    /**
     * Base address with scheme and no trailing slash, while the endpoint paths below have no
     * leading slash, so plain concatenation would need a separator added between them.
     */
    public static String HTTPS = "https://api.sample.example";

    //获取图形验证码
    public static String HTTPS_IMAGE_CODE = "api/v1.login/captcha.html";
    //获取手机信息
    public static String HTTPS_PHONE = "v1.countries/list";
    //发送短信验证码
    public static String HTTPS_SMS = "v1.sms/send";
    //注册
    public static String HTTPS_REGISTER = "v1.login/register";
    //登录
    public static String HTTPS_LOGIN = "v1.login/login";
    //刷新token
    public static String HTTPS_REFRESH_TOKEN = "v1.member/refreshtoken";
    //我的信息
    public static String HTTPS_MINE_INFO = "v1.member/info";
    //更新我的信息
    public static String HTTPS_UPDATE_INFO = "v1.member/edit1";
    //签到接口
    public static String HTTPS_SIGN_IN_CLOCK = "v1.signin/sign";
    //签到阅读列表
    public static String HTTPS_SIGN_READ_LIST = "v1.log/getListSignReadByDay";
    //签到 收取列表
    public static String HTTPS_CLOCK_LIST = "v1.questions/getList";
    //签到 持币列表
    public static String HTTPS_STAG_IN_CLOCK_LIST = "v1.signin/list";
    //签到 现金奖列表
    public static String HTTPS_WITHDRAW_LIST = "v1.log/myListWithdraw";
    //签到 提币列表
    public static String HTTPS_WALLET_LIST = "v1.log/mylistTransfer";
    //签到 收取CFC列表
    public static String HTTPS_CFCC_LIST = "v1.log/myListCfcc";
    //提币列表图标
    public static String HTTPS_CFCC_BUNKERS_LIST = "v1.log/myListFuel";
    //首页 文章列表
    public static String HTTPS_HOME_LIST = "v1.article/list";
    //首頁 文章详情
    public static String HTTPS_HOME_LIST_ARTICLE = "v1.article/detail";
    //首頁文章 评论列表
    public static String HTTPS_COMMENT_LIST = "v1.articlecomments/list";
    //首頁文章 发布评论
    public static String HTTPS_PUBLISH_COMMENT = "v1.articlecomments/say";
    //首頁文章 文章收藏列表
    public static String HTTPS_COLLECTION_LIST = "v1.articlecollection/list";
    //首頁标签列表
    public static String HTTPS_HOME_TAB_LIST = "v1.articlecategory/list";
    //H5文章web收藏and取消收藏
    public static String HTTPS_HOME_WEB_COLLECT = "v1.articlecollection/edit1";
    //H5文章web点赞 and 取消点赞
    public static String HTTPS_HOME_WEB_LIKE = "v1.articlelike/like";
    //首页banner
    public static String HTTPS_HOME_BANNER = "v1.media/focusImg";
    //首页通知
    public static String HTTPS_HOME_NOTICE = "v1.home/message";
    //cfcc兑换商品列表
    public static String HTTPS_CFCC_SHOP_LIST = "v1.cfccmine/list";
    //cfcc兑换商品
    public static String HTTPS_CFCC_SHOP_EXCHANGE = "v1.cfccmine/exchange";
    //推荐用户
    public static String HTTPS_GET_MINE_MEMBER = "v1.membermine/getList";
    //生成分享二维码
    public static String HTTPS_GET_QR_CODE = "v1.imgcode/getQRCode";
    //领取矿收
    public static String HTTPS_GET_EARNINGS = "v1.membermine/receiveTodayIncome";
    //我的分享
    public static String HTTPS_SHARE_IMG = "v1.Member/myShare";
    //忘记密码
    public static String HTTPS_LOST_PAS = "v1.login/forgetpassword";
    //修改密码
    public static String HTTPS_UPDATE_PAS = "v1.member/updatePassword";
    //修改钱包密码
    public static String HTTPS_UPDATE_WALLET_PAS = "v1.memberwalletsub/changePassword";
    //获取钱包助记词
    public static String HTTPS_GET_MNEMONIC_WORDS = "v1.cfccmine/getMnemonicWords";
    //获取个人钱包助记词
    public static String HTTPS_GET_MNEMONIC_WORDS_IN = "v1.cfccmine/getMyMnemonicWords\n";
    //导入钱包
    public static String HTTPS_IMPORT_WALLET_ADDRESS = "v1.memberwallet/inwallet";
    //创建钱包
    public static String HTTPS_ADD_WALLET_ADDRESS = "v1.memberwallet/add1";
    //获取区域列表
    public static String HTTPS_ADDRESS = "v1.region/list";
    //钱包列表
    public static String HTTPS_CFCC_WALLET_LIST = "v1.memberwallet/getList";
    //删除钱包
    public static String HTTPS_CFCC_WALLET_LIST_DELETE = "v1.memberwalletsub/del1";
    //转账
    public static String HTTPS_WALLET_TO_WALLET = "v1.memberwalletsub/cardToCard";
    //提币到卡
    public static String HTTPS_WITHDRAWAL_TO_CARD = "v1.memberwallet/withdrawalToCard";
    //CFC资产列表
    public static String HTTPS_CFCC_INTEGRAL = "v1.member/integralInfo";
    //CFCC资产列表
    public static String HTTPS_CFCC_ACCOUNT = "v1.membermine/myInfo";
    //退出登录
    public static String HTTPS_LOGIN_OUT = "v1.login/loginOut";
    //兑换贡献度
    public static String HTTPS_CONTRIBUTION = "v1.integral/exchangeContribution";
    //直推我的团队
    public static String HTTPS_GROUP = "v1.member/myTeam";
    //间推我的团队
    public static String HTTPS_GROUP_LIST = "v1.member/myRecommend";
    //特殊转账
    public static String HTTPS_SPECIAL_TRANSFER = "v1.Memberwallet/cfccToCfcc";
    //导出助记词
    public static String HTTPS_EXPORT_MNEMONIC_WORDS = "v1.memberwalletsub/exportMnemonicWords";
    //文章阅读奖励
    public static String HTTPS_READ_ARTICLE = "v1.integral/readarticle";
    //热搜词
    public static String HTTPS_HOT_SEARCH_LIST = "v1.article/hotSearchList";
    //系统配置
    public static String HTTPS_SYSTEM_CONFIG = "v1.systemconfig/list";
    //微信支付宝充值接口
    public static String HTTPS_PAY = "v1.alipay/pay";
    //文章点赞
    public static String HTTPS_LIKE_COMMENT_LIST = "v1.message/listlikeComments";
    //实名认证
    public static String HTTPS_REAL_NAME_AUTHENTICATION = "v1.tool/realName";


    /**
     * Image upload path, under the same v1.media controller as the home banner path.
     */
    public static String HTTPS_SEND_IMG = "v1.media/uploadImg";
    /**
     * Unlike the other HTTPS_ paths, this one has no v1. prefix and names an .ashx handler, so it
     * follows a different URL shape.
     */
    public static String HTTPS_WO_WAN = "Controller/Wall_AdList_Custor.ashx";


    //******************************网页******************************
    public static String WEB_NOTICE = "/h5/v1.h5home/index/id/";
    /**
     * The fixed-page paths start with a slash and end in .html after a hard-coded id, unlike
     * WEB_NOTICE above, which stops at /id/ and needs an id appended by the caller.
     */
    public static String WEB_USER_AGREEMENT = "/h5/v1.h5home/index/id/1.html";
    public static String WEB_SERVER_AGREEMENT = "/h5/v1.h5home/index/id/6.html";
    public static String WEB_POLICY = "/h5/v1.h5home/index/id/7.html";
    public static String WEB_COLLABORATE = "/h5/v1.h5home/index/id/5.html";
    /**
     * The list-page paths use the same /id/ form but sit under list instead of index and carry no
     * .html suffix.
     */
    public static String WEB_PLATFORM_FAQ = "/h5/v1.h5home/list/id/6";
    public static String WEB_CFCC_FAQ = "/h5/v1.h5home/list/id/7";


    /**
     * Ends at /id/ like WEB_NOTICE, so an article id must be appended before use; no suffix is
     * added here.
     */
    public static String WEB_HOME_DETAILS = "/h5/v1.h5home/article/id/";
}
