/*
 * Subclasses Gson's TypeToken so the generic List of Concept type is kept at runtime and can be
 * handed to Gson.
 */
package ixvirio.togyah.app.v3.concepts.viewmodel;

import com.google.gson.reflect.TypeToken;

import ixvirio.togyah.app.newDesign.questionSets.models.Concept;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
public final class ConceptListToken extends TypeToken<List<? extends Concept>> {
   ConceptListToken() {
   }
}
