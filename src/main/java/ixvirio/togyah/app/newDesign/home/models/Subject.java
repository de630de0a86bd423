package ixvirio.togyah.app.newDesign.home.models;

public class Subject {
}
