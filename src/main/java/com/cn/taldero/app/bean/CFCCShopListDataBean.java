/*
 * Read-only model of the shop answer: a status code and message at the top, then data wrapping one
 * row per mine type. Rows mix int counts with String figures, and the two groups behave
 * differently when a key is missing or a value must be computed.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Shop page: code, msg and the mine types in data.data[].
 */
public class CFCCShopListDataBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
            private int cycle;
            private String daily_output;
            /**
             * The int fields cycle, myCount and max_num read 0 when their key is absent, so a real
             * 0 cannot be told apart from a missing value.
             */
            private int myCount;
            private int max_num;
            /**
             * The String fields from here down stay null when absent and need a parse before
             * arithmetic, e.g. Double.parseDouble on "1.5" gives 1.5.
             */
            private String computing_power;
            private String conversion_price;
            private String total_revenue;
            private String giveFuel;

            public int getId() {
                return id;
            }

            public int getCycle() {
                return cycle;
            }

            public String getDaily_output() {
                return daily_output;
            }

            public int getMyCount() {
                return myCount;
            }

            public int getMax_num() {
                return max_num;
            }

            public String getComputing_power() {
                return computing_power;
            }

            public String getConversion_price() {
                return conversion_price;
            }

            public String getTotal_revenue() {
                return total_revenue;
            }

            public String getGiveFuel() {
                return giveFuel;
            }
        }
    }
}
