/*
 * Turns Chinese text into lower-case pinyin without tones, for the A-Z index. getInstance lazily
 * builds one shared parser, whose output format is set once in the constructor. getSelling walks
 * the text one char at a time. It first checks READINGS for name-specific readings, then asks
 * pinyin4j and takes its first reading, and it appends the character itself when neither gives
 * one.
 */
package com.daltetia.tiezhu.list;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.HashMap;
import java.util.Map;

/**
 * Chinese text to pinyin, for the A-Z index of cities and brands.
 */
public class CharacterParser {
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static CharacterParser instance;

    /**
     * First characters whose usual reading in city and brand names is not pinyin4j's first one.
     */
    private static final Map<Character, String> READINGS = new HashMap<>();

    static {
        // These win over pinyin4j, so 重 in 重庆 reads chong.
        READINGS.put('重', "chong");
        READINGS.put('长', "chang");
        READINGS.put('厦', "xia");
        READINGS.put('蚌', "beng");
    }

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 吕 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The pinyin of every Chinese character, without tones; other characters are kept.
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // The override table is checked first, so these four characters never reach pinyin4j.
            String reading = READINGS.get(c);
            if (reading == null) {
                try {
                    // pinyin4j gives null or an empty array for a non-Chinese character; that, or
                    // an exception, leaves reading null.
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    if (readings != null && readings.length > 0) {
                        reading = readings[0];
                    }
                } catch (Exception e) {
                }
            }
            if (reading != null) {
                sb.append(reading);
            } else {
                // Characters without a reading pass through unchanged, e.g. "A厦" gives "Axia".
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
