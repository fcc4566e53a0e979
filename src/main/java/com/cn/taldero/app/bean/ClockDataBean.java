/*
 * Read-only list of today's questions, each with an int type, title, type_text, answer_bool_text
 * and the raw answer_list string.
 */
package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Today's sign-in questions: data[] with the options in answer_list, separated by "|".
 */
public class ClockDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String title;
        private String type_text;
        private String answer_bool_text;
        /**
         * Split with split("\\|"), since split takes a regex and a bare "|" splits between every
         * character; "A|B|C" then gives 3 options.
         */
        private String answer_list;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getType_text() {
            return type_text;
        }

        public String getAnswer_bool_text() {
            return answer_bool_text;
        }

        public String getAnswer_list() {
            return answer_list;
        }
    }
}
