/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.cn.taldero.app.bean;

public class SearchContentBean {
}
