/*
 * Holds one teacher's details. flag and message sit at the top level beside data, which carries
 * the description, startNum, the teacher's courses and the teacher's labels. Only
 * TeacherLablesBean is Serializable, so label objects can be put into an Intent or Bundle, while
 * the other classes here cannot.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 老师详情
 */
public class TEacherDetails {

    private int flag;
    private String message;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String teacherDes;
        private int startNum;
        /**
         * These course entries also carry a description, unlike Teacherrecommond's course entries,
         * which have only an id and a name.
         */
        private List<TeacherCoursesBean> teacherCourses;
        private List<TeacherLablesBean> teacherLables;

        public String getTeacherDes() {
            return teacherDes;
        }

        public int getStartNum() {
            return startNum;
        }

        public List<TeacherCoursesBean> getTeacherCourses() {
            return teacherCourses;
        }

        public List<TeacherLablesBean> getTeacherLables() {
            return teacherLables;
        }

        public static class TeacherCoursesBean {
            private int id;
            private String courseName;
            private String courseDes;

            public int getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseDes() {
                return courseDes;
            }
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class shape, and
         * changing the fields stops older serialized labels from being read.
         */
        public static class TeacherLablesBean implements Serializable {
            private String lableName;
            private int lableNum;

            public String getLableName() {
                return lableName;
            }

            public int getLableNum() {
                return lableNum;
            }
        }
    }
}
