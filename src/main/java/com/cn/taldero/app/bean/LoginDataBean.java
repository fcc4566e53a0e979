package com.cn.taldero.app.bean;

/**
 * Login answer: the token fields at the top level and the user in data.
 */
public class LoginDataBean {
    private String token;
    private int tokenExpires;
    private int tokenRefresh;
    private DataBean data;

    public String getToken() {
        return token;
    }

    public int getTokenExpires() {
        return tokenExpires;
    }

    public int getTokenRefresh() {
        return tokenRefresh;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private int last_sign_time;

        public int getUid() {
            return uid;
        }

        public int getLast_sign_time() {
            return last_sign_time;
        }
    }
}
