package ixvirio.togyah.app.newDesign.tests.models.challenges;

import java.io.Serializable;

/** The attempted-challenges count handed to the challenges tab in its arguments. */
public class AttemptedSubjectWiseCount implements Serializable {
}
