/*
 * Reads java.sql.Timestamp values from JSON input. A number is taken as epoch milliseconds, or as
 * seconds multiplied by 1000 when epochSeconds is set, and a null yields null. readBinaryObject
 * also handles the -88 type tag and otherwise falls through to readObject. readObject parses
 * strings with the configured pattern in the context zone or, when that path does not apply, tries
 * readLocalDateTime and then readMillis.
 */
package app.json.adapter;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import codec.JsonReader;

import adapterbase.DateTypeAdapterBase;

/**
 * java.sql.Timestamp type adapter
 */
public final class TimestampTypeAdapter extends DateTypeAdapterBase {

    public TimestampTypeAdapter(String pattern, Locale locale) {
        super(pattern, locale);
    }

    @Override
    public Object readBinaryObject(JsonReader reader, Type objectType, Object fieldName, long features) {

        long millis;
        if (reader.isNumber()) {
            millis = reader.readLong();
            // For example, 1700000000 read with epochSeconds set becomes 1700000000000
            // milliseconds.
            if (epochSeconds)
                millis = millis * 1000;
            return new Timestamp(millis);
        }

        if (reader.nextIfNull()) {
            return null;
        }

        // 类型标记为 -88 时按 LocalDateTime 读取
        if (reader.getType() == -88) {
            LocalDateTime ldt = reader.readLocalDateTime();
            // The local date-time is interpreted in the reader context's zone. setNanos then
            // restores the full sub-second fraction, which the millisecond constructor keeps only
            // to millisecond precision.
            Instant instant = ldt.atZone(reader.context
                    .getZoneId()).toInstant();
            millis = instant.toEpochMilli();
            int nanos = instant.getNano();
            Timestamp timestamp = new Timestamp(millis);
            if (nanos != 0) {
                timestamp.setNanos(nanos);
            }
            return timestamp;
        }
        return readObject(reader, objectType, fieldName, features);
    }

    @Override
    public Object readObject(JsonReader reader, Type objectType, Object fieldName, long features) {
        long millis;

        if (reader.isNumber()) {
            millis = reader.readLong();
            if (epochSeconds)
                millis = millis * 1000;
            return new Timestamp(millis);
        }

        if (reader.readNull()) {
            return null;
        }

        // 按格式解析字符串，使用上下文中的时区
        if (pattern != null && !hasMillis && !asLong) {
            String str = reader.readString();
            if (!str.isEmpty()) {
                DateTimeFormatter formatter = getDateFormatter();
                Instant instant;

                if (!dateTimeWithTime) {
                    // 日期字符串：转为当天的开始时刻对应的瞬间
                    LocalDate localDate = LocalDate.parse(str, formatter);
                    // LocalTime.MIN is midnight, so a pattern without time fields yields the start
                    // of that day in the context zone.
                    LocalDateTime localDateTime = localDate.atTime(LocalTime.MIN);
                    instant = localDateTime.atZone(reader.context.getZoneId()).toInstant();
                } else {
                    // 完整的日期时间字符串
                    LocalDateTime localDateTime = LocalDateTime.parse(str, formatter);
                    instant = localDateTime.atZone(reader.context.getZoneId()).toInstant();
                }
                millis = instant.toEpochMilli();
                int nanos = instant.getNano();
                Timestamp timestamp = new Timestamp(millis);
                if (nanos != 0) {
                    timestamp.setNanos(nanos);
                }
                return timestamp;
            }
        } else {
            LocalDateTime dateTime = reader.readLocalDateTime();
            if (dateTime != null) {
                return Timestamp.valueOf(dateTime);
            }

            // Only text input reaches readMillis, and its result becomes the Timestamp, including
            // a value of 0. Binary input that is not a LocalDateTime ends in the final return
            // null.
            if (!reader.binary) {
                millis = reader.readMillis();
                if (millis != 0L || !reader.binary) {
                    return new Timestamp(millis);
                }
            }
        }

        return null;
    }
}
