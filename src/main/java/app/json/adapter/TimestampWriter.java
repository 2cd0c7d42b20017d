/*
 * Writes java.sql.Timestamp values as JSON. writeDirect writes null for a null value, delegates to
 * write when a pattern is set, and otherwise writes the local date-time directly. write chooses,
 * in this order: epoch seconds; a millisecond date-time with the zone offset, when hasMillis is
 * set and the value has no sub-millisecond part; a formatted string; epoch milliseconds for
 * asLong; or a plain date-time.
 */
package app.json.adapter;

import writer.ValueWriter;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import codec.WriterOptions;
import codec.JsonWriter;

import support.DateWriterBase;

/**
 * java.sql.Timestamp serializer
 */
public final class TimestampWriter extends DateWriterBase implements ValueWriter {
    public TimestampWriter(String pattern, Locale locale) {
        super(pattern, locale);
    }

    @Override
    public void writeDirect(JsonWriter jsonWriter, Object object, Object fieldName, Type fieldType, long features) {
        if (object == null) {
            jsonWriter.writeNull();
            return;
        }

        Timestamp time = (Timestamp) object;
        if (pattern != null) {
            write(jsonWriter, object, fieldName, fieldType, features);
        } else {
            jsonWriter.writeLocalDateTime(time.toLocalDateTime());
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object, Object fieldName, Type fieldType, long features) {
        if (object == null) {
            jsonWriter.writeNull();
            return;
        }

        WriterOptions context = jsonWriter.context;
        Timestamp time = (Timestamp) object;
        if (epochSeconds) {
            // Integer division truncates toward zero, so 1500 ms gives 1 and -1500 ms gives -1.
            long seconds = time.getTime() / 1000;
            jsonWriter.writeLong(seconds);
            return;
        }

        ZoneId dateTimeZone = context.getZoneId();
        // Date fields and the offset come from the writer context's zone, so the same instant
        // prints differently per zone. totalSeconds is that offset, for example 28800 for UTC+8.
        ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant(time.toInstant(), dateTimeZone);
        int totalSeconds = zonedDateTime.getOffset().getTotalSeconds();
        if (hasMillis && zonedDateTime.getNano() % 1000000 == 0) {  // 有毫秒且无纳秒
            jsonWriter.writeDateTime(
                    zonedDateTime.getYear(),
                    zonedDateTime.getMonthValue(),
                    zonedDateTime.getDayOfMonth(),
                    zonedDateTime.getHour(),
                    zonedDateTime.getMinute(),
                    zonedDateTime.getSecond(),
                    zonedDateTime.getNano() / 1000000,
                    totalSeconds,
                    true);
        } else {
            DateTimeFormatter formatter = getDateFormatter();

            if (formatter != null) {
                String str = formatter.format(zonedDateTime);
                jsonWriter.writeString(str);
            } else if (asLong) {
                long millis = time.getTime();
                jsonWriter.writeLong(millis);
            } else {
                // getNanos returns the full fraction of the second, so nanos % 1000000 == 0 means
                // millisecond precision. For example, 123000000 is written as 123 ms with the
                // offset, while 123456789 goes to writeLocalDateTime, which receives a
                // LocalDateTime that carries no offset.
                int nanos = time.getNanos();

                int y = zonedDateTime.getYear();
                int M = zonedDateTime.getMonthValue();
                int d = zonedDateTime.getDayOfMonth();
                int H = zonedDateTime.getHour();
                int m = zonedDateTime.getMinute();
                int s = zonedDateTime.getSecond();
                if (nanos % 1000000 == 0) {
                    jsonWriter.writeDateTime(y, M, d, H, m, s, nanos / 1000000, totalSeconds, false);
                } else {
                    LocalDateTime ldt = zonedDateTime.toLocalDateTime();
                    jsonWriter.writeLocalDateTime(ldt);
                }
            }
        }
    }
}
