package com.cn.taldero.app.bean;

import java.util.List;

/**
 * Share posters: data[] with the image URL in file.
 */
public class ShareImageDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String file;

        public String getFile() {
            return file;
        }
    }
}
