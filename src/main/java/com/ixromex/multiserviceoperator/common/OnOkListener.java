/*
 * Single-method callback for a tap on OK.
 */
package com.ixromex.multiserviceoperator.common;

public interface OnOkListener {
    void onOkClick();
}
