/*
 * Row handler that passes each parsed CSV row, together with the list and class given at
 * construction, to one of two static CsvBaseReader helpers picked by mode.
 */
package app.csv;

import cn.hutool.core.text.csv.CsvBaseReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.text.csv.CsvRowHandler;

import java.util.ArrayList;

public final class CsvBeanHandler implements CsvRowHandler {
    public final int mode;
    public final ArrayList list;
    public final Class type;

    public CsvBeanHandler(ArrayList list, Class type, int mode) {
        this.mode = mode;
        this.list = list;
        this.type = type;
    }

    @Override // cn.hutool.core.text.csv.CsvRowHandler
    public final void handle(CsvRow csvRow) {
        // Only mode 0 selects for__3; every other value, negative ones included, goes to new__3.
        switch (this.mode) {
            case 0:
                CsvBaseReader.for__3(this.list, this.type, csvRow);
                return;
            default:
                CsvBaseReader.new__3(this.list, this.type, csvRow);
                return;
        }
    }
}
