package com.misaza.zhongnengpower.utils;

/**
 * Wraps an article's HTML so that it fits the WebView width.
 */
public class HtmlFormat {

    /**
     * Adds a viewport for the device width and scales images and tables down to that width.
     */
    public static String getNewContent(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}table{max-width:100%;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }
}
