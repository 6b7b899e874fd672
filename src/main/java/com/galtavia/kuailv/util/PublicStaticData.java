/*
 * Holds one static, app-wide SharedPreferences slot, null until assigned.
 */
package com.galtavia.kuailv.util;

import android.content.SharedPreferences;

public class PublicStaticData {

	public static SharedPreferences mySharedPreferences;
}
