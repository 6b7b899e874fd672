/*
 * Default share link, text, title and image address, held in mutable static fields.
 */
package com.galtavia.kuailv.util;

public class ShareDefaultcontent {
	public static String url = "http://www.baidu.com";
	public static String text = "汇聚全球臻品，尊享幸福人生。康宁药铺，您身边的健康管家。";
	public static String title = "康宁药铺";
	public static String imageurl = "http://dev.umeng.com/images/tab2_1.png";
}
