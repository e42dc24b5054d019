/*
 * Serializable pair of an enabled flag and a position, both set by the constructor and changeable
 * by setters.
 */
package com.example.administrator.haisitangcom.model.bean;

import java.io.Serializable;

public class Eachtopic implements Serializable {
    /**
     * The false initializer is always overwritten by the constructor argument.
     */
    private boolean isEnanble=false;
    private int posiction;
    public Eachtopic(boolean isEnanble,int posiction){
        this.isEnanble=isEnanble;
        this.posiction=posiction;
    }

    public boolean isEnanble() {
        return isEnanble;
    }

    public void setIsEnanble(boolean isEnanble) {
        this.isEnanble = isEnanble;
    }

    public int getPosiction() {
        return posiction;
    }

    public void setPosiction(int posiction) {
        this.posiction = posiction;
    }
}
