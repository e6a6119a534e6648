/*
 * Builds and parses placeholders of the form @value#. toParam wraps a value, and the match methods
 * pull out the text from each @ up to the following #.
 */
package com.torlavik.kaixinhezi.utlis;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeShopUtlis {
    private static final Pattern PATTERN = Pattern.compile("@([^#]*)#");

    public static String toParam(String value) {
        return "@" + value + "#";
    }

    public static String toParam(Integer key) {
        return "@" + key + "#";
    }

    public static String toParam(Long key) {
        return "@" + key + "#";
    }

    public static Set<String> match(String content) {
        Set<String> set = new HashSet<>();
        if (TextUtils.isEmpty(content)) {
            return set;
        }
        Matcher matcher = PATTERN.matcher(content);
        while (matcher.find()) {
            set.add(matcher.group(1));
        }
        return set;
    }

    /**
     * 匹配
     */
    public static List<String> matchList(String content) {
        // Unlike match, this keeps order and duplicates, so "@1#@2#@1#" gives [1, 2, 1].
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return list;
        }
        Matcher matcher = PATTERN.matcher(content);
        while (matcher.find()) {
            list.add(matcher.group(1));
        }
        return list;
    }

    /**
     * 匹配第一
     *
     * @param content 内容
     * @return {@link String}
     */
    public static String matchFirst(String content) {
        // Returns null both for empty input and when no placeholder is found.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Matcher matcher = PATTERN.matcher(content);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }
}
