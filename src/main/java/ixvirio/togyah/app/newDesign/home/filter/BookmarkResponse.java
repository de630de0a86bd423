package ixvirio.togyah.app.newDesign.home.filter;

public class BookmarkResponse {
}
