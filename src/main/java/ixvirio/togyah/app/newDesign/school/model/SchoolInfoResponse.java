package ixvirio.togyah.app.newDesign.school.model;

import ixvirio.togyah.app.newDesign.school.c.SchoolProfileData;


/** The school's profile as SchoolInfoPresenter2 reads it: the answer of getSchoolInfo (SchoolProfileDetails) is one. */
public abstract class SchoolInfoResponse {

    public abstract SchoolProfileData getData();
}
