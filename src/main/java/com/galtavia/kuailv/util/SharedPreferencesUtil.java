/*
 * Persists the signed-in user's profile, card image strings, location and several app flags in one
 * private preferences file named "login", through pairs of static setters and getters that keep no
 * state in the class itself. Each setter opens the file from the given Context, writes one key
 * through an editor and saves. Each getter reads that key back, with a fixed default when the key
 * is absent. A setter and its getter must use the same key string, which often differs from the
 * method name. cleanData empties the whole file, so every getter then returns its default.
 */
package com.galtavia.kuailv.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置文件
 *
 */
public class SharedPreferencesUtil {

    /**
     * Every method needs a non-null Context, because each one calls getSharedPreferences on it
     * first.
     */
    public static void setIsShowAd(Context context, boolean show) {
        // Android returns one shared SharedPreferences instance per file name, so every method
        // here reads and writes the same in-memory map.
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("isShowAd", show);
        // commit writes to disk on the calling thread and returns whether the write succeeded;
        // this method returns nothing, so callers cannot see that result.
        editor.commit();
    }

    public static boolean getIsShowAd(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Defaults to false, so ads stay off until setIsShowAd(true) is saved, and again after
        // cleanData.
        return spf.getBoolean("isShowAd", false);
    }

    public static void setShareTitle(Context context, String title) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Passing null to putString is the same as removing the key, so setShareTitle(ctx, null)
        // makes getShareTitle return "".
        editor.putString("share_title", title);
        editor.commit();
    }

    public static String getShareTitle(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" both when the title was never set and after cleanData.
        return spf.getString("share_title", "");
    }

    public static void setShareInfo(Context context, String info) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // As with the title, a null info removes "share_info" rather than storing null.
        editor.putString("share_info", info);
        editor.commit();
    }

    public static String getShareInfo(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        return spf.getString("share_info", "");
    }

    /**
     * Takes a boxed Boolean while putBoolean needs a primitive, so a null argument throws
     * NullPointerException on unboxing before anything is written.
     */
    public static void setIsSetup(Context context, Boolean setup) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("isSetup", setup);
        editor.commit();
    }

    public static boolean getIsSetup(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // False until setIsSetup(true) has been saved.
        return spf.getBoolean("isSetup", false);
    }

    /**
     * Overwrites any earlier id; only one user's data is held at a time.
     */
    public static void setUserId(Context context, String id) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("userId", id);// 用户id
        editor.commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // An empty string, not null, means no saved id, so a check like
        // TextUtil.IsEmptyOrNullString covers both the unset and cleared cases.
        return spf.getString("userId", "");
    }

    public static void setToken(Context context, String token) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("token", token);// 用户token
        editor.commit();
    }

    public static String getToken(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" when absent, so an unset token and a store wiped by cleanData look the same.
        return spf.getString("token", "");
    }

    public static void setHeardUri(Context context, String heardUril) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // The key is spelled "user_heard" here and in getHeardUri; changing one spelling without
        // the other makes saved values unreachable.
        editor.putString("user_heard", heardUril);
        editor.commit();
    }

    public static String getHeardUri(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setHeardUri stores a value.
        return spf.getString("user_heard", "");
    }

    public static void setUserName(Context context, String name) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_name", name);// 用户名
        editor.commit();
    }

    public static String getUserName(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Read from "user_name", which is independent of the "nicheng" key.
        return spf.getString("user_name", "");
    }

    public static void setNiCheng(Context context, String name) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("nicheng", name);// 昵称
        editor.commit();
    }

    public static String getNiCheng(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // The nickname is kept apart from "user_name", so the two can hold different values.
        return spf.getString("nicheng", "");
    }

    public static String getFlagName(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setFlagName has run.
        return spf.getString("flag_name", "");
    }

    /**
     * Writes "flag_name", the key getFlagName reads.
     */
    public static void setFlagName(Context context, String flagName) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("flag_name", flagName);
        editor.commit();
    }


    public static String getYaJin(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Reads "user_yajing", the key setYaJin writes; method names and key spellings differ, so
        // trace values by key.
        return spf.getString("user_yajing", "");
    }

    /**
     * Stores the string as given; nothing here parses or checks it.
     */
    public static void setYaJin(Context context, String yaJin) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_yajing", yaJin);
        editor.commit();
    }

    public static String getKeYaJin(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Reads "user_zyajing", which is separate from "user_yajing", so getYaJin and getKeYaJin
        // never return each other's value.
        return spf.getString("user_zyajing", "");
    }

    /**
     * Writes the key getKeYaJin reads, not the one setYaJin uses.
     */
    public static void setKeYaJin(Context context, String keYaJin) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_zyajing", keYaJin);
        editor.commit();
    }

    public static String getMoney(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // The balance is kept as text; a caller parsing it as a number must first handle "", which
        // is returned when the key is unset, for example after cleanData.
        return spf.getString("user_money", "");
    }

    public static void setMoney(Context context, String money) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Saved verbatim, so "12.50" reads back as "12.50" and no rounding or formatting happens
        // here.
        editor.putString("user_money", money);// 余额
        editor.commit();
    }

    public static void setXinYu(Context context, String xinYu) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Stored as a free string under "xinyu"; no format is enforced.
        editor.putString("xinyu", xinYu);
        editor.commit();
    }

    public static String getXinYu(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" when the key is unset.
        return spf.getString("xinyu", "");
    }

    public static void setPhone(Context context, String phone) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // The "phone" key is separate from "kefu_tel", so setPhone and setKeFuPhone never
        // overwrite each other.
        editor.putString("phone", phone);
        editor.commit();
    }

    public static String getPhone(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" when no phone number has been saved.
        return spf.getString("phone", "");
    }

    public static int getSex(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Unlike the string getters, this defaults to 0, so an unset value reads the same as a
        // stored 0.
        return spf.getInt("sex", 0);
    }

    public static void setSex(Context context, int sex) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Stored with putInt; getInt throws ClassCastException if a value of another type is ever
        // stored under "sex".
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("sex", sex);// 性别
        editor.commit();
    }

    public static String getKeFuPhone(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setKeFuPhone has run.
        return spf.getString("kefu_tel", "");
    }

    public static void setKeFuPhone(Context context, String phone) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("kefu_tel", phone);
        // commit saves only this one key; earlier keys stay as they were.
        editor.commit();
    }

    public static void setUserCard(Context context, String card) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_card", card);// 会员卡号
        editor.commit();
    }

    public static String getUserCard(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" when no card number has been saved.
        return spf.getString("user_card", "");
    }

    /**
     * The image is kept as an opaque string that nothing here decodes; the whole file is rewritten
     * on each commit, so long strings here slow every setter's save.
     */
    public static void setCardZheng(Context context, String image) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("card_zimg", image);// 身份证正
        editor.commit();
    }

    public static String getCardZheng(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setCardZheng stores a value.
        return spf.getString("card_zimg", "");
    }

    public static void setCardFan(Context context, String image) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // The card images use three separate keys: "card_zimg", "card_fimg" and "card_simg".
        editor.putString("card_fimg", image);// 身份证反
        editor.commit();
    }

    public static String getCardFan(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setCardFan stores a value.
        return spf.getString("card_fimg", "");
    }

    public static void setCardShou(Context context, String image) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("card_simg", image);// 手持图
        editor.commit();
    }

    public static String getCardShou(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setCardShou stores a value.
        return spf.getString("card_simg", "");
    }

    public static void setAddress(Context context, String address) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // A single free-text key, independent of the province, city and area keys.
        editor.putString("address", address);
        editor.commit();
    }

    public static String getAddress(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" when no address has been saved.
        return spf.getString("address", "");
    }

    public static void setIsUser(Context context, boolean isUser) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("isUser", isUser);// 是否是代理商
        // Saved independently of the "state" string key; nothing here keeps the two in step.
        editor.commit();
    }

    public static boolean getIsUser(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Defaults to false when isUser was never written.
        return spf.getBoolean("isUser", false);
    }

    public static void setIfRenZheng(Context context, String renZheng) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // The status is kept as a free string; the getter returns "" when unset, so callers must
        // treat that as its own case.
        editor.putString("if_rengzheng", renZheng);// 认证状态
        editor.commit();
    }

    public static String getIfRenZheng(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        return spf.getString("if_rengzheng", "");
    }

    public static void setIfRenZhengName(Context context, String name) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("if_rzname", name);// 认证名称
        editor.commit();
    }

    public static String getIfRenZhengName(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setIfRenZhengName has run.
        return spf.getString("if_rzname", "");
    }

    /**
     * Province, city and area each commit separately, so saving a full location takes three writes
     * and the keys can briefly disagree.
     */
    public static void setProvince(Context context, String province) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("province", province);
        editor.commit();
    }

    public static String getProvince(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        return spf.getString("province", "");
    }

    public static void setCity(Context context, String city) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("city", city);
        editor.commit();
    }

    public static String getCity(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" when no city has been saved.
        return spf.getString("city", "");
    }

    public static void setArea(Context context, String area) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("area", area);
        editor.commit();
    }

    public static String getArea(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" when no area has been saved.
        return spf.getString("area", "");
    }

    public static void setUserCode(Context context, String code) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // "user_code", "user_codeimg" and "user_codeurl" are three separate keys, each with its
        // own setter.
        editor.putString("user_code", code);
        editor.commit();
    }

    public static String getUserCode(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" when no code has been saved.
        return spf.getString("user_code", "");
    }

    public static void setCodeImage(Context context, String image) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_codeimg", image);
        editor.commit();
    }

    public static String getCodeImage(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setCodeImage stores a value.
        return spf.getString("user_codeimg", "");
    }

    public static void setCodeUrl(Context context, String url) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_codeurl", url);
        editor.commit();
    }

    public static String getCodeUrl(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setCodeUrl stores a value.
        return spf.getString("user_codeurl", "");
    }


    public static String getGolds(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Kept as text like the balance, so parsing it as a number needs a guard for "".
        return spf.getString("user_golds", "");
    }

    public static void setGolds(Context context, String golds) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_golds", golds);// 金币
        editor.commit();
    }

    public static void setState(Context context, String state) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // A string key, separate from the boolean "isUser".
        editor.putString("state", state);// 状态是否是代理商
        editor.commit();
    }

    public static void setFirstLogin(Context context, boolean first) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Writes "first", which getFirstLogin reads.
        editor.putBoolean("first", first);
        editor.commit();
    }

    public static boolean getFirstLogin(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install or a store wiped by cleanData reports a first login
        // until setFirstLogin(false) is saved.
        return spf.getBoolean("first", true);
    }

    public static void setPageFirstLogin(Context context, boolean first) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Uses "FirstLogin"; keys are case-sensitive, so this flag is independent of "first".
        editor.putBoolean("FirstLogin", first);
        editor.commit();
    }

    public static boolean getPageFirstLogin(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Also defaults to true, so it reads true until setPageFirstLogin(false) is saved.
        return spf.getBoolean("FirstLogin", true);
    }
    public static String getState(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns "" until setState has run.
        return spf.getString("state", "");
    }

    public static void cleanData(Context context) {
        SharedPreferences spf = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // clear removes every key in "login", including the setup, ad and first-launch flags, so
        // for example getFirstLogin returns true and getSex returns 0 afterwards.
        spf.edit().clear().commit();
    }
}
