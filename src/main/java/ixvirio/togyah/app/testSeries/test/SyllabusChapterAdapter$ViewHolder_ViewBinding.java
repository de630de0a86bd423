/*
 * Binds the chapter name text view of a SyllabusChapterAdapter row holder and clears it on unbind.
 * A second unbind throws IllegalStateException, because the holder reference is already null by
 * then.
 */
package ixvirio.togyah.app.testSeries.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SyllabusChapterAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private SyllabusChapterAdapter.ViewHolder holder;

    public SyllabusChapterAdapter$ViewHolder_ViewBinding(SyllabusChapterAdapter.ViewHolder viewHolder, View source)
    {
        this.holder = viewHolder;
        // Throws if the row layout has no chapter_name view or if that view is not a TextView.
        viewHolder.chapterNameTv = Utils.findRequiredViewAsType(source,
                R.id.chapter_name, "field 'chapterNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SyllabusChapterAdapter.ViewHolder viewHolder = this.holder;
        if(viewHolder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        viewHolder.chapterNameTv = null;
    }
}
