// Stand-in for VerticalAxis of the com.daivd.chart library; own code written from its callers.
package com.daivd.chart.component.axis;

public class VerticalAxis extends BaseAxis {
    private double minValue;

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }
}
