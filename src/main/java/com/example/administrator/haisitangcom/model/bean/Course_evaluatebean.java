/*
 * Serializable carrier of a startNumber string plus two label lists. The course-label list comes
 * from the two-argument constructor or setList; the teacher-label list comes only from
 * setListteacher.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Course_evaluatebean implements Serializable {

    private List<ViewVideo_Details.DataBean.CourseLablesBean> list;
    private String startNumber;
    /**
     * Null unless setListteacher is called; neither constructor sets it.
     */
    private List<TEacherDetails.DataBean.TeacherLablesBean> listteacher;
    public Course_evaluatebean(List<ViewVideo_Details.DataBean.CourseLablesBean> courseLables,String startnumber){
        this.list=courseLables;
        this.startNumber=startnumber;
    }
    /**
     * Leaves list null, for callers that only need startNumber.
     */
    public Course_evaluatebean (String startNumber){
        this.startNumber=startNumber;
    }

    public List<TEacherDetails.DataBean.TeacherLablesBean> getListteacher() {
        return listteacher;
    }

    public void setListteacher(List<TEacherDetails.DataBean.TeacherLablesBean> listteacher) {
        this.listteacher = listteacher;
    }

    public List<ViewVideo_Details.DataBean.CourseLablesBean> getList() {
        return list;
    }

    /**
     * Takes an ArrayList while getList returns a List, so a plain List must be copied into an
     * ArrayList before calling this.
     */
    public void setList(ArrayList<ViewVideo_Details.DataBean.CourseLablesBean> list) {
        this.list = list;
    }

    public String getStartNumber() {
        return startNumber;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }
}
