/*
 * Holds the recommended-teacher list. Each DataBean gives userId, gender, teachingPlanNum and
 * startNum as ints, the name, head picture and subject name as strings, and a list of the
 * teacher's courses with id and name.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.util.List;

/**
 * 首页教师推荐
 */
public class Teacherrecommond {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int userId;
        private String realName;
        private String headPic;
        private int gender;
        private String subjectName;
        private int teachingPlanNum;
        private int startNum;
        /**
         * Null rather than empty when never filled, since no field here has an initial value.
         */
        private List<TeacherCoursesBean> teacherCourses;

        public int getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getGender() {
            return gender;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getTeachingPlanNum() {
            return teachingPlanNum;
        }

        public int getStartNum() {
            return startNum;
        }

        public List<TeacherCoursesBean> getTeacherCourses() {
            return teacherCourses;
        }

        public static class TeacherCoursesBean {
            private int id;
            private String courseName;

            public int getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }
        }
    }
}
