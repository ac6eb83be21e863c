package model;

/** One keyword and its value on a mnemonic card. */
public class QaPair {

    public String keyword;
    public String value;

    public QaPair(String keyword, String value) {
        this.keyword = keyword;
        this.value = value;
    }
}
