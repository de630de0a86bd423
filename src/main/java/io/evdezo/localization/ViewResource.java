package io.evdezo.localization;

/**
 * A view of a layout, by its path from the layout's root, and the string keys of its text and
 * hint.
 */
class ViewResource {

    private final String xpath;
    private String textKey;
    private String hintKey;

    ViewResource(String xpath) {
        this.xpath = xpath;
    }

    String getXpath() {
        return xpath;
    }

    String getTextKey() {
        return textKey;
    }

    void setTextKey(String textKey) {
        this.textKey = textKey;
    }

    String getHintKey() {
        return hintKey;
    }

    void setHintKey(String hintKey) {
        this.hintKey = hintKey;
    }
}
