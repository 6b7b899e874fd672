/*
 * Callback that receives three strings, leftStr, cencelStr and rightStr, in one call.
 */
package com.galtavia.kuailv.listener;

public interface OnSetStringListener {

    void onSetString(String leftStr, String cencelStr, String rightStr);
}
