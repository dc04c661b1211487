/*
 * Declares an empty public class with no fields or methods.
 */
package com.sybera.servicelog;

public class ServiceLog {

}
