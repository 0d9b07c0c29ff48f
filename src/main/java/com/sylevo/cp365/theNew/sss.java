/*
 * Declares an empty public class that has no fields or methods.
 */
package com.sylevo.cp365.theNew;

public class sss {

}
