package com.misaza.zhongnengpower.info;

/**
 * A measurement point from personnel/getMpInfo. Req keeps the first one; nothing reads its fields
 * yet.
 */
public class MPInfo {
}
