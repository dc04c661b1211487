package com.sybera.Ad.bean;

/**
 * 广告条目的基类；SourceBean 的字段都由它自己声明。
 */
public class AdInfo {
}
