/*
 * Seventeen bare constants with no fields or methods; ordinal() follows declaration order, so
 * inserting one shifts the later ordinals.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

public enum ProfileType {
    ddl,
    Country,
    City,
    Txt,
    Provience,
    Cal,
    BloodGroup,
    Religion,
    Marital,
    Gender,
    Bank,
    BankBranch,
    DependentType,
    QualificationType,
    QualificationTypeIndex,
    Qualification,
    Relation

}
