/*
 * Mutable notice model with setters, so instances can be filled in code as well as parsed; both
 * times are long epoch seconds.
 */
package com.cn.taldero.app.bean;

/**
 * One notice; create_time and update_time are epoch seconds.
 */
public class HomeNoticeDataBean {
    private int id;
    private String title;
    private long create_time;
    /**
     * Multiply by 1000 before passing this to a millisecond API such as Date.
     */
    private long update_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
