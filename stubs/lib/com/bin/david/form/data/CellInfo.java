// Stand-in for CellInfo of the com.bin.david.form table library; own code written from its callers.
package com.bin.david.form.data;

/**
 * Position of one content cell, handed to an ICellBackgroundFormat.
 */
public class CellInfo {
    public int row;
    public int col;
}
