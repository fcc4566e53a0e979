/*
 * Read-only category list answer: data holds one row per tab with id, name and an int style.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Article categories: data[] in tab order.
 */
public class HomeTabDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * style is an int and reads 0 when the key is absent.
         */
        private int style;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStyle() {
            return style;
        }
    }
}
