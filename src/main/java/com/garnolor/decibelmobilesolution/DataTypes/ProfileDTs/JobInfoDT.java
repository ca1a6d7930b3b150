package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One job-info entry of the JobInfoGDT "body" array. No code reads its values, so no fields are
 * declared and Gson skips the entry's keys.
 */
public class JobInfoDT {
}
