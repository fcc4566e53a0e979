package com.cn.taldero.app.bean;

/**
 * Region tree of the address picker: provinces, their cities and their districts. Only the
 * nested types are referred to.
 */
public class AddressDataBean {
    public static class DataBean {
        public static class ChildrenBeanXX {
            public static class ChildrenBeanX {
                public static class ChildrenBean {
                }
            }
        }
    }
}
