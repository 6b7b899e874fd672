/*
 * Holds the server endpoint addresses as string constants, each built by appending a path to
 * BaseUrl. The constants are grouped by flow: user sign-in and account, home map and batteries,
 * orders and payments, wallet and deposit, settings, battery replacement, renewal, profile, and a
 * separate merchant set. Every field is a static final String built only from literals, so the
 * compiler folds each one into a constant and inlines it into the classes that read it. Editing a
 * value therefore takes effect only in classes that are recompiled. Callers read the fields
 * directly and need no instance.
 */
package com.galtavia.kuailv.net;

/**
 * Url地址
 */

public class UrlAddress {

    /**
     * Host root without the Api suffix. It is a separate literal, so BaseUrl does not follow it
     * when it changes, and no endpoint constant below is built from it.
     */
    public static final String BaseImageUrl = "https://app.backend.example";

    /**
     * Every endpoint constant appends a path that starts with a slash to this value. If this value
     * ended in a slash, every joined address would contain a double slash.
     */
    public static final String BaseUrl = "https://app.backend.example/Api";//基础地址


    /**
     * The Pass prefix appears here as both Pass and pass. Each address is sent with its case
     * exactly as written, so keep the case when editing.
     */
    public static final String Login_Url = BaseUrl + "/Pass/do_login";//用户登录
    public static final String Register_Url = BaseUrl + "/Pass/do_reg";//注册用户
    public static final String GetCode_Url = BaseUrl + "/Pass/get_telcode";//获取验证码
    public static final String ThreeLogin_Url = BaseUrl + "/Pass/third_login";//第三方登录
    public static final String ThreeLoginBanging_Url = BaseUrl + "/Pass/third_loginbd";//第三方登录绑定
    public static final String ForgetPassWord_Url = BaseUrl + "/Pass/do_backpwd";//忘记密码
    public static final String IsShowAd = BaseUrl + "/pass/ggpic";//是否显示启动的广告页

    /**
     * 我的
     */
    public static final String UserInfo_Url = BaseUrl + "/User/userinfo";//获取用户信息
    public static final String EditUserInfo_Url = BaseUrl + "/User/update_userinfo";//编辑用户信息
    public static final String Prompt_Message = BaseUrl + "/User/ts_info";//温馨提示信息
    public static final String OutLogin_Url = BaseUrl + "/User/login_out";//退出登录
    /**
     * This is the list of coupons usable on an order, and it is a different address from
     * CouponList_Url further down.
     */
    public static final String CouponSelectList_Url = BaseUrl + "/User/youhui_uselist";//可用优惠券列表
    //首页
    public static final String MapMarke_Url = BaseUrl + "/dianchi/index";//首页地图标记列表
    /**
     * The home map and battery category calls share the dianchi prefix with the lease list, the
     * old-battery rules and the order-confirm addresses further down.
     */
    public static final String BatteryClass_Url = BaseUrl + "/dianchi/cate_list";//获取电池首页分类

    /**
     * 租赁电池
     */
    public static final String BatteryList_Url = BaseUrl + "/dianchi/dainchi_list";//租赁电池列表
    /**
     * Order cancel and repair report sit under the user prefix even though they are listed with
     * battery leasing; the prefix, not the grouping, decides the address.
     */
    public static final String OrderCencelBao = BaseUrl + "/user/order_quxiao";//订单取消
    public static final String BaoDiu_Url = BaseUrl + "/user/dianchi_baodiu";//电池报修

    /**
     * 我的订单
     */
    public static final String MyOrderList_Url = BaseUrl + "/User/order_list";//我的订单列表
    public static final String OrderDetail_Url = BaseUrl + "/User/order_xq";//我的订单详情
    /**
     * Lease payment has one address per provider. Recharge, ZN, replacement and renewal repeat
     * this pairing with zfbpay and wxpay suffixes under the orderu prefix.
     */
    public static final String BatteryZhiFuBao_Url = BaseUrl + "/orderu/dianchi_zfbpay";//租赁电池支付宝支付
    public static final String BatteryWeiXin_Url = BaseUrl + "/orderu/dianchi_wxpay";//租赁电池微信支付

    /**
     * 优惠券列表
     */
    public static final String CouponList_Url = BaseUrl + "/User/youhui_list";//优惠券列表

    /**
     * 我的钱包
     */
    public static final String MyWallet_Url = BaseUrl + "/User/yueinfo";//我的钱包信息
    public static final String WalletList_Url = BaseUrl + "/User/money_jilu";//钱包记录列表
    public static final String TiXian_Url = BaseUrl + "/User/user_tixian";//提现
    public static final String BankList_Url = BaseUrl + "/User/bank_list";//我的银行卡
    public static final String DelBank_Url = BaseUrl + "/User/bank_del";//删除银行卡
    public static final String AddBank_Url = BaseUrl + "/User/bank_add";//绑定银行卡
    public static final String CreditDetail_Url = BaseUrl + "/User/xinyu_jilu";//信用记录
    /**
     * The recharge submit address uses Orderu, while its two payment addresses use orderu; the
     * differing case is part of each address.
     */
    public static final String UserRecharge_Url = BaseUrl + "/Orderu/chongzhi_sub";//余额充值
    public static final String RechargeZhiFuBao_Url = BaseUrl + "/orderu/chongzhi_zfbpay";//充值支付宝支付
    public static final String RechargeWeiXin_Url = BaseUrl + "/orderu/chongzhi_wxpay";//充值微信支付

    /**
     * 保证金
     */
    public static final String DepositDetail_Url = BaseUrl + "/User/yajing_xq";//保证金详情
    /**
     * Deposit detail, deposit list and the refund request all live under the User prefix.
     */
    public static final String DepositList_Url = BaseUrl + "/User/yajing_list";//保证金记录列表
    public static final String DepositBack_Url = BaseUrl + "/User/yajing_tui";//保证金申请退回


    /**
     * 设置相关
     */
    public static final String EditUserPhone_Url = BaseUrl + "/user/update_usertel";//编辑用户手机
    public static final String EditPassWord_Url = BaseUrl + "/user/update_pwd";//修改密码
    public static final String MySetUp_Url = BaseUrl + "/User/wenti_list";//常见问题
    public static final String MyMessage_Url = BaseUrl + "/User/my_xiaoxi";//我的消息列表
    public static final String DelMessage_Url = BaseUrl + "/User/del_xiaoxi";//删除消息


    /**
     * 我要换电
     */
    public static final String ZN_Submit = BaseUrl + "/Orderu/znjinfo_sub";// 智能加提交订单
    public static final String ZN_ZhiFuBao = BaseUrl + "/orderu/znjinfo_zfbpay";//智能支付宝支付
    public static final String ZN_WeiXin = BaseUrl + "/orderu/znjinfo_wxpay";//智能微信支付
    public static final String BatteryOldData_Url = BaseUrl + "/dianchi/old_dkguize";//获取旧电池使用规则
    public static final String BatteryOldSubmit_Url = BaseUrl + "/dianchi/old_lingqu";//提交旧电领取
    public static final String BeInstalledOrder_Url = BaseUrl + "/User/order_wxq";//待安装订单
    public static final String BatteryOrderSure_Url = BaseUrl + "/dianchi/order_qrinfo";//选择电池确认信息
    public static final String BatteryOrderSubmit_Url = BaseUrl + "/Orderu/dianchi_sub";//选择电池提交订单
    /**
     * Its path sits under the user prefix, not under Orderu or dianchi like its neighbours in this
     * group.
     */
    public static final String UploadImage_Url = BaseUrl + "/user/upload_img";//图片上传
    public static final String Replace_SubmitOrder = BaseUrl + "/Orderu/ghinfo_sub";//换电提交订单
    public static final String Replace_Zhifub = BaseUrl + "/orderu/ghinfo_zfbpay";//换电提交支付宝支付
    public static final String Replace_Weixin = BaseUrl + "/orderu/ghinfo_wxpay";//换电提交微信支付

    /**
     * 租电续费
     */
    public static final String BuyUseCardSubmit_Url = BaseUrl + "/Orderu/xufei_sub";//租电续费提交
    public static final String BuyUseCardSure_Url = BaseUrl + "/dianchi/xufei_qrinfo";//租电续费信息确认
    public static final String UseCardWeiXin_Url = BaseUrl + "/orderu/xufei_wxpay";//微信支付续费
    public static final String UseCardZhiFuBao_Url = BaseUrl + "/orderu/xufei_zfbpay";//支付宝支付续费

    /**
     * 我的资料
     */
    public static final String UserHeard_Url = BaseUrl + "/user/update_userhead";//修改用户头像
    public static final String TiXianInfo_Url = BaseUrl + "/user/user_txinfo";//提现信息
    public static final String Certification_Url = BaseUrl + "/user/user_rengzheng";//实名认证
    public static final String TiXianPassWord_Url = BaseUrl + "/user/update_txpwd";//修改提现密码

    /**
     * 电池商户相关
     */
    public static final String Merchants_Login_Url = BaseUrl + "/Pass/dp_login";//商家登录
    public static final String Merchants_OutLogin_Url = BaseUrl + "/Dianpu/login_out";//商家退出登录
    // 商家个人中心
    public static final String Merchants_Info_Url = BaseUrl + "/Dianpu/dianinfo";//个人中心
    public static final String Merchants_EditPassWord_Url = BaseUrl + "/Dianpu/update_pwd";//修改密码
    public static final String Merchants_BankList_Url = BaseUrl + "/Dianpu/bank_list";//我的银行卡
    public static final String Merchants_DelBank_Url = BaseUrl + "/Dianpu/bank_del";//删除银行卡
    public static final String Merchants_AddBank_Url = BaseUrl + "/Dianpu/bank_add";//绑定银行卡
    public static final String Merchants_MyMessage_Url = BaseUrl + "/Dianpu/my_xiaoxi";//我的消息列表
    public static final String Merchants_DelMessage_Url = BaseUrl + "/Dianpu/del_xiaoxi";//删除消息列表
    public static final String Merchants_TiXian_PassWord = BaseUrl + "/dianpu/update_txpwd";//提现密码(修改)
    //租赁电池
    public static final String Merchants_LeaseOrderData_Url = BaseUrl + "/Dianpu/order_smxq";//电池扫描查询
    public static final String Merchants_LeaseOrderBangDing_Url = BaseUrl + "/Dianpu/order_bangding";//电池扫描绑定
    public static final String Merchants_OrderList_Url = BaseUrl + "/Dianpu/order_list";//订单列表
    //退换电池
    public static final String Merchants_RefundOrderList_Url = BaseUrl + "/Dianpu/order_thlist";//退换电订单列表
    public static final String Merchants_OrderEnd_Url = BaseUrl + "/Dianpu/order_end";//结束退换电订单
    public static final String Merchants_RefundList_Url = BaseUrl + "/Dianpu/tuihuan_list";//退换电记录列表
    public static final String Merchants_RefundSubmit_Url = BaseUrl + "/Dianpu/tuihuan_sub";//提交收取电池

    //电池故障
    public static final String Merchants_FaultReplace_Url = BaseUrl + "/Dianpu/order_sminfo";//扫码获取信息
    public static final String Merchants_FaultReplaceBattery_Url = BaseUrl + "/Dianpu/order_huan";//电池更换
    public static final String Merchants_FaultReplaceList_Url = BaseUrl + "/Dianpu/order_huanlist";//电池更换记录

    //电池采购
    public static final String Merchants_PurchaseBatteryList_Url = BaseUrl + "/Dianpu/caigou_list";//购买电池列表
    public static final String Merchants_PurchaseBatterySubmit_Url = BaseUrl + "/Dianpu/caigou_sub";//提交采购单
    public static final String Merchants_PurchaseBatteryOrder_Url = BaseUrl + "/Dianpu/order_cglist";//采购订单列表
    public static final String Merchants_PurchaseBatterySureOrder_Url = BaseUrl + "/Dianpu/order_cgshure";//确认收货
    // 商家提现
    public static final String Merchants_TiXian_Url = BaseUrl + "/Dianpu/dianpu_tixian";//商家提现
    public static final String Merchants_TiXianData_Url = BaseUrl + "/Dianpu/dianpu_txinfo";//商家提现信息
    public static final String Merchants_ZiJinGuanLi_Url = BaseUrl + "/Dianpu/money_jilu";//资金管理
    public static final String Merchants_SetUp_Url = BaseUrl + "/Dianpu/wenti_list";//常见问题


    /**
     * This name lacks the Merchants_ prefix, yet its path is under Dianpu like the merchant group
     * above.
     */
    public static final String Message_Data = BaseUrl + "/Dianpu/tx_info";//商家提现温馨提示

    /**
     * Built from BaseUrl like the rest and placed under the lowercase pass prefix; the name stands
     * as written.
     */
    public static final String GETCODEBUMBER = BaseUrl + "/pass/version2";//获取版本号


}
