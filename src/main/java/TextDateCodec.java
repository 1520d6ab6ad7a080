/*
 * Decodes Base64 text with a selectable charset, judges by a heuristic whether the decoded text is
 * printable Latin-1 or starts its non-Latin part in a CJK-related Unicode block, rebuilds readable
 * dates from packed hex strings, and decodes a packed hex decimal-number format. The two charset
 * fields are shared state: the setters write them, the decode methods read them, and a null value
 * makes the decode methods fall back to a name from texts. The texts and monthNames tables are
 * filled once by the static initializer and only read afterwards. formatCompactTimestamp and
 * formatDateWithZone both start from formatCompactDate, isValidText combines decodeWithPrimary
 * with the two text checks, and isNumeric builds on decodeHexText.
 */
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

public class TextDateCodec {

    /**
     * Charset name used by decodeWithPrimary; it stays null until setPrimaryCharset accepts a
     * name, and null selects texts[0] instead.
     */
    static private String primaryCharset = null;
    /**
     * Charset name used by decodeWithSecondary; it stays null until setSecondaryCharset accepts a
     * name, and null selects texts[12] instead.
     */
    static private String secondaryCharset = null;
    /**
     * Thirteen entries filled by the static initializer; index 0 is set directly, and the date
     * formatters only read indexes 1 to 12 as month numbers.
     */
    static private final String[] monthNames;
    /**
     * Eighteen message and format strings, indexed 0 to 17, produced by the static initializer and
     * used for printed messages, default charset names, era labels and marker comparisons.
     */
    static private final String[] texts;

    static
    {
        // The first array receives 18 results and then becomes texts; a fresh 13-element array
        // replaces it for monthNames.
        String[] t_ = new String[18];
        String[] d_ = null;
        String s_ = "";
        char[] r__;
        char k_;
        String s__;
        int i_, l_;
        // Starting at -1 sends the first pass to the default branch, which stores into t_[0] and
        // moves the counter to 0.
        int cntr_ = -1;
        label_start:
            for ( ; ; )
            {
                // Each pass transforms the current literal in s_ into a new char array of the same
                // length.
                l_  = (r__ = s_.toCharArray()).length;
                i_ = 0;
                for ( ; i_ < l_; ++i_)
                {
                    // Each character is XORed with a key chosen by its position mod 5 from a fixed
                    // cycle of five values, so position 0 uses the first key, position 5 uses it
                    // again, and so on.
                    switch ( i_ % 5 )
                    {
                        case 0: k_ = 14;
                        break;
                        case 1: k_ = 33;
                        break;
                        case 2: k_ = 39;
                        break;
                        case 3: k_ = 17;
                        break;
                        default: k_ = 29;
                        break;
                    }
                    r__[i_] = ((char)(r__[i_] ^ k_ ));
                }
                // Interning makes each result the canonical String instance, so identical results
                // share one object.
                s__ = (new String(r__)).intern();

                // The counter selects the next slot to fill and the literal to transform on the
                // next pass, so the array slots fill strictly in counter order.
                switch ( cntr_ )
                {
                    case 0: t_[1] = s__; s_ = "";cntr_ = 1; continue label_start;
                    case 1: t_[2] = s__; s_ = "";cntr_ = 2; continue label_start;
                    case 2: t_[3] = s__; s_ = "";cntr_ = 3; continue label_start;
                    case 3: t_[4] = s__; s_ = "";cntr_ = 4; continue label_start;
                    case 4: t_[5] = s__; s_ = "";cntr_ = 5; continue label_start;
                    case 5: t_[6] = s__; s_ = "";cntr_ = 6; continue label_start;
                    case 6: t_[7] = s__; s_ = "";cntr_ = 7; continue label_start;
                    case 7: t_[8] = s__; s_ = "";cntr_ = 8; continue label_start;
                    case 8: t_[9] = s__; s_ = "";cntr_ = 9; continue label_start;
                    case 9: t_[10] = s__; s_ = "";cntr_ = 10; continue label_start;
                    case 10: t_[11] = s__; s_ = "";cntr_ = 11; continue label_start;
                    case 11: t_[12] = s__; s_ = "";cntr_ = 12; continue label_start;
                    case 12: t_[13] = s__; s_ = "";cntr_ = 13; continue label_start;
                    case 13: t_[14] = s__; s_ = "";cntr_ = 14; continue label_start;
                    case 14: t_[15] = s__; s_ = "";cntr_ = 15; continue label_start;
                    case 15: t_[16] = s__; s_ = "";cntr_ = 16; continue label_start;
                    // The eighteenth result completes the first table, which is kept in d_ before
                    // t_ is replaced; the charset fields are set to null again here.
                    case 16: t_[17] = s__;
                    d_ = t_;
                    primaryCharset = null;
                    secondaryCharset = null;
                    t_ = new String[13];
                    // Slot 0 of the month table is filled directly rather than from a transformed
                    // literal, and passes 17 to 28 fill slots 1 to 12.
                    t_[0] = "";
                    s_ = "";cntr_ = 17; continue label_start;
                    case 17: t_[1] = s__; s_ = "";cntr_ = 18; continue label_start;
                    case 18: t_[2] = s__; s_ = "";cntr_ = 19; continue label_start;
                    case 19: t_[3] = s__; s_ = "";cntr_ = 20; continue label_start;
                    case 20: t_[4] = s__; s_ = "";cntr_ = 21; continue label_start;
                    case 21: t_[5] = s__; s_ = "";cntr_ = 22; continue label_start;
                    case 22: t_[6] = s__; s_ = "";cntr_ = 23; continue label_start;
                    case 23: t_[7] = s__; s_ = "";cntr_ = 24; continue label_start;
                    case 24: t_[8] = s__; s_ = "";cntr_ = 25; continue label_start;
                    case 25: t_[9] = s__; s_ = "Abs";cntr_ = 26; continue label_start;
                    case 26: t_[10] = s__; s_ = "";cntr_ = 27; continue label_start;
                    case 27: t_[11] = s__; s_ = "";cntr_ = 28; continue label_start;
                    case 28: t_[12] = s__;
                    // Leaving the labelled loop only happens after slot 12 of the second table is
                    // filled, so both final fields are fully populated before assignment.
                    break label_start;
                    default: t_[0] = s__; s_ = "";cntr_ = 0; continue label_start;
                }
            }
        texts = d_;
        monthNames = t_;
    }

    /**
     * Charset.isSupported throws for a null or illegally formed name, and that exception is not
     * caught here; an unsupported but legal name prints texts[15], the name and texts[14], and
     * leaves the previous charset in place.
     */
    public static boolean setPrimaryCharset(String charset) {
        boolean support = Charset.isSupported(charset);

        if (!support) {
            System.out.println(texts[15] + charset + texts[14]);
        } else {
            primaryCharset = charset;
        }
        return support;
    }

    /**
     * Same contract as setPrimaryCharset, but it writes secondaryCharset and prints texts[8] and
     * texts[9] around a rejected name.
     */
    public static boolean setSecondaryCharset(String charset) {
        boolean support = Charset.isSupported(charset);
        
        if(!support) {
            System.out.println(texts[8] + charset + texts[9]);
        } else {
            secondaryCharset = charset;
        }

        return support;
    }

    /**
     * 对Base64编码的字符串进行Base64解码，然后用被识别指定的primaryCharset指定的字符集编码。
     * @param input 要解码的Base64编码的字符串
     * @return 解码成功，返回解码后新的字符串；解码失败，返回null。
     */
    static public String decodeWithPrimary(String input) {
        String result = null;
        try {

            // Surrounding whitespace is trimmed before decoding; a null input throws
            // NullPointerException here, which the catch below turns into a printed message and a
            // null result.
            byte[] bs = Base64Codec.decode(input.trim());

            if (primaryCharset == null) {
                // With no charset set, texts[0] names the charset; an unknown name throws an
                // exception, which is handled by the same catch as a decoding failure.
                result = new String(bs, texts[0]);
            } else {
                result = new String(bs, primaryCharset);
            }

        } catch (Exception e) {
            // Every failure, whether from the input, from Base64Codec.decode or from the charset,
            // prints texts[1] and the input to standard error and returns null.
            System.err.println(texts[1] + input);
            result = null;
        }
        return result;
    }

    /**
     * 对Base64编码的字符串进行Base64解码，然后用被识别指定的secondaryCharset指定的字符集编码。
     * @param input 要解码的Base64编码的字符串
     * @return 解码成功，返回解码后新的字符串；解码失败，返回null。
     */
    static public String decodeWithSecondary(String input) {
        String result = null;
        try {

            // Behaves like decodeWithPrimary, but the fallback name is texts[12] and failures
            // print texts[13].
            byte[] bs = Base64Codec.decode(input.trim());

            if (secondaryCharset == null) {
                result = new String(bs, texts[12]);
            } else {
                result = new String(bs, secondaryCharset);
            }

        } catch (Exception e) {
            System.err.println(texts[13] + input);
            result = null;
        }
        return result;
    }

    /**
     * 判断一个Base64编码的字符串可以用现行字符集解码后是否合理。
     * @param input 要解码的Base64编码的字符串
     * @return 解码结果合理，返回true；解码失败或解码结果不合理，返回false。
     */
    static public boolean isValidText(String input) {
        // A null from the decoder means either the Base64 step or the charset failed, and that
        // counts as not valid.
        String s = decodeWithPrimary(input);
        boolean valid = false;

        if (s != null) {
            // The Latin check runs first, and the CJK check only decides when some character falls
            // outside printable Latin-1; the result equals checkText applied to the decoded
            // string.
            valid = isLatinText(s);
            if (valid == true) {
                return valid;
            }
        } else {
            return false;
        }

        valid = isCjkText(s);
        if (valid == true) {
            return valid;
        } else {
            return false;
        }
    }

    /**
     * 判断一个字符串是否合理，判断方法与isValidText对解码结果的判断相同。
     * @param input 要判断的字符串
     * @return 字符串合理，返回true；否则返回false。
     */
    public static boolean checkText(String input) {
        // Applies the same two checks, in the same order, that isValidText applies after decoding,
        // but to text that is already decoded.
        return isLatinText(input) || isCjkText(input);
    }

    /**
     * 判断字符串中第一个大于0xFF的字符是否属于中日韩相关的Unicode区段。
     * @param input 要判断的字符串
     * @return 如果是当前指定的区段，返回true；否则返回false。
     */
    private static boolean isCjkText(String input) {
        String s = input;
        // Only the first 60 characters are examined.
        if (s.length() > 60)
            s = input.substring(0, 60);

        char[] c = s.toCharArray();
        char c_;
        Character.UnicodeBlock block;
        boolean text = false;

        for (int i = 0, l = c.length; i < l; i++) {
            // A char is never negative, so every character up to 255 is skipped and the decision
            // rests on the first character above 255.
            if ((c_ = c[i]) >= 0) {
                if (c_ <= 255)
                {
                    continue;
                }
            }


            // The method returns on the first character above 255: true if its block is in the
            // list, false otherwise. For example, "ab中" skips a and b and returns true on the
            // ideograph.
            block = Character.UnicodeBlock.of(c_);
            if (((block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) ||
                    (block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) ||
                    (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) ||
                    (block == Character.UnicodeBlock.GENERAL_PUNCTUATION) ||
                    (block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION) ||
                    (block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) ||
                    (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) ||
                    (block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS) ||
                    (block == Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT) ||
                    (block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS) ||
                    (block == Character.UnicodeBlock.HIRAGANA) ||
                    (block == Character.UnicodeBlock.KATAKANA) ||
                    (block == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO) ||
                    (block == Character.UnicodeBlock.HANGUL_SYLLABLES) ||
                    (block == Character.UnicodeBlock.HANGUL_JAMO)) == true) {
                return true;
            } else {
                return false;
            }
        }
        // Reached only when none of the first 60 characters is above 255, so pure Latin-1 or empty
        // text yields false.
        return text;
    }

    /**
     * 判断一个编码后的字符串能否在现行的字符集中被识别。
     * @param input 已经解码的字符串
     * @return 当前字符集将现行的字符串识别出来了，返回true；否则返回false。
     */
    private static boolean isLatinText(String input) {

        // Only the first 50 characters are examined, so text that goes bad after position 50 still
        // passes.
        String s = input;

        if (s.length() > 50) {
            s = input.substring(0, 50);
        }

        char[] c = s.toCharArray();
        int c_;
        boolean text = true;

        for (int i = 0, l = c.length; i < l; i++) {
            // Each character must be at most 255 and either at least 32 or one of tab, line feed
            // or carriage return. Values 32 through 255 all pass, so 127 to 159 are accepted. An
            // empty string returns true.
            if ((c_ = c[i]) <= 255) {
                if (((c_ = c[i]) >= 32) || (c_ == 10) || (c_ == 13) || (c_ == 9)) {
                    continue;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return text;
    }

    /**
     * 自合并后的十六进制日期格式中恢复正常的日期格式
     * @param input 14位十六进制编码的日期字符串。
     * 
     * @return 格式化后的日期字符串；输入无效时返回null。
     */
    public static String formatCompactDate(String input) {
        // The length check sits outside the try, so a null input throws NullPointerException
        // instead of returning null.
        if (input.length() != 14)
            return null;

        
        StringBuffer digits = new StringBuffer(4);
        StringBuffer sb = new StringBuffer(32);
        try {
            
            digits.append(input.charAt(0));
            digits.append(input.charAt(1));

            // The 14 hex characters form seven byte pairs: century + 100, year + 100, month, day,
            // hour + 1, minute + 1, second + 1. For example, 78 71 0C 19 0B 1F 3C gives century
            // 20, year 13, month 12, day 25, 10:30:59.
            int century = Integer.parseInt(digits.toString(), 16) - 100;
            // The two-digit buffer is cleared after each field so the next pair parses on its own;
            // a non-hex pair throws NumberFormatException, which returns null.
            digits.delete(0, digits.length());

            digits.append(input.charAt(2));
            digits.append(input.charAt(3));
            int year = Integer.parseInt(digits.toString(), 16) - 100;
            digits.delete(0, digits.length());

            digits.append(input.charAt(4));
            digits.append(input.charAt(5));
            int month = Integer.parseInt(digits.toString(), 16);
            digits.delete(0, digits.length());

            digits.append(input.charAt(6));
            digits.append(input.charAt(7));
            int day = Integer.parseInt(digits.toString(), 16);
            digits.delete(0, digits.length());

            digits.append(input.charAt(8));
            digits.append(input.charAt(9));
            int hour = Integer.parseInt(digits.toString(), 16) - 1;
            digits.delete(0, digits.length());

            digits.append(input.charAt(10));
            digits.append(input.charAt(11));
            int minute = Integer.parseInt(digits.toString(), 16) - 1;
            digits.delete(0, digits.length());

            digits.append(input.charAt(12));
            digits.append(input.charAt(13));
            int second = Integer.parseInt(digits.toString(), 16) - 1;
            digits.delete(0, digits.length());



            // A negative century with a positive year is shifted into the next century. For
            // example, century byte 63 gives -1 and year byte 6E gives 10; they become century 0
            // and year 90, which prints as 0090 with the texts[17] label.
            if (century < 0) {
                if (year > 0) {
                    year = 100 - year;
                    century += 1;
                }
            }

            // Fields outside their ranges return null; the day is only checked against 1 to 31,
            // whatever the month.
            if (month > 12) {
                return null;
            }
            if (month < 1) {
                return null;
            }
            if (day > 31) {
                return null;
            }
            if (day < 1) {
                return null;
            }
            if (hour >= 24) {
                return null;
            }
            if (hour < 0) {
                return null;
            }
            if (minute >= 60) {
                return null;
            }
            if (minute < 0) {
                return null;
            }
            if (second >= 60) {
                return null;
            }
            if (second < 0) {
                return null;
            }

            if (day < 10) {
                sb.append('0');
                sb.append(day);
            } else {
                sb.append(day);
            }
            sb.append('-');

            
            // Month 1 to 12 indexes monthNames directly, which is why slot 0 is never used here.
            sb.append(monthNames[month]);
            sb.append('-');


            // The sign is dropped and single digits are padded, so century 20 and year 13 print as
            // 2013, and century 5 with year 7 prints as 0507; the sign instead selects the era
            // label at the end.
            int centuryDigits = century;
            if (centuryDigits < 0) {
                centuryDigits = -centuryDigits;
            }

            digits.append(centuryDigits);
            if (digits.length() == 1) {
                digits.insert(0, '0');
            }

            sb.append(digits);
            digits.delete(0, digits.length());

            if (year < 0) {
                year = -year;
            }

            digits.append(year);
            if (digits.length() == 1) {
                digits.insert(0, '0');
            }

            sb.append(digits).append(' ');

            if (hour < 10) {
                sb.append('0');
                sb.append(hour);
            } else {
                sb.append(hour);
            }
            sb.append(':');

            if (minute < 10) {
                sb.append('0');
                sb.append(minute);
            } else {
                sb.append(minute);
            }

            sb.append(':');

            if (second < 10) {
                sb.append('0');
                sb.append(second);
            } else {
                sb.append(second);
            }
            sb.append(' ');

            // A non-negative century takes texts[17] as the trailing label and a negative century
            // takes texts[16]; formatCompactTimestamp and formatDateWithZone read this label back
            // from the end of the result.
            if (century >= 0) {
                sb.append(texts[17]);
            } else {
                sb.append(texts[16]);
            }
        } catch (Exception e) {
            return null;
        }

        return sb.toString();
    }

    /**
     * 自合并后的十六进制日期格式中恢复正常的日期格式，带小数秒
     * @param input 14位或22位十六进制编码的日期字符串。
     *
     * @return 格式化后的日期字符串；输入无效时返回null。
     */
    public static String formatTimestamp(String input) {
        // Delegates directly, so both names accept the same 14- or 22-character input.
        return formatCompactTimestamp(input);
    }

    public static String formatCompactTimestamp(String input) {
        if (input.length() != 22 && input.length() != 14) {
            return null;
        }

        // The first 14 characters are validated and formatted by formatCompactDate; any failure
        // there returns null before the fraction is looked at.
        String coreDate = formatCompactDate(input.substring(0, 14));
        if (coreDate == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer(64);
        String era = null;
        try {
            sb.append(coreDate.trim());

            // The last two characters of the formatted date are taken as the era label, and the
            // three deletions below remove that label and the space before it, so the fraction can
            // be placed after the seconds.
            era = (coreDate.substring(coreDate.length() - 2).trim());
            sb.deleteCharAt(sb.length() - 1);
            sb.deleteCharAt(sb.length() - 1);
            sb.deleteCharAt(sb.length() - 1);
                        
            sb.append('.');
            // A 14-character input has no fraction, so texts[3] is appended after the point
            // instead.
            if (input.length() == 14) {
                sb.append(texts[3]);
            } else {
                // The eight extra hex characters are parsed as an int and left-padded to nine
                // decimal digits. For example, 000001F4 gives 500, which becomes 000000500. Values
                // above 7FFFFFFF do not fit an int, so they throw and are handled by the catch.
                String fractionHex = input.substring(14);
                int fraction = Integer.parseInt(fractionHex, 16);
                StringBuffer fillZero = new StringBuffer(16);
                fillZero.append(fraction);
                int l = fillZero.length();
                if (l < 9) {
                    int nZero = 9 - l;

                    fillZero.delete(0, fillZero.length());
                    for (int i = 0; i < nZero; i++) {
                        fillZero.append('0');
                    }
                    fillZero.append(fraction);
                }
                sb.append(fillZero.toString());
            }
            sb.append(' ');
                        
            sb.append(era);

            return sb.toString();
        } catch (Exception e) {
            // Failures print texts[2] and the exception message, then return null.
            System.out.println(texts[2]);
            System.out.println(e.getMessage());
            return null;
        }
    }

    /**
     * 将带时区偏移的26位十六进制日期字符串转换为该时区的日期字符串。
     * @param input 26位十六进制编码的日期字符串
     * @return 格式化后的日期字符串；输入无效时返回null。
     */
    public static String formatDateWithZone(String input) {
        // Layout: 14 date characters, 8 fraction characters, then a zone-hour pair stored as hours
        // + 20 and a zone-minute pair stored as minutes + 60.
        if (input.length() != 26) {
            return null;
        }

        int iZone, iMin;
        try {
            // For example, pairs 19 and 5A give 25 - 20 = 5 hours and 90 - 60 = 30 minutes.
            iZone = Integer.parseInt(input.substring(22, 24), 16) - 20;
            iMin = Integer.parseInt(input.substring(24), 16) - 60;
        } catch (NumberFormatException e) {
            return null;
        }

        // Zone hours must lie between -12 and +14; zone minutes have no range check.
        if ((iZone < -12) || (iZone > 14)) {
            return null;
        }

        String iDate = formatCompactDate(input.substring(0, 14));
        if (iDate == null) {
            return null;
        }

        try {
            StringBuffer sb = new StringBuffer(64);
            // These fixed offsets depend on the dd-MMM-ccyy hh:mm:ss layout from
            // formatCompactDate, which assumes a three-character month name and a four-digit
            // century-and-year.
            String era = iDate.substring(iDate.length() - 2).trim();
            String day = iDate.substring(0, 2);
            String year = iDate.substring(7, 11);
            String hour = iDate.substring(12, 14);
            String minute = iDate.substring(15, 17);
            String second = iDate.substring(18, 20);

            // The stored date is first read as a time in a zone with zero offset, and the calendar
            // below converts that instant to the target offset.
            SimpleTimeZone stz = new SimpleTimeZone(0, texts[6]);
            Calendar calend = new GregorianCalendar(stz);
            // The era label is compared to texts[5] to choose AD; any other label selects BC.
            if (era.equalsIgnoreCase(texts[5])) {
                calend.set(GregorianCalendar.ERA, GregorianCalendar.AD);
            } else {
                calend.set(GregorianCalendar.ERA, GregorianCalendar.BC);
            }

            // The four digits of century and year are parsed together, so 2013 sets YEAR to 2013.
            calend.set(GregorianCalendar.YEAR, Integer.parseInt(year));
            // Calendar months start at 0, so the raw hex month from the input is reduced by one.
            calend.set(GregorianCalendar.MONTH, Integer.parseInt(input.substring(4, 6), 16) - 1);
            calend.set(GregorianCalendar.DAY_OF_MONTH, Integer.parseInt(day));
            calend.set(GregorianCalendar.HOUR_OF_DAY, Integer.parseInt(hour));
            calend.set(GregorianCalendar.MINUTE, Integer.parseInt(minute));

            // The offset is built from absolute values and then negated if either part is
            // negative. For example, +5 and +30 give 19,800,000 ms, while -5 and +30 give
            // -19,800,000 ms.
            int offset = Math.abs(iZone) * 60 * 60 * 1000 +
                    Math.abs(iMin) * 60 * 1000;

            if (iZone < 0 || iMin < 0) {
                offset = 0 - offset;
            }

            // The zone ID is texts[7], a sign, then two-digit hours and minutes, such as +0530.
            StringBuffer zoneName = new StringBuffer(8);
            zoneName.append(texts[7]);
            if (offset >= 0) {
                zoneName.append('+');
            } else {
                zoneName.append('-');
            }

            iZone = Math.abs(iZone);
            iMin = Math.abs(iMin);

            if (iZone < 10) {
                zoneName.append('0');
                zoneName.append(iZone);
            } else {
                zoneName.append(iZone);
            }

            if (iMin < 10) {
                zoneName.append('0');
                zoneName.append(iMin);
            } else {
                zoneName.append(iMin);
            }

            SimpleTimeZone zone = new SimpleTimeZone(offset,
                    zoneName.toString());

            Calendar this_zone = new GregorianCalendar(zone);

            // The same instant is viewed through the offset zone, so day, month, year, hour and
            // minute can move to another day.
            this_zone.setTimeInMillis(calend.getTimeInMillis());

            int field = this_zone.get(this_zone.DAY_OF_MONTH);
            if (field < 10) {
                sb.append('0');
                sb.append(field);
            } else {
                sb.append(field);
            }

            sb.append('-');
            // MONTH is zero-based, so adding one gives the same monthNames index that
            // formatCompactDate uses.
            int month_ = this_zone.get(this_zone.MONTH);
            sb.append(monthNames[month_ + 1]);

            sb.append('-');
            sb.append(this_zone.get(this_zone.YEAR)).append(' ');
            field = this_zone.get(this_zone.HOUR_OF_DAY);
            if (field < 10) {
                sb.append('0');
                sb.append(field);
            } else {
                sb.append(field);
            }
            sb.append(':');
            field = this_zone.get(this_zone.MINUTE);
            if (field < 10) {
                sb.append('0');
                sb.append(field);
            } else {
                sb.append(field);
            }
            // Seconds come unchanged from the UTC text because offsets here are whole minutes.
            sb.append(':').append(second).append('.');

            // Characters 14 to 21 hold the fraction, padded to nine digits just as in
            // formatCompactTimestamp; an eight-digit hex value above 7FFFFFFF throws and returns
            // null.
            int fraction = Integer.parseInt(input.substring(14, 22), 16);
            StringBuffer fillZero = new StringBuffer(16);
            fillZero.append(fraction);
            int l = fillZero.length();
            if (l < 9) {
                int nZero = 9 - l;

                fillZero.delete(0, fillZero.length());
                for (int i = 0; i < nZero; i++) {
                    fillZero.append('0');
                }
                fillZero.append(fraction);
            }

            sb.append(fillZero.toString());

            // The result ends with the era label and the offset as sign, hh, colon and mm, for
            // example +05:30.
            sb.append(' ').append(era).append(' ');
            if (offset >= 0) {
                sb.append('+');
            } else {
                sb.append('-');
            }

            if (iZone < 10) {
                sb.append('0');
                sb.append(iZone);
            } else {
                sb.append(iZone);
            }
            sb.append(':');
            if (iMin < 10) {
                sb.append('0');
                sb.append(iMin);
            } else {
                sb.append(iMin);
            }

            return sb.toString();
        } catch (Exception e) {
            // Failures print texts[4] and the exception message, then return null.
            System.out.println(texts[4]);
            System.out.println(e.getMessage());
            return null;
        }
    }

    /**
     * 对16进制编码的数字字符串进行解码。
     * 首字节的最高位是符号位：置位为正数，清零为负数；其余位给出小数点的位置；之后每个字节表示两位十进制数字。
     *
     * @param input 要解码的16进制字符串
     * @return 解码后的数字字符串；输入无效时返回null。
     */
    static public String decodeHexText(String input) {
        String result = "";
        int input_length = input.length();

        // 42 characters allow one exponent byte and 20 digit pairs.
        if (input_length > MAX_INTERESTING_NUMBER) {
            return null;
        }

        int data_length = -1;
        // The input must have a nonzero even length because it is read two characters at a time.
        if (input_length % 2 == 0 && input_length != 0) {
            data_length = input_length;
        } else {
            return null;
        }

        // An input equal to texts[11], ignoring case, returns an empty string without parsing.
        if (input.equalsIgnoreCase(texts[11])) {
            return "";
        }

        try {
            int index = 0;
            StringBuffer tempBuffer = new StringBuffer(4);
            tempBuffer.append(input.charAt(index++));
            tempBuffer.append(input.charAt(index++));
            // The first byte carries the sign in bit 0x80 and, in the lower seven bits, an
            // exponent counted in base-100 digit pairs.
            int hex_value_integer = Integer.parseInt(tempBuffer.toString(), 16);
            boolean positive = (hex_value_integer & 0x80) != 0;
            int pair_exponent = -1;
            // 是否已经输出了小数点
            boolean has_point = false;

            StringBuffer sb = new StringBuffer(16);

            if (positive) {
                // The exponent is the low seven bits minus 'A' (65). For example, C2 gives 66 - 65
                // = 1, so two pairs come before the point, and C1 gives 0, so one pair comes
                // before it.
                pair_exponent = (hex_value_integer & 0x7F) - 'A';
                int exponent = pair_exponent;

                while (index < data_length) {
                    tempBuffer.delete(0, tempBuffer.length());
                    tempBuffer.append(input.charAt(index++));
                    tempBuffer.append(input.charAt(index++));

                    hex_value_integer = Integer.parseInt(tempBuffer.toString(), 16);
                    // Each positive digit byte stores the pair value plus one; values outside 0 to
                    // 99 after the subtraction return null.
                    --hex_value_integer;

                    // When the count reaches -1 before a pair, that pair starts the fraction.
                    // Example C10D18: 0D gives 12, the point is inserted, 18 gives 23, result
                    // 12.23.
                    if (pair_exponent == -1) {
                        has_point = true;
                        sb.append('.');
                    }

                    if (hex_value_integer <= 9) {
                        if (hex_value_integer >= 0) {
                            sb.append('0').append(hex_value_integer);
                        } else {
                            return null;
                        }
                    } else if (hex_value_integer < 100) {
                        sb.append(hex_value_integer);
                    } else {
                        return null;
                    }
                    --pair_exponent;
                }

                // A positive exponent pads with zeros to 2 × (exponent + 1) digits. For example,
                // C20D gives 12 plus two zeros, which is 1200.
                if (exponent > 0) {
                    int nZero = 2 * exponent + 2 - sb.length();
                    int i = 0;
                    for (; i < nZero; i++) {
                        sb.append('0');
                    }
                } else if (exponent < 0 && !has_point) {
                    has_point = true;

                    int nZero = 2 * -exponent + 2;
                    StringBuffer nb = new StringBuffer(nZero);

                    nb.append('0');
                    nb.append('.');

                    nZero -= 4;
                    int i = 0;
                    for (; i < nZero; i++) {
                        nb.append('0');
                    }
                    sb = nb.append(sb);
                }
            } else {
                result = "-";
                // For negative numbers the first byte is bitwise inverted before the same exponent
                // rule applies. For example, 3D gives 127 - 61 = 66, so the exponent is 1.
                pair_exponent = ((~hex_value_integer) & 0x7f) - 'A';
                int exponent = pair_exponent;

                while (index < data_length) {
                    tempBuffer.delete(0, tempBuffer.length());
                    tempBuffer.append(input.charAt(index++));
                    tempBuffer.append(input.charAt(index++));

                    String pair = tempBuffer.toString();
                    // 遇到结束标记时停止
                    if (pair.equalsIgnoreCase(texts[10])) {
                        // A pair equal to texts[10] ends the digits early, and the remaining input
                        // is ignored.
                        break;
                    }
                    // Negative digit pairs are stored as 101 minus the value. For example, 5A
                    // gives 11, so 3D5A becomes -1100.
                    hex_value_integer = 101 - Integer.parseInt(pair, 16);

                    if (pair_exponent == -1) {
                        has_point = true;
                        sb.append('.');
                    }

                    if (hex_value_integer <= 9) {
                        if ((hex_value_integer >= 0)) {

                            sb.append('0').append(hex_value_integer);
                        } else {
                            return null;
                        }
                    } else if (hex_value_integer < 100) {
                        sb.append(hex_value_integer);
                    } else {
                        return null;
                    }
                    --pair_exponent;
                }

                if (exponent > 0) {
                    int nZero = 2 * exponent + 2 - sb.length();
                    int i = 0;
                    for (; i < nZero; i++) {
                        sb.append('0');
                    }
                } else if (exponent < 0 && !has_point) {
                    has_point = true;

                    int nZero = 2 * -exponent + 2;
                    StringBuffer nb = new StringBuffer(nZero);

                    nb.append('0');
                    nb.append('.');

                    nZero -= 4;
                    int i = 0;
                    for (; i < nZero; i++) {
                        nb.append('0');
                    }
                    sb = nb.append(sb);
                }
            }

            // A single leading zero from a padded first pair is dropped unless it comes before a
            // point. For example, C102 yields 01, which becomes 1.
            if (sb.charAt(0) == '0' && sb.charAt(1) != '.') {
                sb.deleteCharAt(0);
            }

            // Only one trailing zero is removed, and only when a point exists. For example, C00B15
            // gives .1020, then .102, then 0.102 after the next step.
            if (sb.charAt(sb.length() - 1) == '0' && has_point) {
                sb.deleteCharAt(sb.length() - 1);
            }

            if (sb.charAt(0) == '.') {
                sb.insert(0, '0');
            }

            // The minus sign for negative inputs is put back in front of the digits here.
            result = result + sb;
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    // 可解码的输入字符串的最大长度
    private static final int MAX_INTERESTING_NUMBER = 42;

    /**
     * decode the hexadecimal string if it's a valid number. 
     * @param input hexadecimal string.
     *
     * @return if it's a valid number, return true, otherwise return false.
     */
    public static boolean isNumeric(String input) {
        // Any null from decodeHexText, caused by bad length, bad hex or an out-of-range digit
        // pair, means the input is not numeric.
        String formatted_result = decodeHexText(input);

        if (formatted_result == null) {
            return false;
        }

        int length = formatted_result.length();

        // Decoded text longer than 12 characters, sign and point included, is rejected even if it
        // parses.
        if (length > 12) {
            return false;
        }

        try {
            // The parsed value is discarded; parsing only confirms that the decoded text is a
            // number Double accepts.
            Double.parseDouble(formatted_result);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
