package com.cn.taldero.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yd.common.pojo.YdNativePojo;
import java.util.List;

/**
 * One row of the home list. itemType 1 is an article (title, content, id), itemType 2 an ad
 * whose object is the first element of list.
 */
public class HomeAdDataBean implements MultiItemEntity {
    private int itemType;
    private String title;
    private String content;
    private int id;
    private List<YdNativePojo> list;

    public HomeAdDataBean(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<YdNativePojo> getList() {
        return list;
    }

    public void setList(List<YdNativePojo> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
