package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

/**
 * The goal form row under header "0" of the goal and evaluation forms. The fields follow
 * PerformanceGoalFormPostDT's ten-value constructor; the adapters query only the "headerId"
 * column. No Gson annotations.
 */
public class PerformanceGoalFormDT extends DataSupport {

    private String headerId, period, type, subType, startDate, endDate, weightage, remaining, title, desc;

    public PerformanceGoalFormDT(String headerId, String period, String type, String subType, String startDate, String endDate, String weightage, String remaining, String title, String desc) {
        this.headerId = headerId;
        this.period = period;
        this.type = type;
        this.subType = subType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.weightage = weightage;
        this.remaining = remaining;
        this.title = title;
        this.desc = desc;
    }
}
