package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Mnemonic words answer: code, msg and the words in data[].
 */
public class GetMnemonicWordsDataBean {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
