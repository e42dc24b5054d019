/*
 * Holds one order's details: pay status, course, teacher and order number, plus lists. Each entry
 * in lists carries a lectureList of lectures, and each lecture has a name and a price as strings.
 * Reaching a lecture takes getData().getLists().get(i).getLectureList().get(j). Any level is null
 * when unset, since the classes declare only getters and no initial values.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.util.List;

/**
 * 订单详情接口数据
 */
public class Orderdetails {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String payStatus;
        private String courseName;
        private String teacherName;
        private String orderNum;
        private List<ListsBean> lists;

        public String getPayStatus() {
            return payStatus;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private List<LectureListBean> lectureList;

            public List<LectureListBean> getLectureList() {
                return lectureList;
            }

            public static class LectureListBean {
                private String lectureName;
                /**
                 * The price is a string, so any arithmetic on it needs parsing first.
                 */
                private String lecturePrice;

                public String getLectureName() {
                    return lectureName;
                }

                public String getLecturePrice() {
                    return lecturePrice;
                }
            }
        }
    }
}
