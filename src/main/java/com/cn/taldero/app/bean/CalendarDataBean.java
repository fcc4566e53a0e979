/*
 * Read-only sign-in record answer: data wraps rows that each hold only create_time.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Sign-in record page: data.data[] rows with create_time as "yyyy-MM-dd HH:mm:ss".
 */
public class CalendarDataBean {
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
            /**
             * In this format the first 10 characters are the day, so substring(0, 10) gives it
             * without a date parser.
             */
            private String create_time;

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
