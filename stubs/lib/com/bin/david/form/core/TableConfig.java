// Stand-in for TableConfig of the com.bin.david.form table library; own code written from its
// callers.
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;

/**
 * Display settings of a SmartTable. The stand-in keeps them and draws nothing with them.
 */
public class TableConfig {
    private ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    private IBackgroundFormat columnTitleBackground;
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private boolean showTableTitle = true;
    private int minTableWidth;

    public void setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat) {
        this.contentCellBackgroundFormat = contentCellBackgroundFormat;
    }

    public void setColumnTitleBackground(IBackgroundFormat columnTitleBackground) {
        this.columnTitleBackground = columnTitleBackground;
    }

    public void setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
    }

    public void setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
    }

    public void setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
    }

    public void setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
    }
}
