package com.cn.taldero.app.bean;

/**
 * One hot search entry; id is the article's id.
 */
public class HotSearchDataBean {
    private int id;
    private String title;
    private int click_num;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getClick_num() {
        return click_num;
    }
}
