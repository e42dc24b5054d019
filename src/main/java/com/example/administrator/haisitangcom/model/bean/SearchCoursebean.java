/*
 * Holds the course list for one subject. Each DataBean gives the course id, name, description and
 * real price, with the price as a string. data is null until filled, so callers must handle a
 * missing list.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.util.List;

/**
 * 科目下的课程列表
 */
public class SearchCoursebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String courseName;
        private String courseDes;
        private String realPrice;

        public int getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseDes() {
            return courseDes;
        }

        public String getRealPrice() {
            return realPrice;
        }
    }
}
