package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One education entry of the EducationInfoGDT "body" array. No code reads its values, so no fields
 * are declared and Gson skips the entry's keys.
 */
public class EducationInfoDT {
}
