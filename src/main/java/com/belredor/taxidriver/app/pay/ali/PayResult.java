/*
 * Splits the raw Alipay result string into resultStatus, memo and result. The fields may come in
 * any order, absent ones stay null, a later duplicate overwrites an earlier one, and a null input
 * leaves all three null.
 */
package com.belredor.taxidriver.app.pay.ali;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果：解析 PayTask.pay 返回的 resultStatus={..};memo={..};result={..}。
 */
public class PayResult {

    /**
     * The lazy body ends only at a closing brace followed by ;name={ or by the end of input, so
     * braces inside a value, such as JSON in result, are kept. DOTALL lets values span lines.
     */
    private static final Pattern FIELD = Pattern.compile(
            "(resultStatus|memo|result)=\\{(.*?)\\}(?=;(?:resultStatus|memo|result)=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher m = FIELD.matcher(rawResult);
        // Example: resultStatus={9000};memo={};result={{"a":1}} gives 9000, an empty memo and
        // {"a":1}.
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("memo".equals(m.group(1))) {
                memo = m.group(2);
            } else {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
