/*
 * Holds two int tables indexed by SearchResultType ordinal, each filled once in the static
 * initializer so that CHAPTER maps to 1 and GOAL to 2. Any other constant keeps the default value
 * 0.
 */
package ixvirio.togyah.app.drarorexSearch.ui.search;

import ixvirio.togyah.app.drarorexSearch.model.SearchResultType;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class SearchResultTypeSwitchMap {
  /**
   * Sized by the number of enum constants, so every ordinal is a valid index; for example, the
   * slot at GOAL.ordinal() holds 2.
   */
  public static final int[] $SwitchMap$ixvirio$togyah$app$drarorexSearch$model$SearchResultType = new int[SearchResultType.values().length];
  public static final int[] $SwitchMap$ixvirio$togyah$app$drarorexSearch$model$SearchResultType$;

  static {
    $SwitchMap$ixvirio$togyah$app$drarorexSearch$model$SearchResultType[SearchResultType.CHAPTER.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$drarorexSearch$model$SearchResultType[SearchResultType.GOAL.ordinal()] = 2;
    $SwitchMap$ixvirio$togyah$app$drarorexSearch$model$SearchResultType$ = new int[SearchResultType.values().length];
    $SwitchMap$ixvirio$togyah$app$drarorexSearch$model$SearchResultType$[SearchResultType.CHAPTER.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$drarorexSearch$model$SearchResultType$[SearchResultType.GOAL.ordinal()] = 2;
  }
}
