package com.vr9.cv62.tvl.bean;

import org.litepal.crud.DataSupport;

/**
 * The plant map row of plant id - 1: its name once grown, the rewards gathered and the days
 * completed.
 */
public class PlantMap extends DataSupport {
    private String name;
    private int num;
    private int time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
