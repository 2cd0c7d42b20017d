/*
 * Range stepper that keeps a base date, a date field and a step size. Each step call passes these,
 * together with the current and end DateTime values and the difference, to DateRange.assert__3 to
 * get the next element.
 */
package hutool.adapters;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateRange;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.lang.Range;

import java.util.Date;

public final class DateRangeStepper implements Range.Stepper {
    public final int step;
    public final Date date;
    public final DateField dateField;

    public DateRangeStepper(Date date, DateField dateField, int step) {
        this.step = step;
        this.date = date;
        this.dateField = dateField;
    }

    @Override
    public final Object step(Object t1, Object t2, int difference) {
        // Fails with ClassCastException if the range holds values that are not DateTime.
        DateTime start = (DateTime) t1;
        DateTime end = (DateTime) t2;
        return DateRange.assert__3(this.step, this.date, this.dateField, start, end, difference);
    }
}
