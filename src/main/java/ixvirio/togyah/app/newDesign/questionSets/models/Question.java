package ixvirio.togyah.app.newDesign.questionSets.models;

public class Question {
}
