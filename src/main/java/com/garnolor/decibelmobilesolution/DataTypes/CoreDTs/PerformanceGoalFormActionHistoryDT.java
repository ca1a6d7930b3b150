package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

/**
 * A placeholder action history row saved under header "2" of the goal and evaluation forms. The
 * callers pass thirteen strings and read nothing back, so the names after headerId are only the
 * order of the entries: who started the goal and when, then a review and an approval step (by,
 * status, comments, date each), then a final status and remarks. No Gson annotations.
 */
public class PerformanceGoalFormActionHistoryDT extends DataSupport {

    private String headerId, initiatedBy, initiatedDate, reviewedBy, reviewStatus, reviewComments, reviewDate,
            approvedBy, approvalStatus, approvalComments, approvalDate, finalStatus, remarks;

    public PerformanceGoalFormActionHistoryDT(String headerId, String initiatedBy, String initiatedDate, String reviewedBy,
                                              String reviewStatus, String reviewComments, String reviewDate, String approvedBy,
                                              String approvalStatus, String approvalComments, String approvalDate,
                                              String finalStatus, String remarks) {
        this.headerId = headerId;
        this.initiatedBy = initiatedBy;
        this.initiatedDate = initiatedDate;
        this.reviewedBy = reviewedBy;
        this.reviewStatus = reviewStatus;
        this.reviewComments = reviewComments;
        this.reviewDate = reviewDate;
        this.approvedBy = approvedBy;
        this.approvalStatus = approvalStatus;
        this.approvalComments = approvalComments;
        this.approvalDate = approvalDate;
        this.finalStatus = finalStatus;
        this.remarks = remarks;
    }
}
