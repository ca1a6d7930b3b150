package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One group-life-insurance entry of the GroupLifeInsuranceGDT "body" array. No code reads its
 * values, so no fields are declared and Gson skips the entry's keys.
 */
public class GroupLifeInsuranceDT {
}
