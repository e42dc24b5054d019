/*
 * Serializable holder for one order's display data: order numbers, total price, course and teacher
 * names, a purchase-state string and the bought lectures. It only stores values through getters
 * and setters, with no checks or derived fields.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情类
 */

public class order_Details implements Serializable {

    /**
     * indenthao, ordernumber and orderNum are three independent fields with separate accessors.
     * Nothing here copies one into another, so the reader and the writer must use the same one.
     */
    private String indenthao;
    /**
     * The price is kept as text, so any arithmetic needs parsing by the caller.
     */
    private String all_price;
    private String courseName;

    private String teacherName;
    private  String  ordernumber;
    private String orderNum;
    public String getOrderNum() {
        return orderNum;
    }
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
    private ArrayList<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean> buyed_course;
    /**
     * The purchase state is a string rather than a boolean, and this class gives its values no
     * meaning.
     */
    private String isbuying;

    public String getIsbuying() {
        return isbuying;
    }

    public void setIsbuying(String isbuying) {
        this.isbuying = isbuying;
    }

    public String getIndenthao() {
        return indenthao;
    }

    public void setIndenthao(String indenthao) {
        this.indenthao = indenthao;
    }

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public ArrayList<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean> getBuyed_course() {
        return buyed_course;
    }

    public void setBuyed_course(ArrayList<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean> buyed_course) {
        this.buyed_course = buyed_course;
    }



}
