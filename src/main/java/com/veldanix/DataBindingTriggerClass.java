/*
 * Declares an empty public class with no fields or methods.
 */
package com.veldanix;

public class DataBindingTriggerClass {
}
