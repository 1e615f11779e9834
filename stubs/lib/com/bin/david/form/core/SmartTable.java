// Stand-in for the SmartTable view of the com.bin.david.form table library; own code written from
// its callers. It keeps the rows it is given and draws nothing.
package com.bin.david.form.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.component.TableTitle;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final TableTitle tableTitle = new TableTitle();
    private List<T> tableData;
    private boolean zoom;

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableTitle getTableTitle() {
        return tableTitle;
    }

    public void setData(List<T> data) {
        this.tableData = data;
    }

    /**
     * The rows last given to setData, or null before the first call.
     */
    public List<T> getTableData() {
        return tableData;
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }
}
