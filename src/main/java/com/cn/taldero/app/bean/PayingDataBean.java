/*
 * Read-only paid task answer whose list sits in items at the top level, not under data as in the
 * other list beans.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Paid task list: items[].
 */
public class PayingDataBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String adname;
        private String intro;
        /**
         * playmoney is a String; it needs a parse before arithmetic and is null when absent.
         */
        private String playmoney;
        private String img;
        private String clicklink;

        public String getAdname() {
            return adname;
        }

        public String getIntro() {
            return intro;
        }

        public String getPlaymoney() {
            return playmoney;
        }

        public String getImg() {
            return img;
        }

        public String getClicklink() {
            return clicklink;
        }
    }
}
