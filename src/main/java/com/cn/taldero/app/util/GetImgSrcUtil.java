package com.cn.taldero.app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the image addresses out of an article's HTML.
 */
public class GetImgSrcUtil {

    private static final Pattern IMG = Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
            Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag, in document order. No tags, or null html, give an empty list.
     */
    public static List<String> getImgSrc(String html) {
        List<String> list = new ArrayList<>();
        if (html == null) {
            return list;
        }
        Matcher matcher = IMG.matcher(html);
        while (matcher.find()) {
            // One of the three groups matched: double-quoted, single-quoted or bare.
            String src = matcher.group(1) != null ? matcher.group(1)
                    : matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
            list.add(src);
        }
        return list;
    }
}
