/*
 * Converts between Android Bitmaps and Base64 text. bitmapToBase64 compresses a bitmap to JPEG in
 * an in-memory stream and encodes the bytes. base64ToBitmap decodes such text back to bytes and
 * lets BitmapFactory rebuild the image. Both use Base64.DEFAULT, so text from one is accepted by
 * the other.
 */
package com.galtavia.kuailv.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * BASE64编码解码工具包
 */
public class Base64Utils {


    /**
     * 将bitMap转成字符串
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Stays null when bitmap is null, so callers must handle a null result.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel, so
                // transparent pixels do not survive the round trip.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // close has no effect on a ByteArrayOutputStream, so toByteArray still returns
                // every compressed byte.
                byte[] bitmapBytes = baos.toByteArray();
                // DEFAULT inserts line breaks into long output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path; a repeated flush and close on this stream type changes nothing.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 通过BASE64String转换为Bitmap
     * @param base64String
     * @return
     */
    public static Bitmap base64ToBitmap(String base64String){
        //获得字符串所对应的字节数组
        byte[] b = Base64.decode(base64String, Base64.DEFAULT);
        //字节数组解码为位图
        // Null when the decoded bytes do not form a readable image.
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }
}
