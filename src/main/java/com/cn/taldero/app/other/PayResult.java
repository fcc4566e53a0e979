package com.cn.taldero.app.other;

import java.util.Map;

/**
 * Result of a pay call: the map it returns holds resultStatus, result and memo. A missing key
 * leaves its field null.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    //支付状态码，9000为支付成功
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
