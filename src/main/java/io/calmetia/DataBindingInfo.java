/*
 * Declares an empty public class with no fields or methods of its own.
 */
package io.calmetia;

public class DataBindingInfo {
}
