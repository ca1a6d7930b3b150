/*
 * Declares an empty public class with no fields or methods.
 */
package com.garnolor.decibelmobilesolution;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
