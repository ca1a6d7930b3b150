package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One reference entry of the ReferenceInfoGDT "body" array. No code reads its values, so no fields
 * are declared and Gson skips the entry's keys.
 */
public class ReferenceInfoDT {
}
