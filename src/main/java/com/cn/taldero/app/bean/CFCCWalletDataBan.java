/*
 * Read-only wallet list answer: data wraps a list of rows, each with an int id and three String
 * fields, cart_name, cart_number and cart_total.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Wallet list page: data.data[] rows. cart_total is a numeric string.
 */
public class CFCCWalletDataBan {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String cart_name;
            /**
             * As a String, cart_number keeps its characters exactly as sent, including any leading
             * zeros that a numeric type would drop.
             */
            private String cart_number;
            private String cart_total;

            public int getId() {
                return id;
            }

            public String getCart_name() {
                return cart_name;
            }

            public String getCart_number() {
                return cart_number;
            }

            public String getCart_total() {
                return cart_total;
            }
        }
    }
}
