package com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs;

/**
 * One contact-detail entry of the ContactDetailGDT "body" array. No code reads its values, so no
 * fields are declared and Gson skips the entry's keys.
 */
public class ContactDetailDT {
}
