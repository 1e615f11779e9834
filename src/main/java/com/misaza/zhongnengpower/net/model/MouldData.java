package com.misaza.zhongnengpower.net.model;

/**
 * Placeholder data type of the sample calls in ApiUrl.
 */
public class MouldData {
}
