// Stand-in for HorizontalAxis of the com.daivd.chart library; own code written from its callers.
package com.daivd.chart.component.axis;

public class HorizontalAxis extends BaseAxis {
}
