/*
 * Declares an empty class with no fields or methods.
 */
package com.misaza.zhongnengpower.utils;

public class RequestReturnProcess {
}
