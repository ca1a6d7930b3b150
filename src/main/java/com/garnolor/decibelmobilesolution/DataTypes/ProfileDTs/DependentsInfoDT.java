package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One dependent entry of the DependentsInfoGDT "body" array. No code reads its values, so no fields
 * are declared and Gson skips the entry's keys.
 */
public class DependentsInfoDT {
}
