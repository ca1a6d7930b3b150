package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One working-experience entry of the WorkingExperienceGDT "body" array. No code reads its values,
 * so no fields are declared and Gson skips the entry's keys.
 */
public class WorkingExperienceDT {
}
