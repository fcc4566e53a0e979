/*
 * Read-only article page answer: data wraps rows of id, title and HTML content.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Article page: data.data[] rows; content is the article HTML.
 */
public class HomeListDataBean {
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
             * The article is named by id here, while CollectionListDataBean rows carry article_id
             * instead.
             */
            private int id;
            private String title;
            private String content;

            public int getId() {
                return id;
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
