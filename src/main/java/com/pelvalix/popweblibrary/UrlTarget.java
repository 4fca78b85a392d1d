/*
 * Holds handleUrl's result: a URL and whether its scheme is special, in which case the web client
 * loads nothing.
 */
package com.pelvalix.popweblibrary;

class UrlTarget {
    final PageView browser;
    String url;
    boolean isSpecialScheme;

    public UrlTarget(PageView browser, String url, boolean isSpecialScheme) {
        this.browser = browser;
        this.url = url;
        this.isSpecialScheme = isSpecialScheme;
    }
}
