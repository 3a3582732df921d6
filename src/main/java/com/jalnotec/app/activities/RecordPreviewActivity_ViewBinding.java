/*
 * Binds RecordPreviewActivity's two annotated views from a source view, storing them on the
 * activity, and later clears them. unbind nulls the target as well, so a second call throws
 * IllegalStateException.
 */
package com.jalnotec.app.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotec.app.R;

public class RecordPreviewActivity_ViewBinding implements Unbinder {
  private RecordPreviewActivity target;

  public RecordPreviewActivity_ViewBinding(RecordPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.rvList = null;
  }
}
