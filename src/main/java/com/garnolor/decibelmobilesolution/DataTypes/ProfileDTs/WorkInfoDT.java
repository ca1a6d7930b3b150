package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One work-info entry of the WorkInfoGDT "body" array. No code reads its values, so no fields are
 * declared and Gson skips the entry's keys.
 */
public class WorkInfoDT {
}
