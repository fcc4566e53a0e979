/*
 * Read-only comment answer: data holds an int total next to the list of rows, and each row carries
 * phone, avatar, content, title and article_id.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Comment page: data.total and data.data[] rows.
 */
public class CommentListDataBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * total is its own field, independent of the size of data, and reads 0 when the key is
         * missing.
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String phone;
            private String content;
            private String avatar;
            private String title;
            private int article_id;

            public String getPhone() {
                return phone;
            }

            public String getContent() {
                return content;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }

            public int getArticle_id() {
                return article_id;
            }
        }
    }
}
