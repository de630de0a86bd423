package ixvirio.togyah.app.v3.questionBank.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class HorizontalLayoutManager extends LinearLayoutManager {
  public HorizontalLayoutManager(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Every instance calls setOrientation(LinearLayoutManager.HORIZONTAL) right after construction; this class has no other constructor.
    setOrientation(LinearLayoutManager.HORIZONTAL);
 }
}
