/*
 * Holds a course's details: message, plus data with the course name and a list of chapters, each
 * with its lectures. Every level is Serializable, so the whole tree can travel in an Intent or
 * Bundle as one object. LecturesBean adds setters for chapterId, lectureName, lecturePrice and
 * isbofang, so lecture items can be built or marked in memory. AnimalsAdapter keeps LecturesBean
 * items as its rows.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情（章节与课时）
 */
public class ViewVideo_Details implements Serializable {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String courseName;
        private List<CourseChapterLectureVosBean> courseChapterLectureVos;

        public String getCourseName() {
            return courseName;
        }

        public List<CourseChapterLectureVosBean> getCourseChapterLectureVos() {
            return courseChapterLectureVos;
        }

        public static class CourseLablesBean implements Serializable {
        }

        public static class CourseChapterLectureVosBean implements Serializable {
            private List<LecturesBean> lectures;

            public List<LecturesBean> getLectures() {
                return lectures;
            }

            public static class LecturesBean implements Serializable {
                /**
                 * Each lecture carries its own chapterId and chapterName, so a flat lecture list
                 * such as AnimalsAdapter's still tells which chapter each row belongs to.
                 */
                private int chapterId;
                private String chapterName;
                private String lectureName;
                private String lecturePrice;
                private String videoTime;
                private String videoOtherId;
                /**
                 * Per-lecture state with a setter. It defaults to false and, as a field of a
                 * Serializable class, travels with the object when serialized.
                 */
                private boolean isbofang;

                public int getChapterId() {
                    return chapterId;
                }

                public void setChapterId(int chapterId) {
                    this.chapterId = chapterId;
                }

                public String getChapterName() {
                    return chapterName;
                }

                public String getLectureName() {
                    return lectureName;
                }

                public void setLectureName(String lectureName) {
                    this.lectureName = lectureName;
                }

                public String getLecturePrice() {
                    return lecturePrice;
                }

                public void setLecturePrice(String lecturePrice) {
                    this.lecturePrice = lecturePrice;
                }

                public String getVideoTime() {
                    return videoTime;
                }

                public String getVideoOtherId() {
                    return videoOtherId;
                }

                public boolean isbofang() {
                    return isbofang;
                }

                public void setIsbofang(boolean isbofang) {
                    this.isbofang = isbofang;
                }
            }
        }
    }
}
