/*
 * Serializable settings for one test request. The subject, user, two string lists and difficulty
 * are chosen before a paper is generated; the paper ID, user-relation ID and topic IDs are filled
 * in afterwards by setters. isTest starts true and can be switched by setIsTest.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class seletest implements Serializable {
    private String subjectId;
    private boolean isTest = true;
    private String userId;
    /**
     * Stored as passed in, so later changes by the caller show here.
     */
    private ArrayList<String> list;
    private ArrayList<String> scopeId;
    private String difficulty;
    /**
     * paperID and paperUserRelationId stay 0, and topicIds stays null, until their setters run;
     * the constructor sets none of them, nor difficulty.
     */
    private int paperID;
    private int paperUserRelationId;

    public ArrayList<Integer> getTopicIds() {
        return topicIds;
    }

    private ArrayList<Integer> topicIds;

    public seletest(String subjectId, String userId, ArrayList<String> list, ArrayList<String> scopeId) {
        this.subjectId = subjectId;
        this.userId = userId;
        this.list = list;
        this.scopeId = scopeId;
    }

    public boolean getisTest() {
        return isTest;
    }

    public void setIsTest(boolean isTest) {
        this.isTest = isTest;
    }

    public int getPaperID() {
        return paperID;
    }

    public void setPaperID(int paperID) {
        this.paperID = paperID;
    }

    public void setTopicIds(ArrayList<Integer> topicIds) {
        this.topicIds = topicIds;
    }

    /**
     * The cast fails with ClassCastException for any List that is not an ArrayList. A caller
     * holding a variable typed ArrayList gets the other overload, which is chosen at compile time.
     */
    public void setTopicIds(List<Integer> topicIds) {
        this.topicIds = (ArrayList<Integer>) topicIds;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<String> getScopeId() {
        return scopeId;
    }

    public void setScopeId(ArrayList<String> scopeId) {
        this.scopeId = scopeId;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public int getPaperUserRelationId() {
        return paperUserRelationId;
    }

    public void setPaperUserRelationId(int paperUserRelationId) {
        this.paperUserRelationId = paperUserRelationId;
    }
}
