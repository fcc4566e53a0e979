/*
 * One row for a multi-type list adapter: type chooses the row layout through getItemType, and the
 * row carries a HomeAdDataBean in list1 and a YdNativePojo in list2, each a single object despite
 * its name.
 */
package com.cn.taldero.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yd.common.pojo.YdNativePojo;

public class MergeDataBean implements MultiItemEntity {
    private int type;
    private HomeAdDataBean list1;
    private YdNativePojo list2;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HomeAdDataBean getList1() {
        return list1;
    }

    public void setList1(HomeAdDataBean list1) {
        this.list1 = list1;
    }

    public YdNativePojo getList2() {
        return list2;
    }

    public void setList2(YdNativePojo list2) {
        this.list2 = list2;
    }

    /**
     * Returns the same field as getType, so setType must be called before the adapter reads the
     * item.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
