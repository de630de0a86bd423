/*
 * Captures the generic type ArrayList<User2?> as a Gson TypeToken, so JSON can be parsed into that
 * list with its element type.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.activities

import com.google.gson.reflect.TypeToken

import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class LiveChallengeListTypeToken internal constructor() : TypeToken<ArrayList<User2?>?>()
{
}
