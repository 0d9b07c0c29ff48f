package com.sylevo.cp365.sortlistview;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母，用于按字母排序和检索。
 * The 3755 common characters of GB2312 (level 1) are stored in pinyin order, so the range a
 * character's code falls in gives its initial: "北京协和医院" becomes "bjxhyy". Letters and digits
 * are kept (lower case); other characters pass through unchanged.
 */
public class CharacterParser {

    /**
     * GB2312 区位码 where each initial begins; the last value ends level 1.
     */
    private static final int[] SEC_POS_VALUES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 返回每个字的拼音首字母（小写）组成的字符串
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            sb.append(getFirstLetter(chs.charAt(i)));
        }
        return sb.toString();
    }

    private char getFirstLetter(char c) {
        if (c < 128) {
            return Character.toLowerCase(c);
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (bytes.length != 2) {
            return c;
        }
        int secPos = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTERS.length; i++) {
            if (secPos >= SEC_POS_VALUES[i] && secPos < SEC_POS_VALUES[i + 1]) {
                return FIRST_LETTERS[i];
            }
        }
        return c;
    }
}
