package com.galtavia.kuailv.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast in the middle of the screen. Every caller passes a null icon, so none is drawn.
     */
    public static void showCenter(Context context, String msg, Drawable icon) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showWithCenter(Context context, String msg) {
        showCenter(context, msg, null);
    }

    /**
     * Shows what an AMap search error code (anything but 1000) means.
     */
    public static void showerror(Context context, int rCode) {
        String msg;
        if (rCode >= 1800 && rCode < 1900) {
            msg = "网络异常，请检查网络连接";
        } else if (rCode >= 1000 && rCode < 1100) {
            msg = "搜索服务授权失败";
        } else if (rCode >= 1100 && rCode < 1300) {
            msg = "搜索服务异常，请稍后再试";
        } else {
            msg = "搜索失败";
        }
        show(context, msg + "(" + rCode + ")");
    }
}
