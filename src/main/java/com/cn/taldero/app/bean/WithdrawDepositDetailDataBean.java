/*
 * Mutable points record with getters and setters for create_time, remarks and an int integral.
 */
package com.cn.taldero.app.bean;

/**
 * One points record; create_time is "yyyy-MM-dd HH:mm:ss".
 */
public class WithdrawDepositDetailDataBean {
    private String create_time;
    private String remarks;
    /**
     * integral is an int, so a fractional amount cannot be held and a missing key reads 0.
     */
    private int integral;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
