/*
 * Read-only mining task answer: data wraps rows of mine_id, two epoch-second times as longs and a
 * String create_time.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Mining task page: data.data[] rows; valid_time and end_time are epoch seconds.
 */
public class DiggingsDataBean {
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
            private int mine_id;
            /**
             * These are seconds, while Java time APIs such as Date take milliseconds, so multiply
             * by 1000 first, e.g. 60 becomes 60000.
             */
            private long valid_time;
            private long end_time;
            /**
             * Unlike the two times above, create_time is a String, not a number.
             */
            private String create_time;

            public int getMine_id() {
                return mine_id;
            }

            public long getValid_time() {
                return valid_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
