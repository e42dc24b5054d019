/*
 * Holds the order list response. data is a list of orders, each with subOrderId, the course name,
 * and the price and pay status as strings. Only getters are declared, so each field stays null or
 * 0 unless something else fills it.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.util.List;

/**
 * 我的订单列表
 */
public class Indentbean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int subOrderId;
        private String courseName;
        private String price;
        private String payStatus;

        public int getSubOrderId() {
            return subOrderId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getPrice() {
            return price;
        }

        public String getPayStatus() {
            return payStatus;
        }
    }
}
