/*
 * Read-only team member answer: data wraps one row per member, mixing a String phone, a long
 * create_time, int counts and String computing power figures.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Team member page: data.data[] rows; create_time is epoch seconds.
 */
public class GroupListDataBean {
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
            private String phone;
            /**
             * Epoch seconds as a long, so values past the int range fit; multiply by 1000 before
             * building a Date, which takes milliseconds.
             */
            private long create_time;
            private String vipName;
            private int team_num;
            /**
             * Both computing power figures are Strings, null when absent, and need a parse before
             * they are added or compared.
             */
            private String team_computing_power;
            private int activeCount;
            private String personal_computing_power;
            private int ztCount;
            private int line_text;
            /**
             * line_text and is_true_name are ints, not booleans; both read 0 when the key is
             * missing.
             */
            private int is_true_name;

            public String getPhone() {
                return phone;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getVipName() {
                return vipName;
            }

            public int getTeam_num() {
                return team_num;
            }

            public String getTeam_computing_power() {
                return team_computing_power;
            }

            public int getActiveCount() {
                return activeCount;
            }

            public String getPersonal_computing_power() {
                return personal_computing_power;
            }

            public int getZtCount() {
                return ztCount;
            }

            public int getLine_text() {
                return line_text;
            }

            public int getIs_true_name() {
                return is_true_name;
            }
        }
    }
}
