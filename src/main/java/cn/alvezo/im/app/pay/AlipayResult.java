package cn.alvezo.im.app.pay;

import java.util.Map;

/**
 * The map that Alipay's PayTask.payV2 answers, read by its keys "resultStatus" and "result". A
 * null map leaves both null.
 */
public class AlipayResult {

    private String resultStatus;
    private String result;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
