/*
 * Carries the outcome of an order as four strings: result code, SDK order id, CP order id and an
 * extension value. toString serializes them as a JSON object under the keys resultCode,
 * sdk_orderid, cp_orderid and extension.
 */
package com.ixnofen.sdk.order;

import org.json.JSONException;
import org.json.JSONObject;

public class JZOrder {

    private String resultCode;
    private String sdk_orderid;
    private String cp_orderid;
    private String extension;

    /**
     * Being private, this leaves the four-argument constructor as the only way for outside code to
     * create an instance.
     */
    private JZOrder() {
    }

    public JZOrder(String resultCode, String sdk_orderid, String cp_orderid, String extension) {
        this.resultCode = resultCode;
        this.sdk_orderid = sdk_orderid;
        this.cp_orderid = cp_orderid;
        this.extension = extension;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getSdk_orderid() {
        return sdk_orderid;
    }

    public void setSdk_orderid(String sdk_orderid) {
        this.sdk_orderid = sdk_orderid;
    }

    public String getCp_orderid() {
        return cp_orderid;
    }

    public void setCp_orderid(String cp_orderid) {
        this.cp_orderid = cp_orderid;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        // org.json's put removes the key when the value is null, so a null field is left out of
        // the output; for example, a null extension gives an object with only three keys.
        try {
            jsonObject.put("resultCode", resultCode);
            jsonObject.put("sdk_orderid", sdk_orderid);
            jsonObject.put("cp_orderid", cp_orderid);
            jsonObject.put("extension", extension);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
