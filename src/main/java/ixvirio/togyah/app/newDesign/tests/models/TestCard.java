package ixvirio.togyah.app.newDesign.tests.models;

/**
 * One card of the tests home: test series (type 1), custom test (type 2) or previous papers
 * (type 3), with its header and sub header.
 */
public class TestCard {
    private String header;
    private String subHeader;
    private int type;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
