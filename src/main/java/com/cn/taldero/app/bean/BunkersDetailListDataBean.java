/*
 * Nested read-only types for a ledger answer: the outer data object wraps the row list, and each
 * row exposes remark, create_time, value and type through getters only.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Contribution ledger page: data.data[] rows. value is a JSON number here.
 */
public class BunkersDetailListDataBean {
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
            private String remark;
            private String create_time;
            /**
             * Unlike the other ledger beans, value is a double here, so a missing key reads 0.0
             * rather than null and needs no parsing.
             */
            private double value;
            private int type;

            public String getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public double getValue() {
                return value;
            }

            public int getType() {
                return type;
            }
        }
    }
}
