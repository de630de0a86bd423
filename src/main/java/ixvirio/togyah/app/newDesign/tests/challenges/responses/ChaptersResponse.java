package ixvirio.togyah.app.newDesign.tests.challenges.responses;

public class ChaptersResponse {
}
