/*
 * Answers a yes/no test on a single value, with the check chosen by the mode fixed at
 * construction. Modes 1 to 12 and 26 upward hand annotations, classes or methods to library
 * scanner, modifier and converter helpers. Modes 15 to 23 check strings inline: addresses split
 * into a local part and a domain, IpValidator checks, URI syntax, date-times, dates, times,
 * durations and UUID-shaped text. The input is cast to the type the mode expects, so a value of
 * another type ends in ClassCastException rather than false. Every mode above 28 uses the default
 * branch.
 */
package app.functional;

import HookSupport.ErrorLogger;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.scanner.AbstractTypeAnnotationScanner;
import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.annotation.scanner.FieldAnnotationScanner;
import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;
import cn.hutool.core.annotation.scanner.TypeAnnotationScanner;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.CharUtil;
import cn.hutool.core.util.ModifierUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;

import app.transport.DomainPatterns;
import app.transport.HostPatterns;

import errors.DateFormatException;

import app.json.adapter.TemporalParser;
import app.json.adapter.IpValidator;

/**
 * 可切换模式的{@link Predicate}实现
 * <p>
 * 通过{@link #mode}字段来区分不同的输入参数，不同的行为。
 *
 * @see Predicate
 * @see ModeFunction
 */
public final class FormatPredicate implements Predicate {
    public final int mode;

    public FormatPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean test(Object object) {
        switch (mode) {
        case 0:
            return Objects.nonNull(object);

        case 1:
            return AbstractTypeAnnotationScanner.default__2((Annotation) object);
        case 2:
            return AnnotationScanner.break__3((Annotation) object);
        case 3:
            return ElementAnnotationScanner.continue__3((Annotation) object);
        case 4:
            return FieldAnnotationScanner.default__2((Annotation) object);
        case 5:
            return GenericAnnotationScanner.enum__3((Class) object);
        case 6:
            return GenericAnnotationScanner.default__2((Class) object);
        case 7:
            return GenericAnnotationScanner.extends__3((Annotation) object);
        case 8:
            return MetaAnnotationScanner.default__2((Annotation) object);
        case 9:
            return MetaAnnotationScanner.extends__3((Annotation) object);
        case 10:
            return MethodAnnotationScanner.else__3((Class) object);
        case 11:
            return MethodAnnotationScanner.enum__3((Method) object);
        case 12:
            return TypeAnnotationScanner.else__3((Class) object);

        case 13:
            return FileUtil.assert__3((Character) object);
        case 14:
            // A null Character fails with NullPointerException when it is unboxed, instead of
            // returning false.
            return CharUtil.isBlankChar(((Character) object).charValue());
        case 15: {
            // 地址校验：本地部分不超过64个字符，域名部分按地址字面量或域名校验
            String address = (String) object;
            // Null text and any text ending in a dot are rejected before any pattern is tried.
            if (address != null && !address.endsWith(".")) {
                Matcher matcher = HostPatterns.ADDRESS.matcher(address);
                if (matcher.matches()) {
                    String localPart = matcher.group(1);
                    // The local part is capped at 64 characters and must also match LOCAL_PART.
                    // One that fails either check falls through to the final false.
                    if (localPart.length() <= 64 && HostPatterns.LOCAL_PART.matcher(localPart).matches()) {
                        String domain = matcher.group(2);
                        Matcher literalMatcher = HostPatterns.ADDRESS_LITERAL.matcher(domain);
                        // A domain that matches ADDRESS_LITERAL is judged only by its captured
                        // inner text. That text must pass at least one of the two IpValidator
                        // checks.
                        if (literalMatcher.matches()) {
                            String literal = literalMatcher.group(1);
                            if (!IpValidator.isValidAddress(0, literal) && !IpValidator.isValidAddressLiteral(literal)) {
                                return false;
                            }
                        } else {
                            boolean validDomain;
                            if (domain == null) {
                                validDomain = false;
                            } else {
                                // The domain is normalized before the 253-character limit and the
                                // DOMAIN match are applied, so the limit counts the normalized
                                // length.
                                String normalized = DomainPatterns.normalize(domain);
                                if (normalized.length() <= 253) {
                                    Matcher domainMatcher = DomainPatterns.DOMAIN.matcher(normalized);
                                    if (domainMatcher.matches()) {
                                        int groupCount = domainMatcher.groupCount();
                                        // All capturing groups are copied, but only the first one
                                        // is checked. DOMAIN must therefore define at least one
                                        // group, or reading groups[0] throws.
                                        String[] groups = new String[groupCount];
                                        for (int i = 0; i < groupCount; i++) {
                                            groups[i] = domainMatcher.group(i + 1);
                                        }
                                        validDomain = DomainPatterns.isValidDomain(groups[0]);
                                    } else {
                                        validDomain = false;
                                    }
                                } else {
                                    validDomain = false;
                                }
                            }
                            // When the normalized check fails, the raw domain text gets a second
                            // chance through isValidDomain, so passing in either form is enough.
                            if (!validDomain && !DomainPatterns.isValidDomain(domain)) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
            return false;
        }
        case 16:
            return IpValidator.isValidAddress(0, (String) object);
        case 17:
            return IpValidator.isValidAddressLiteral((String) object);
        case 18: {
            String text = (String) object;
            // The empty check is needed because new URI("") parses successfully. Any other text
            // that parses counts as valid, including a relative reference such as "a/b".
            if (text != null && !text.isEmpty()) {
                try {
                    new URI(text);
                    return true;
                } catch (URISyntaxException e) {
                    // 忽略异常
                }
            }
            return false;
        }
        case 19: {
            // 日期时间：固定19位格式直接校验，否则交由解析
            String text = (String) object;
            ZoneId defaultZone = TemporalParser.DEFAULT_ZONE;
            if (text != null && !text.isEmpty()) {
                // A 19-character candidate with dashes at 4 and 7, a space or T at 10, and colons
                // at 13 and 16 is decided here without the parser. If the separator or the colons
                // don't fit, the text still goes to parseMillis below.
                if (text.length() == 19 && text.charAt(4) == '-' && text.charAt(7) == '-') {
                    char separator = text.charAt(10);
                    if ((separator == ' ' || separator == 'T') && text.charAt(13) == ':' && text.charAt(16) == ':') {
                        char y0 = text.charAt(0);
                        char y1 = text.charAt(1);
                        char y2 = text.charAt(2);
                        char y3 = text.charAt(3);
                        char m0 = text.charAt(5);
                        char m1 = text.charAt(6);
                        char d0 = text.charAt(8);
                        char d1 = text.charAt(9);
                        char h0 = text.charAt(11);
                        char h1 = text.charAt(12);
                        char mi0 = text.charAt(14);
                        char mi1 = text.charAt(15);
                        char s0 = text.charAt(17);
                        char s1 = text.charAt(18);
                        // All fourteen digit positions must be ASCII digits. Otherwise the method
                        // returns false without trying the parser.
                        if (y0 >= '0' && y0 <= '9' && y1 >= '0' && y1 <= '9'
                                && y2 >= '0' && y2 <= '9' && y3 >= '0' && y3 <= '9'
                                && m0 >= '0' && m0 <= '9' && m1 >= '0' && m1 <= '9'
                                && d0 >= '0' && d0 <= '9' && d1 >= '0' && d1 <= '9'
                                && h0 >= '0' && h0 <= '9' && h1 >= '0' && h1 <= '9'
                                && mi0 >= '0' && mi0 <= '9' && mi1 >= '0' && mi1 <= '9'
                                && s0 >= '0' && s0 <= '9' && s1 >= '0' && s1 <= '9') {
                            // Each digit's value is its char code minus 48, the code of '0'. The
                            // middle two year digits are combined through ErrorLogger.addScaled.
                            int year = y3 - 48 + ErrorLogger.addScaled(y2, 48, 10,
                                    ErrorLogger.addScaled(y1, 48, 100, (y0 - 48) * 1000));
                            int month = m1 - 48 + (m0 - 48) * 10;
                            int day = d1 - 48 + (d0 - 48) * 10;
                            int hour = h1 - 48 + (h0 - 48) * 10;
                            int minute = mi1 - 48 + (mi0 - 48) * 10;
                            int second = s1 - 48 + (s0 - 48) * 10;
                            // Only an upper bound is applied to each field.
                            if (month > 12) {
                                return false;
                            }
                            // Days up to 28 pass for any month. Beyond that, February allows 29
                            // only in leap years. The leap test uses year & 0xf: a multiple of 16
                            // needs only divisibility by 4, which covers century years such as
                            // 2000 (125 × 16). 1900 leaves 12 mod 16, so it must also satisfy year
                            // % 100 != 0, which it fails, and it gets 28. 2024 leaves 8, is
                            // divisible by 4 and not by 100, so it is leap. Hour may reach 24,
                            // minute 60 and second 61.
                            return (day <= 28 || day <= (month != 2
                                    ? month != 4 && month != 6 && month != 9 && month != 11 ? 31 : 30
                                    : ((year & 0xf) == 0 ? (year & 3) == 0 : (year & 3) == 0 && year % 100 != 0) ? 29 : 28))
                                    && hour <= 24 && minute <= 60 && second <= 61;
                        }
                        return false;
                    }
                }
                try {
                    // A parse result of exactly 0L is treated as invalid. Text rejected with
                    // either of the two caught exceptions also returns false.
                    return TemporalParser.parseMillis(text, TemporalParser.DEFAULT_ZONE) != 0L;
                } catch (DateTimeException | DateFormatException e) {
                    // 忽略异常
                }
            }
            return false;
        }
        case 20: {
            // 日期：固定10位格式直接校验，否则交由解析
            String text = (String) object;
            ZoneId defaultZone = TemporalParser.DEFAULT_ZONE;
            if (text != null && !text.isEmpty()) {
                // Ten characters with dashes at 4 and 7 are decided here only: the others must be
                // digits. A failed check returns false without trying the parser.
                if (text.length() == 10 && text.charAt(4) == '-' && text.charAt(7) == '-') {
                    char y0 = text.charAt(0);
                    char y1 = text.charAt(1);
                    char y2 = text.charAt(2);
                    char y3 = text.charAt(3);
                    char m0 = text.charAt(5);
                    char m1 = text.charAt(6);
                    char d0 = text.charAt(8);
                    char d1 = text.charAt(9);
                    // Year, month and day are computed before the digit check, but they only
                    // decide the result once all eight positions prove to be digits. The same
                    // leap-year rule as mode 19 applies.
                    int year = y3 - 48 + ErrorLogger.addScaled(y2, 48, 10,
                            ErrorLogger.addScaled(y1, 48, 100, (y0 - 48) * 1000));
                    int month = m1 - 48 + (m0 - 48) * 10;
                    int day = d1 - 48 + (d0 - 48) * 10;
                    if (y0 >= '0' && y0 <= '9' && y1 >= '0' && y1 <= '9'
                            && y2 >= '0' && y2 <= '9' && y3 >= '0' && y3 <= '9'
                            && m0 >= '0' && m0 <= '9' && m1 >= '0' && m1 <= '9'
                            && d0 >= '0' && d0 <= '9' && d1 >= '0' && d1 <= '9'
                            && month <= 12 && (day <= 28 || day <= (month != 2
                            ? month != 4 && month != 6 && month != 9 && month != 11 ? 31 : 30
                            : ((year & 0xf) == 0 ? (year & 3) == 0 : (year & 3) == 0 && year % 100 != 0) ? 29 : 28))) {
                        return true;
                    }
                } else if (text.length() >= 9 && text.length() <= 40) {
                    try {
                        if (TemporalParser.parseDate(text) != null) {
                            return true;
                        }
                    } catch (DateTimeException | DateFormatException e) {
                        // 忽略异常
                    }
                }
            }
            return false;
        }
        case 21: {
            // 时间：固定8位格式直接校验，否则交由解析
            String text = (String) object;
            ZoneId defaultZone = TemporalParser.DEFAULT_ZONE;
            if (text != null && !text.isEmpty()) {
                // An eight-character hh:mm:ss shape is decided here alone, with no parser
                // fallback. The tens digit may be 0–2 for hours and 0–6 for minutes and seconds,
                // and the values may reach 24, 60 and 61. So "24:60:61" passes and "25:00:00"
                // fails.
                if (text.length() == 8 && text.charAt(2) == ':' && text.charAt(5) == ':') {
                    char h0 = text.charAt(0);
                    char h1 = text.charAt(1);
                    char m0 = text.charAt(3);
                    char m1 = text.charAt(4);
                    char s0 = text.charAt(6);
                    char s1 = text.charAt(7);
                    if (h0 >= '0' && h0 <= '2' && h1 >= '0' && h1 <= '9' && m0 >= '0'
                            && m0 <= '6' && m1 >= '0' && m1 <= '9' && s0 >= '0'
                            && s0 <= '6' && s1 >= '0' && s1 <= '9'
                            && h1 - 48 + (h0 - 48) * 10 <= 24
                            && m1 - 48 + (m0 - 48) * 10 <= 60
                            && s1 - 48 + (s0 - 48) * 10 <= 61) {
                        return true;
                    }
                } else {
                    try {
                        // Any other shape is accepted if LocalTime.parse takes it as ISO local
                        // time, so "10:15" and "10:15:30.5" both pass.
                        LocalTime.parse(text);
                        return true;
                    } catch (DateTimeParseException e) {
                        // 忽略异常
                    }
                }
            }
            return false;
        }
        case 22: {
            String text = (String) object;
            if (text != null && !text.isEmpty()) {
                try {
                    // Duration.parse takes ISO-8601 duration text such as "PT15M" or "P2DT3H".
                    // Anything it rejects returns false.
                    Duration.parse(text);
                    return true;
                } catch (DateTimeParseException e) {
                    // 忽略异常
                }
            }
            return false;
        }
        case 23: {
            // 32位十六进制串，或在第8、13、18、23位带连字符的36位串
            String text = (String) object;
            if (text != null) {
                if (text.length() == 32) {
                    // Hex digits in either case are accepted. For example, a 32-character string
                    // containing a single 'g' returns false.
                    for (int i = 0; i < 32; i++) {
                        char c = text.charAt(i);
                        if ((c < '0' || c > '9') && (c < 'A' || c > 'F') && (c < 'a' || c > 'f')) {
                            return false;
                        }
                    }
                    return true;
                }
                if (text.length() == 36) {
                    // Positions 8, 13, 18 and 23 must be hyphens, giving the 8-4-4-4-12 grouping
                    // of textual UUIDs, and every other position must be a hex digit. Null, and
                    // lengths other than 32 and 36, return false.
                    for (int i = 0; i < 36; i++) {
                        char c = text.charAt(i);
                        if (i == 8 || i == 13 || i == 18 || i == 23) {
                            if (c != '-') {
                                return false;
                            }
                        } else if ((c < '0' || c > '9') && (c < 'A' || c > 'F') && (c < 'a' || c > 'f')) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        case 24:
            // Both null and a zero-length array give false.
            return ArrayUtil.isNotEmpty((Annotation[]) object);
        case 25:
            return Objects.nonNull((Annotation) object);
        case 26:
            return AnnotationUtil.isAttributeMethod((Method) object);
        case 27:
            return ModifierUtil.isStatic((Method) object);
        case 28:
            return EnumConverter.class__3((Method) object);
        default:
            return EnumConverter.continue__3((Method) object);
        }
    }
}
