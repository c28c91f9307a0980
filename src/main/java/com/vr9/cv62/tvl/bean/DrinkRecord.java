/*
 * LitePal-stored row for one day's drinking, identified by its date text. drinkSum holds the day's
 * total in ml alongside the per-drink amounts and times.
 */
package com.vr9.cv62.tvl.bean;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * One day's drinks: drinkTime and drinkNum are parallel lists whose first entry is a placeholder.
 */
public class DrinkRecord extends DataSupport {
    private String date;
    private int drinkSum;
    private List<Integer> drinkNum;
    private List<String> drinkTime;
    private boolean haveFinish;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Not recomputed from drinkNum here; callers set it whenever they add an entry, as the test
     * does.
     */
    public int getDrinkSum() {
        return drinkSum;
    }

    public void setDrinkSum(int drinkSum) {
        this.drinkSum = drinkSum;
    }

    public List<Integer> getDrinkNum() {
        return drinkNum;
    }

    public void setDrinkNum(List<Integer> drinkNum) {
        this.drinkNum = drinkNum;
    }

    public List<String> getDrinkTime() {
        return drinkTime;
    }

    public void setDrinkTime(List<String> drinkTime) {
        this.drinkTime = drinkTime;
    }

    public void setHaveFinish(boolean haveFinish) {
        this.haveFinish = haveFinish;
    }
}
