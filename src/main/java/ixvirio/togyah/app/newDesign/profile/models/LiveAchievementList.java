package ixvirio.togyah.app.newDesign.profile.models;


/** The live achievements as the school's badges read them: the catalogue's groups (AchievementsPresenter reads it as one). */
public class LiveAchievementList extends AchievementListResponse {

}
