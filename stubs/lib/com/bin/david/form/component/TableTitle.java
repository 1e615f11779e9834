// Stand-in for the table title component of the com.bin.david.form table library; own code written
// from its callers.
package com.bin.david.form.component;

public class TableTitle {
    private int size;

    public void setSize(int size) {
        this.size = size;
    }
}
