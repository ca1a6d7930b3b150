package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One training entry of the TrainingInfoGDT "body" array. No code reads its values, so no fields
 * are declared and Gson skips the entry's keys.
 */
public class TrainingInfoDT {
}
