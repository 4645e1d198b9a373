package com.music.ji.mvp.model.entity;

import java.util.Map;

/**
 * Result map of an Alipay auth call; only its "resultStatus" is read.
 */
public class AuthResult {

    private String resultStatus;

    /**
     * @param removeBrackets strip surrounding braces ("{9000}" -> "9000") from the status
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        if (removeBrackets && resultStatus != null && resultStatus.startsWith("{")
                && resultStatus.endsWith("}")) {
            resultStatus = resultStatus.substring(1, resultStatus.length() - 1);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
