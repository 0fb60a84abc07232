/*
 * Plain holder for one order result: a numeric result code, an order number and a cp_orderno. The
 * cp_orderno value can only be set through the three-argument constructor, because it has no
 * getter or setter.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

public class OrderInfo {
    private int resultCode;
    private String orderno;
    private String cp_orderno;

    public OrderInfo() {
    }

    public OrderInfo(int resultCode, String orderno, String cp_orderno) {
        this.resultCode = resultCode;
        this.orderno = orderno;
        this.cp_orderno = cp_orderno;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}
