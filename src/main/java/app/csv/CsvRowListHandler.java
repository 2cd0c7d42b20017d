/*
 * Row handler that collects CSV rows into a caller-supplied list, either by appending each row or
 * through a CsvBaseReader helper, as mode selects.
 */
package app.csv;

import cn.hutool.core.text.csv.CsvBaseReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.text.csv.CsvRowHandler;

import java.util.ArrayList;

public final class CsvRowListHandler implements CsvRowHandler {
    public final int mode;
    public final ArrayList rows;

    public CsvRowListHandler(int mode, ArrayList rows) {
        this.mode = mode;
        this.rows = rows;
    }

    @Override // cn.hutool.core.text.csv.CsvRowHandler
    public final void handle(CsvRow csvRow) {
        switch (this.mode) {
            case 0:
                // Mode 0 appends the row as is.
                this.rows.add(csvRow);
                return;
            default:
                CsvBaseReader.instanceof__3(this.rows, csvRow);
                return;
        }
    }
}
