package com.example.administrator.haisitangcom.view;

/**
 * 省份选择数据
 */
public class ProvinceBean {
}
