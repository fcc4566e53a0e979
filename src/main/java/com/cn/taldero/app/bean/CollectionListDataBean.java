/*
 * Read-only collected-articles answer: data wraps rows of article_id, title and content.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Collected articles page: data.data[] rows; content is the article HTML.
 */
public class CollectionListDataBean {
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
             * Rows name the article by article_id, while HomeListDataBean rows carry id instead; a
             * missing key reads 0.
             */
            private int article_id;
            private String title;
            private String content;

            public int getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
