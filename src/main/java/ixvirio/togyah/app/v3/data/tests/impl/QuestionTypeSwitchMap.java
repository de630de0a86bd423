/*
 * Maps each UpdateType constant's ordinal to a fixed case number used by switch statements.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.domain.offline.sync.UpdateType;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

// Ordinal-to-case table for switches over UpdateType.
@EvdezoInclude
public final class QuestionTypeSwitchMap {
   /**
    * Sized from values() so every constant has a slot. Constants not assigned below stay 0, a
    * number no assigned case uses.
    */
   public static final int[] $SwitchMap$ixvirio$togyah$app$v3$domain$offline$model$entity$UpdateType = new int[UpdateType.values().length];

   static {
      // CHOICE's slot holds 1, QUESTION's holds 2 and EXAM's holds 3, whatever their ordinals are.
      $SwitchMap$ixvirio$togyah$app$v3$domain$offline$model$entity$UpdateType[UpdateType.CHOICE.ordinal()] = 1;
      $SwitchMap$ixvirio$togyah$app$v3$domain$offline$model$entity$UpdateType[UpdateType.QUESTION.ordinal()] = 2;
      $SwitchMap$ixvirio$togyah$app$v3$domain$offline$model$entity$UpdateType[UpdateType.EXAM.ordinal()] = 3;
   }
}
