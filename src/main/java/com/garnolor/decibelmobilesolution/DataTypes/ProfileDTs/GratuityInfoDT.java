package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One gratuity entry of the GratuityGDT "body" array. No code reads its values, so no fields are
 * declared and Gson skips the entry's keys.
 */
public class GratuityInfoDT {
}
