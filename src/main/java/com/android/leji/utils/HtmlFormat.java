package com.android.leji.utils;

/**
 * Wraps an HTML fragment from the server (an article body) in a page made for a phone WebView:
 * device-width viewport, and images and tables no wider than the screen.
 */
public class HtmlFormat {
    private HtmlFormat() {
    }

    public static String getNewContent(String htmlText) {
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "table{max-width:100% !important;}body{word-wrap:break-word;}</style>"
                + "</head><body>"
                + (htmlText == null ? "" : htmlText)
                + "</body></html>";
    }
}
